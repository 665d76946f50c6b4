// Stand-in for Google Mobile Ads (not served on Maven Central): the ad formats that query info can be asked for.
package com.google.android.gms.ads;

public enum AdFormat { INTERSTITIAL, REWARDED }
