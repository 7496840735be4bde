/*
 * Smoke run that finds the launcher screen through the package's launch intent and builds it
 * through create, start and resume under Robolectric. It then prints every visible text in the
 * view tree, depth first.
 */
package belvorix.mcpe_wither_storm.wither_storm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app's launcher screen under Robolectric and prints the texts it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is null if the manifest names no launcher activity, and then the next line fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(screen, launch).setup().get().getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons extend TextView, so their labels print too.
        if (view instanceof TextView) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
