// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): MediaMetadata, with its Builder (a).
package com.applovin.exoplayer2;

public final class ac {
  public static final class a {
  }
}
