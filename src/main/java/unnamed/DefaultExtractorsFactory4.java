/*
 * Provides a shared single instance of an extractor factory. The URI-and-map overload passes this
 * instance to ExtractorsFactoryDefaults, and the no-argument overload returns the library call's
 * array directly.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;

import java.util.Map;

public final class DefaultExtractorsFactory4 implements ExtractorsFactory {
    public static final DefaultExtractorsFactory4 INSTANCE = new DefaultExtractorsFactory4();

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        return com.applovin.exoplayer2.e.f.d.g();
    }
}
