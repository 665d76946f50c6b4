package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

/** Extractors factory that returns the extractors built by {@code com.applovin.exoplayer2.e.j.a.d()}. */
public final class DefaultExtractorsFactory5 implements l {

  /**
   * Shared instance. The factory holds no state.
   */
  public static final DefaultExtractorsFactory5 INSTANCE = new DefaultExtractorsFactory5();

  @Override
  public final h_2[] createExtractors() {
    return com.applovin.exoplayer2.e.j.a.d();
  }

  /**
   * Delegates to ExtractorsFactoryDefaults, passing this factory, the uri and the response
   * headers.
   */
  @Override
  public h_2[] a(Uri uri, Map responseHeaders) {
    return ExtractorsFactoryDefaults.createExtractors(this, uri, responseHeaders);
  }
}
