/*
 * Both methods return o.b() unchanged, typed as a Set or as a SortedSet respectively.
 */
package unnamed;

import com.applovin.exoplayer2.common.a.at;

import java.util.Set;
import java.util.SortedSet;

public final class SetAdapters {

  public static Set toSet(at o) {
    return o.b();
  }

  public static SortedSet toSortedSet(at o) {
    return o.b();
  }
}
