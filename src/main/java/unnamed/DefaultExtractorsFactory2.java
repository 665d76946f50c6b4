package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

/**
 * Has no state, so the shared INSTANCE serves every caller.
 */
public final class DefaultExtractorsFactory2 implements l {

  public static final DefaultExtractorsFactory2 INSTANCE = new DefaultExtractorsFactory2();

  @Override
  public h_2[] a(Uri uri, Map map) {
    // Delegated to a static helper together with this factory.
    return uv.a(this, uri, map);
  }

  @Override
  public final h_2[] createExtractors() {
    return com.applovin.exoplayer2.e.c.b.g();
  }
}
