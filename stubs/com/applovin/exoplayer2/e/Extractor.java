// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): Extractor.
package com.applovin.exoplayer2.e;

public interface Extractor {
}
