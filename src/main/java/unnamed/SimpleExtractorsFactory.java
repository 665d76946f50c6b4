/*
 * Shared ExtractorsFactory whose two createExtractors overloads defer entirely to
 * ExtractorsFactoryDefaults, so extractor choice lives there.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;

import java.util.Map;

public final class SimpleExtractorsFactory implements ExtractorsFactory {

  public static final SimpleExtractorsFactory INSTANCE = new SimpleExtractorsFactory();

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    // Hands this factory, with the uri and map, to ExtractorsFactoryDefaults.
    return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
  }

  @Override
  public final Extractor[] createExtractors() {
    // This form ignores the instance and takes the default extractor list directly.
    return ExtractorsFactoryDefaults.newExtractors();
  }
}
