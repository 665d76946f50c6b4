// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): VideoSize.
package com.applovin.exoplayer2.m;

public final class o {
}
