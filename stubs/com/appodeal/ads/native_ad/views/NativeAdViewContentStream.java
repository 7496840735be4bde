// Stand-in for the Appodeal ad service's native ad view: an empty frame.
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdViewContentStream extends FrameLayout {

    public NativeAdViewContentStream(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
