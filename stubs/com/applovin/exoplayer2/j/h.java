// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): TrackSelectionArray.
package com.applovin.exoplayer2.j;

public final class h {
}
