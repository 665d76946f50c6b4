// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): Player, with Commands (a) and PositionInfo (e).
package com.applovin.exoplayer2;

public interface an {
  final class a {
  }

  final class e {
  }
}
