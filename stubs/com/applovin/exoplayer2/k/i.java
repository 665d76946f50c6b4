// Stand-in for the ExoPlayer copy bundled in the AppLovin SDK (not served on Maven Central): DataSource.
package com.applovin.exoplayer2.k;

public interface i {
}
