// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): DecoderReuseEvaluation.
package com.applovin.exoplayer2.c;

public final class h {
}
