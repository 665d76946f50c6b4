// Stand-in for Google Mobile Ads (not served on Maven Central): told how a rewarded ad load ended; each event does nothing unless overridden.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
