// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): MatroskaExtractor; i() is the body of its FACTORY.
package com.applovin.exoplayer2.e.e;

import com.applovin.exoplayer2.e.Extractor;

public final class d implements Extractor {
  public static Extractor[] i() {
    return new Extractor[] {new d()};
  }
}
