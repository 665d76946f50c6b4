// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): WavExtractor; d() is the body of its FACTORY.
package com.applovin.exoplayer2.e.j;

import com.applovin.exoplayer2.e.Extractor;

public final class a implements Extractor {
  public static Extractor[] d() {
    return new Extractor[] {new a()};
  }
}
