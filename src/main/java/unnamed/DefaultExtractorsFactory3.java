package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

/**
 * A stateless shared instance; both methods only delegate. The URI variant passes this factory
 * itself along with the URI and map.
 */
public final class DefaultExtractorsFactory3 implements l {

    public static final DefaultExtractorsFactory3 INSTANCE = new DefaultExtractorsFactory3();

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.e.d.i();
    }

    @Override
    public h_2[] a(Uri uri, Map map) {
        return uv.a(this, uri, map);
    }
}
