// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): LoadEventInfo.
package com.applovin.exoplayer2.h;

public final class j {
}
