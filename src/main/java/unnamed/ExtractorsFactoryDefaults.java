package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;

import java.util.Map;

/**
 * The bodies that D8 moved out of the ExtractorsFactory interface: its default (Uri, Map) overload,
 * which ignores the uri and headers, and the lambda of its EMPTY factory.
 */
public final class ExtractorsFactoryDefaults {

    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map map) {
        return factory.createExtractors();
    }

    public static Extractor[] newExtractors() {
        return new Extractor[0];
    }
}
