/*
 * isSupported always reports true and createNullAd always returns null, whatever media source is
 * passed.
 */
package unnamed;

public final class ExoPlayerHelpers {
  public static boolean isSupported(com.applovin.exoplayer2.h.p mediaSource) {
    return true;
  }

  public static com.applovin.exoplayer2.ba createNullAd(com.applovin.exoplayer2.h.p mediaSource) {
    return null;
  }
}
