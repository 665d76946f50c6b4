/*
 * Static helpers over a metadata entry: both getters return null, and setListener does nothing
 * with its arguments.
 */
package unnamed;

import com.applovin.exoplayer2.g.Metadata;

public final class AdSourceHelper {
    public static byte[] getData(Metadata.Entry source) {
        return null;
    }

    public static void setListener(Metadata.Entry source, com.applovin.exoplayer2.ac.a listener) {
    }

    public static com.applovin.exoplayer2.v getMetadata(Metadata.Entry source) {
        return null;
    }
}
