package unnamed;

import android.content.Context;

/**
 * Generates Google query info for one placement, or for lists of interstitial and rewarded
 * placements.
 */
public interface QueryInfoProvider {
    void generateQueryInfo(Context context, String id, boolean interstitial, QueryInfoListener listener, GenerationListener generationListener);

    void collectQueryInfo(Context context, String[] interstitialIds, String[] rewardedIds, PermissionsListener listener);
}
