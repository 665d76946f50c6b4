/*
 * Loads interstitial and rewarded ads, pairing each with query info held in a registry that the
 * query info collector fills. Each load builds its loader right away, runs its load on the UI
 * thread, and stores the finished loader in loadedAds under the placement id.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;

public class AdMobLoader extends AdLoaderBase implements AdLoader {
	
	public ConcurrentRegistry<QueryInfo> queryInfos;
	
	public AdMobLoader(ErrorHandler errorHandler) { 
		super(errorHandler);
		
		// One registry instance is shared with the collector, so the query info it gathers is what
		// the load methods look up.
		queryInfos = new ConcurrentRegistry<QueryInfo>();
		
		queryInfoCollector = new QueryInfoCollector(queryInfos);
	}

	@Override
	public void loadInterstitialAd(final Context context,final AdConfig2 config, final AdShowCallback callback) {
		// The query info is read when this method is called, not when the load runs, so collection
		// for this placement must finish first.
		final AdMobInterstitialAd loader = new AdMobInterstitialAd(context, queryInfos.get(config.getPlacementId()), config, errorHandler, callback);
		UiThreadRunner.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loader.load(new AdLoadListener() {
					@Override
					public void onAdLoaded() {
						// Placed only after a successful load; a later load for the same placement
						// id puts its own loader under that key.
						loadedAds.put(config.getPlacementId(), loader);
					}
				});
			}
		});
	}

	@Override
	public void loadRewardedAd(final Context context, final AdConfig2 config, final RewardedAdCallback callback) {
		final RewardedAdLoader loader = new RewardedAdLoader(context, queryInfos.get(config.getPlacementId()), config, errorHandler, callback);
		UiThreadRunner.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loader.load(new AdLoadListener() {
					@Override
					public void onAdLoaded() {
						loadedAds.put(config.getPlacementId(), loader);
					}
				});
			}
		});
	}	
}
