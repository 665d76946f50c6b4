// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): ExoPlayer, with AudioOffloadListener (a).
package com.applovin.exoplayer2;

public interface q {
  interface a {
  }
}
