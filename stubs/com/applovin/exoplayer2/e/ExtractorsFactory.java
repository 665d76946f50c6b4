// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): ExtractorsFactory; D8 moved its default body to unnamed.ExtractorsFactoryDefaults.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
  Extractor[] createExtractors();

  default Extractor[] createExtractors(Uri uri, Map map) {
    return unnamed.ExtractorsFactoryDefaults.createExtractors(this, uri, map);
  }
}
