/*
 * Loads interstitial and rewarded ads. Each load reads the QueryInfo stored under the ad's
 * placement id in a registry it shares with a QueryInfoCollector, builds the matching loader, and
 * starts that loader's load on the UI thread. The constructor has to create the registry before
 * the collector, because the collector is given that registry.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;

public class RtbAdAdapter extends AdLoaderBase implements AdLoader {
    public ConcurrentRegistry<QueryInfo> queryInfoHolder;

    /**
     * The info provider and the loaders share this one registry, keyed by placement id.
     */
    public RtbAdAdapter(ErrorHandler errorHandler) {
        super(errorHandler);
        queryInfoHolder = new ConcurrentRegistry<QueryInfo>();
        queryInfoCollector = new QueryInfoCollector(queryInfoHolder);
    }

    @Override
    public void loadInterstitialAd(final Context context, final AdConfig2 adConfig, final AdShowCallback callback) {
        // The query-info lookup and the construction of the loader happen on the calling thread;
        // only load is posted to the UI thread, so the QueryInfo used is whatever was stored at
        // the moment of this call.
        final AdMobInterstitialAd loader = new AdMobInterstitialAd(context, queryInfoHolder.get(adConfig.getPlacementId()), adConfig, errorHandler, callback);
        UiThreadRunner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loader.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // The loader is registered under its placement id only after its load
                        // succeeds.
                        loadedAds.put(adConfig.getPlacementId(), loader);
                    }
                });
            }
        });
    }

    @Override
    public void loadRewardedAd(final Context context, final AdConfig2 adConfig, final RewardedAdCallback callback) {
        // Follows the same flow as the interstitial path but with a rewarded loader, which is also
        // registered under its placement id once its load succeeds.
        final RewardedAdLoader loader = new RewardedAdLoader(context, queryInfoHolder.get(adConfig.getPlacementId()), adConfig, errorHandler, callback);
        UiThreadRunner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loader.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        loadedAds.put(adConfig.getPlacementId(), loader);
                    }
                });
            }
        });
    }
}
