// Stand-in for Google Mobile Ads (not served on Maven Central): the listener of the old (pre-20) InterstitialAd; every event does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdOpened() {}

    public void onAdClosed() {}
}
