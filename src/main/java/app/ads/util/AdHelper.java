/*
 * Holds the mod number that the mods list sets and the mod screen reads, and offers small helpers
 * that the screens share. These are a text pass-through, native ad visibility and opening another
 * screen.
 */
package app.ads.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;

public class AdHelper {

    /** The mod picked on the mods list, 1 to 3. */
    public static int selectedMod;

    /**
     * The screens pass their image addresses in a hidden form. They are handed back as they
     * are, so the images keep the layouts' placeholders.
     */
    public static String decode(String text) {
        return text;
    }

    /** Shows the ad view only while a native ad is loaded. */
    public static void showNativeAd(Activity activity, NativeAdViewContentStream adView) {
        // GONE rather than INVISIBLE, so an empty ad slot takes no room in the layout.
        adView.setVisibility(Appodeal.isLoaded(Appodeal.NATIVE) ? View.VISIBLE : View.GONE);
    }

    public static void openActivity(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }
}
