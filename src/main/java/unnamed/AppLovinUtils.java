package unnamed;

import com.applovin.exoplayer2.k.i;

/**
 * Static helper for AppLovin player types
 */
public final class AppLovinUtils {
    /**
     * Returns source.c() directly; a null source throws NullPointerException.
     */
    public static i unwrap(final com.applovin.exoplayer2.k.t.b source) {
        return source.c();
    }
}
