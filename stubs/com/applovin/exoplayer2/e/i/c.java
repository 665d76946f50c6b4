// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): Ac4Extractor (ts); b() is the body of its FACTORY.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.Extractor;

public final class c implements Extractor {
  public static Extractor[] b() {
    return new Extractor[] {new c()};
  }
}
