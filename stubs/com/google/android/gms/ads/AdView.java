// Stand-in for Google Mobile Ads (not served on Maven Central): the banner view. loadAd adds, 100 ms later on the main looper, one
// child view standing for the loaded ad (once; later loads refresh it).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {}

    public void setAdUnitId(String adUnitId) {}

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (getChildCount() == 0) {
                addView(new View(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }, 100);
    }
}
