// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): Mp3Extractor; g() is the body of its FACTORY.
package com.applovin.exoplayer2.e.f;

import com.applovin.exoplayer2.e.Extractor;

public final class d implements Extractor {
  public static Extractor[] g() {
    return new Extractor[] {new d()};
  }
}
