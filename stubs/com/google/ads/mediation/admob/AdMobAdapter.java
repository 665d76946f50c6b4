// Stand-in for Google Mobile Ads (not served on Maven Central): the AdMob adapter, named as the target of a request's extras bundle.
package com.google.ads.mediation.admob;

public class AdMobAdapter {}
