/*
 * Robolectric tests of the launch screen: the rating alert shown on opening, the confirm dialog
 * behind the start button, the launch dialog with and without the game installed, and the back
 * key. Helpers build the screen, find dialog views by text, click and drain the main looper, and
 * read the URI of the next started activity. onlyWebHandles leaves store links without a handler
 * so that the web fallback can be checked. Robolectric resets package and activity state between
 * tests, so a game installed in one test is absent in the next.
 */
package belvorix.mcpe_wither_storm.wither_storm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ads.util.AdHelper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class WitherStormStartMcpeTest {
    /**
     * The game's package, used both to install a test package and in its store links.
     */
    private static final String GAME = "com.mojang.minecraftpe";
    private static final String OWN = "belvorix.mcpe_wither_storm.wither_storm";

    /**
     * Stores mod 1 before creating and resuming a screen, as picking the first mod on the list
     * would.
     */
    private static WitherStormStartMcpe screen() {
        AdHelper.selectedMod = 1;
        return Robolectric.setupActivity(WitherStormStartMcpe.class);
    }

    private static ShadowPackageManager packageManager() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    /**
     * Finds views that contain the text anywhere in the dialog. get(0) throws when nothing
     * matches, so each call also asserts that the text is present.
     */
    private static View withText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Idling the main looper runs any work the click posted before the caller checks state.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started activity off the queue and returns its data URI; a null pointer
     * exception here means nothing was started.
     */
    private static String opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getData().toString();
    }

    /** From here on, starting an activity that nothing handles throws; only the given web page is handled. */
    private static void onlyWebHandles(String url) {
        // With checkActivities on, startActivity throws ActivityNotFoundException for any intent
        // that no registered activity resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        // Only this exact view intent resolves, so the market link does not, and the screen is
        // expected to open this page instead.
        packageManager().addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }

    private static String title(WitherStormStartMcpe screen) {
        // Reads the title from the screen's dialog field, which the launch dialog uses.
        return ((TextView) screen.dialog.findViewById(R.id.dialogTitle)).getText().toString();
    }

    @Test
    public void downloadCompleteAlertRatesTheAppOrCloses() {
        WitherStormStartMcpe screen = screen();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        withText(alert, "Download Complete!");
        click(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button opens the app's own market page.
        assertEquals("market://details?id=" + OWN, opened(screen));

        screen();
        alert = ShadowAlertDialog.getLatestAlertDialog();
        click(alert.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(alert.isShowing());

        // Third round: market links are left unresolved, so the same button must fall back to the
        // http store page.
        onlyWebHandles("http://play.google.com/store/apps/details?id=" + OWN);
        screen = screen();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("http://play.google.com/store/apps/details?id=" + OWN, opened(screen));
    }

    @Test
    public void startButtonConfirmsAndOkOpensTheLaunchDialog() {
        WitherStormStartMcpe screen = screen();
        screen.findViewById(R.id.startMcpeBrn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        withText(confirm, "LAUNCH MCPE");
        click(withText(confirm, "NO"));
        assertFalse(confirm.isShowing());

        screen.findViewById(R.id.startMcpeBrn).performClick();
        confirm = ShadowDialog.getLatestDialog();
        // OK closes the confirm dialog and opens the launch dialog. No game is installed in this
        // test, so the dialog shows the missing-game title.
        click(withText(confirm, "OK"));
        assertFalse(confirm.isShowing());
        assertTrue(screen.dialog.isShowing());
        assertEquals("No Minecraft!", title(screen));
    }

    @Test
    public void launchDialogStartsTheInstalledGameOrCancels() {
        // Registers a game package whose main activity has a launcher filter, so the game's launch
        // intent resolves to that activity.
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        packageManager().installPackage(game);
        ComponentName main = new ComponentName(GAME, GAME + ".Main");
        packageManager().addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager().addIntentFilterForActivity(main, launcher);

        WitherStormStartMcpe screen = screen();
        screen.showLaunchDialog();
        // With the game present, the dialog asks what to do instead of offering an install.
        assertEquals("What To Do?!", title(screen));
        click(screen.dialog.findViewById(R.id.btnExecuter));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(main, started.getComponent());
        // NEW_TASK must be set, so the game starts in its own task rather than this app's.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(screen.dialog.isShowing());

        screen.showLaunchDialog();
        click(screen.dialog.findViewById(R.id.btnCancel));
        assertFalse(screen.dialog.isShowing());
    }

    @Test
    public void launchDialogWithoutTheGameOpensItsMarketListing() {
        WitherStormStartMcpe screen = screen();
        screen.showLaunchDialog();
        // Without the game, the cancel button is gone and the executer button becomes an install
        // button.
        assertEquals(View.GONE, screen.dialog.findViewById(R.id.btnCancel).getVisibility());
        TextView install = screen.dialog.findViewById(R.id.btnExecuter);
        assertEquals("Install Mcpe", install.getText().toString());
        click(install);
        assertEquals("market://details?id=" + GAME, opened(screen));
        assertFalse(screen.dialog.isShowing());

        // Second round: market links are left unresolved, so the install must fall back to the
        // https store page; the rating alert above uses http instead.
        onlyWebHandles("https://play.google.com/store/apps/details?id=" + GAME);
        screen.showLaunchDialog();
        click(screen.dialog.findViewById(R.id.btnExecuter));
        assertEquals("https://play.google.com/store/apps/details?id=" + GAME, opened(screen));
    }

    @Test
    public void backOpensTheModScreen() {
        WitherStormStartMcpe screen = screen();
        // Back opens the mod screen anew and finishes this one.
        screen.onBackPressed();
        assertEquals(WitherStormUnzipMods.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
