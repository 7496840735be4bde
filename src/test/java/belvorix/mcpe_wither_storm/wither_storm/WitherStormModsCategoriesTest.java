/*
 * Checks the first step end to end: the launch intent points at the mods list, and a click on the
 * second button stores 2, starts the mod screen and finishes the list. The captured intent then
 * builds a mod screen showing the matching description.
 */
package belvorix.mcpe_wither_storm.wither_storm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ads.util.AdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WitherStormModsCategoriesTest {

    @Test
    public void pickingAModFromTheLauncherSetsItAndOpensTheModScreen() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WitherStormModsCategories.class.getName(), launch.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(WitherStormModsCategories.class, launch).setup().get();

        // performClick runs the listener at once, so the assertions below see its effects.
        list.findViewById(R.id.btnMod2).performClick();

        assertEquals(2, AdHelper.selectedMod);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WitherStormUnzipMods.class.getName(), next.getComponent().getClassName());
        assertTrue(list.isFinishing());
        // Builds the next screen from the captured intent itself, as the system would after the
        // list finishes.
        WitherStormUnzipMods modScreen = Robolectric.buildActivity(WitherStormUnzipMods.class, next).setup().get();
        assertTrue(modScreen.descriptionText.getText().toString().startsWith("Add-on The Wither Storm Boss"));
    }
}
