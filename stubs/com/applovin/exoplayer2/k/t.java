// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): HttpDataSource, with its Factory (b), whose c() is createDataSource().
package com.applovin.exoplayer2.k;

public interface t extends i {
  interface b {
    t c();
  }
}
