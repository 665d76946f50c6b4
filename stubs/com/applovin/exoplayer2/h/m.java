// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): MediaLoadData.
package com.applovin.exoplayer2.h;

public final class m {
}
