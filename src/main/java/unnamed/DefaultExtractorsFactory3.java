/*
 * Exposes one shared factory instance whose no-argument call returns the array from e.e.d.i() and
 * whose Uri/Map call delegates elsewhere.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;

import java.util.Map;

public final class DefaultExtractorsFactory3 implements ExtractorsFactory {

    public static final DefaultExtractorsFactory3 INSTANCE = new DefaultExtractorsFactory3();

    @Override
    public final Extractor[] createExtractors() {
        return com.applovin.exoplayer2.e.e.d.i();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Passes this instance, the Uri and the Map to ExtractorsFactoryDefaults and returns its
        // array as is.
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
