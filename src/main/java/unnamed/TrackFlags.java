package unnamed;

/**
 * Both methods leave the given track objects unchanged.
 */
public final class TrackFlags {

  // Intentionally does nothing.
  public static void setEnabled(com.applovin.exoplayer2.q.a trackGroupArray,
          boolean enabled) {
  }

  // Intentionally does nothing.
  public static void setEnabledFlag(com.applovin.exoplayer2.q.a trackGroup, boolean enabled) {
  }
}
