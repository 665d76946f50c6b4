// Stand-in for Google Mobile Ads (not served on Maven Central): the size of a banner.
package com.google.android.gms.ads;

public final class AdSize {
    public static final int FULL_WIDTH = -1;

    public AdSize(int width, int height) {}
}
