// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): MediaSource.
package com.applovin.exoplayer2.h;

public interface p {
}
