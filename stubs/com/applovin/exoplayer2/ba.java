// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): Timeline.
package com.applovin.exoplayer2;

public final class ba {
}
