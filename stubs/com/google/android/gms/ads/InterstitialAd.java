// Stand-in for Google Mobile Ads (not served on Maven Central): the old (pre-20) interstitial. loadAd reports to the AdListener
// 100 ms later on the main looper: onAdLoaded, or onAdFailedToLoad while setFailLoads(true) holds.
// show() of a loaded ad calls onAdOpened then onAdClosed, and the ad is no longer loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private static boolean failLoads;

    /** Test hook: while true, loads started from now on fail. */
    public static void setFailLoads(boolean fail) {
        failLoads = fail;
    }

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        final boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (fail) {
                listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        }, 100);
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
