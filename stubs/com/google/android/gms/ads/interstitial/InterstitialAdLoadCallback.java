// Stand-in for Google Mobile Ads (not served on Maven Central): told how an interstitial load ended; each event does nothing unless overridden.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
