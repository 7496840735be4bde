// Stand-in for the Appodeal ad service, which is not rebuilt: no ad is ever loaded, so none shows.
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {
    public static final int REWARDED_VIDEO = 1;
    public static final int NATIVE = 2;

    public static boolean isLoaded(int adTypes) {
        // Always false; real Appodeal returns true once loaded.
        return false;
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
    }
}
