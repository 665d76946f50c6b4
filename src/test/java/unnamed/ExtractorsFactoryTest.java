/*
 * Checks that each of five ExtractorsFactory singletons builds exactly one extractor of a fixed
 * library class from both createExtractors overloads, and that SimpleExtractorsFactory builds
 * none. The (uri, headers) overload is called with a null uri and an empty map.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;

import java.util.Collections;

import org.junit.Test;

public class ExtractorsFactoryTest {

    @Test
    public void eachFactoryBuildsItsLibrarysExtractorsAndTheUriOverloadHandsOn() {
        ExtractorsFactory[] factories = {ExtractorFactory.instance, DefaultExtractorsFactory2.INSTANCE,
            DefaultExtractorsFactory3.INSTANCE, DefaultExtractorsFactory4.INSTANCE, DefaultExtractorsFactory5.INSTANCE};
        // built[i] is the class expected from factories[i], so both arrays must keep the same
        // order.
        Class<?>[] built = {com.applovin.exoplayer2.e.i.c.class, com.applovin.exoplayer2.e.c.b.class,
            com.applovin.exoplayer2.e.e.d.class, com.applovin.exoplayer2.e.f.d.class, com.applovin.exoplayer2.e.j.a.class};
        for (int i = 0; i < factories.length; i++) {
            Extractor[] plain = factories[i].createExtractors();
            Extractor[] byUri = factories[i].createExtractors(null, Collections.emptyMap());
            assertEquals(1, plain.length);
            assertEquals(1, byUri.length);
            assertSame(built[i], plain[0].getClass());
            assertSame(built[i], byUri[0].getClass());
            // Each call builds a fresh extractor rather than handing back a shared one.
            assertNotSame(plain[0], byUri[0]);
        }
        assertEquals(0, SimpleExtractorsFactory.INSTANCE.createExtractors().length);
        assertEquals(0, SimpleExtractorsFactory.INSTANCE.createExtractors(null, Collections.emptyMap()).length);
    }
}
