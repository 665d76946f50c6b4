// Stand-in for Google Mobile Ads (not served on Maven Central): a rewarded ad. load reports 100 ms later on the main
// looper: onAdLoaded with a new ad, or onAdFailedToLoad while setFailLoads(true) holds. show calls
// onAdShowedFullScreenContent, the reward listener, then onAdDismissedFullScreenContent.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private static boolean failLoads;

    /** Test hook: while true, loads started from now on fail. */
    public static void setFailLoads(boolean fail) {
        failLoads = fail;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        final boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        }, 100);
    }

    private FullScreenContentCallback callback = new FullScreenContentCallback() {};

    private RewardedAd() {}

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        callback.onAdShowedFullScreenContent();
        rewardListener.onUserEarnedReward(new RewardItem() {});
        callback.onAdDismissedFullScreenContent();
    }
}
