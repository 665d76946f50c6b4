package unnamed;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;

public class RtbAdAdapter extends BaseAdapter implements AdLoader {
    public ConcurrentRegistry<QueryInfo> queryInfoHolder;

    /**
     * The info provider and the loaders share this one registry, keyed by ad unit id.
     */
    public RtbAdAdapter(ErrorHandler errorHandler) {
        super(errorHandler);
        queryInfoHolder = new ConcurrentRegistry<QueryInfo>();
        infoProvider = new QueryInfoProvider(queryInfoHolder);
    }

    @Override
    public void loadInterstitialAd(final Context context, final AdConfig2 adConfig, final AdShowCallback callback) {
        // The query info is read now on the calling thread, not when the posted task runs.
        final InterstitialLoader loader = new InterstitialLoader(context, queryInfoHolder.get(adConfig.getAdUnitId()), adConfig, settings, callback);
        Threads.post(new Runnable() {
            @Override
            public void run() {
                loader.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // The loader is registered under its ad unit id only after its load
                        // succeeds.
                        loaders.put(adConfig.getAdUnitId(), loader);
                    }
                });
            }
        });
    }

    @Override
    public void loadRewardedAd(final Context context, final AdConfig2 adConfig, final RewardedAdCallback callback) {
        final RewardedLoader loader = new RewardedLoader(context, queryInfoHolder.get(adConfig.getAdUnitId()), adConfig, settings, callback);
        Threads.post(new Runnable() {
            @Override
            public void run() {
                loader.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        loaders.put(adConfig.getAdUnitId(), loader);
                    }
                });
            }
        });
    }
}
