package unnamed;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;

public final class ExtractorFactory implements l {
	public static final ExtractorFactory instance = new ExtractorFactory();

	@Override
	public final h_2[] createExtractors() {
		return com.applovin.exoplayer2.e.i.c.b();
	}
}
