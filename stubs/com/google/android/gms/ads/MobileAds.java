// Stand-in for Google Mobile Ads (not served on Maven Central): SDK set-up; nothing here changes the stand-in ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void setRequestConfiguration(RequestConfiguration configuration) {}

    public static void initialize(Context context) {}
}
