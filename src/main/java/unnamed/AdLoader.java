/*
 * Contract for an ad backend: gather query info for interstitial and rewarded ids, load either ad
 * kind for a config, and show an ad form.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdLoader {
    void collectQueryInfo(Context context, String[] interstitialIds, String[] rewardedIds, PermissionsListener listener);

    void showAdForm(Activity activity,String placementId,String queryId);
    void loadInterstitialAd(Context context, AdConfig2 config, AdShowCallback callback);
    void loadRewardedAd(Context context, AdConfig2 config, RewardedAdCallback callback);

}
