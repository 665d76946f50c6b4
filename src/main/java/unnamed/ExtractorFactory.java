/*
 * Shared singleton whose createExtractors returns the array from a static library call each time.
 */
package unnamed;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;

public final class ExtractorFactory implements ExtractorsFactory {
	public static final ExtractorFactory instance = new ExtractorFactory();

	@Override
	public final Extractor[] createExtractors() {
		return com.applovin.exoplayer2.e.i.c.b();
	}
}
