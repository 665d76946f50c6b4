package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * What the adapter flavours share: the error handler, the query info collector, and the ads that
 * have loaded, keyed by placement id.
 */
public abstract class AdLoaderBase implements AdLoader {

	public ErrorHandler errorHandler;
	public QueryInfoProvider queryInfoCollector;
	public ConcurrentRegistry<ActivityCallback> loadedAds = new ConcurrentRegistry<ActivityCallback>();

	public AdLoaderBase(ErrorHandler errorHandler) {
		this.errorHandler = errorHandler;
	}

	@Override
	public void collectQueryInfo(Context context, String[] interstitialIds, String[] rewardedIds, PermissionsListener listener) {
		queryInfoCollector.collectQueryInfo(context, interstitialIds, rewardedIds, listener);
	}

	@Override
	public void showAdForm(Activity activity, String placementId, String queryId) {
		ActivityCallback ad = loadedAds.get(placementId);
		if (ad != null) {
			ad.show(activity);
		} else {
			errorHandler.handleError(new AdError2(AdError2.Category.AD_NOT_LOADED, placementId));
		}
	}
}
