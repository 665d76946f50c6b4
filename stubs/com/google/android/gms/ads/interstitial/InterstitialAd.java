// Stand-in for Google Mobile Ads (not served on Maven Central): an interstitial. load reports 100 ms later on the main
// looper: onAdLoaded with a new ad, or onAdFailedToLoad while setFailLoads(true) holds. show calls
// onAdShowedFullScreenContent then onAdDismissedFullScreenContent.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private static boolean failLoads;

    /** Test hook: while true, loads started from now on fail. */
    public static void setFailLoads(boolean fail) {
        failLoads = fail;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        final boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                callback.onAdLoaded(new InterstitialAd());
            }
        }, 100);
    }

    private FullScreenContentCallback callback = new FullScreenContentCallback() {};

    private InterstitialAd() {}

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }
}
