/*
 * Provides a shared extractor factory: the no-argument overload returns the library's default
 * extractor set, and the Uri-and-map overload delegates to ExtractorsFactoryDefaults, passing this
 * instance.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;

import java.util.Map;

public final class DefaultExtractorsFactory2 implements ExtractorsFactory {

  public static final DefaultExtractorsFactory2 INSTANCE = new DefaultExtractorsFactory2();

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
  }

  @Override
  public final Extractor[] createExtractors() {
    return com.applovin.exoplayer2.e.c.b.g();
  }
}
