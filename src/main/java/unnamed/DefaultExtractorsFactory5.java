/*
 * Supplies one shared ExtractorsFactory. The no-argument method returns the extractor array from a
 * library helper, and the Uri and headers variant hands itself to ExtractorsFactoryDefaults along
 * with the arguments.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;

import java.util.Map;

/** Extractors factory that returns the extractors built by {@code com.applovin.exoplayer2.e.j.a.d()}. */
public final class DefaultExtractorsFactory5 implements ExtractorsFactory {

  /**
   * The class has no fields besides this, so one shared instance serves every caller.
   */
  public static final DefaultExtractorsFactory5 INSTANCE = new DefaultExtractorsFactory5();

  @Override
  public final Extractor[] createExtractors() {
    return com.applovin.exoplayer2.e.j.a.d();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorsFactoryDefaults.createExtractors(this, uri, responseHeaders);
  }
}
