// Stand-in for the Guava copy bundled in the AppLovin SDK (not served on Maven Central): SortedMultiset, whose b() is elementSet().
package com.applovin.exoplayer2.common.a;

import java.util.NavigableSet;

public interface at<E> {
  NavigableSet<E> b();
}
