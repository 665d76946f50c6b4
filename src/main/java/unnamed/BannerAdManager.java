/*
 * Loads interstitial and rewarded ads on top of AdLoaderBase, which supplies the error handler and
 * the loadedAds map. The constructor builds one request factory from a session tag for the config
 * id and shares it with the query-info generator and with every ad created here. Each load method
 * builds its ad on the calling thread and starts loading it on the UI thread.
 */
package unnamed;

import android.content.Context;

public class BannerAdManager extends AdLoaderBase implements AdLoader {
	
	public AdRequestFactory requestFactory;
	
	public BannerAdManager(ErrorHandler errorHandler, String configId) {
		super(errorHandler);
		requestFactory = new AdRequestFactory(new SessionTag(configId));
		// Built after requestFactory because the generator takes requestFactory.
		queryInfoCollector = new QueryInfoGenerator(requestFactory);
	}

	@Override
	public void loadInterstitialAd(final Context context, final AdConfig2 loadParameters,
										final AdShowCallback callback) {
		final AdMobInterstitialAd ad = new AdMobInterstitialAd(context, requestFactory, loadParameters, errorHandler, callback);
		// The ad is put in loadedAds under its placement id only from onAdLoaded, so an ad that
		// never reports a successful load is never stored.
		UiThreadRunner.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ad.load(new AdLoadListener() {
					
					@Override
					public void onAdLoaded() {
						BannerAdManager.this.loadedAds.put(loadParameters.getPlacementId(), ad);
						
					}
				});
				
			}
		});
	}

	@Override
	public void loadRewardedAd(final Context context, final AdConfig2 loadParameters,
								final RewardedAdCallback callback) {
		final RewardedAdLoader ad = new RewardedAdLoader(context, requestFactory, loadParameters, errorHandler, callback);
		UiThreadRunner.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				ad.load(new AdLoadListener() {
					
					@Override
					public void onAdLoaded() {
						BannerAdManager.this.loadedAds.put(loadParameters.getPlacementId(), ad);
						
					}
				});
				
			}
		});
	}

}
