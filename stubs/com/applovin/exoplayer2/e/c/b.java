// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): FlvExtractor; g() is the body of its FACTORY.
package com.applovin.exoplayer2.e.c;

import com.applovin.exoplayer2.e.Extractor;

public final class b implements Extractor {
  public static Extractor[] g() {
    return new Extractor[] {new b()};
  }
}
