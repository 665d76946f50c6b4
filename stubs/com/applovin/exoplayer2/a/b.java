// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): AnalyticsListener, with EventTime (a) and Events (b_2: Java forbids a nested b in b).
package com.applovin.exoplayer2.a;

public interface b {
  final class a {
  }

  final class b_2 {
  }
}
