// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): Metadata and its Entry.
package com.applovin.exoplayer2.g;

public final class Metadata {
  public interface Entry {
  }
}
