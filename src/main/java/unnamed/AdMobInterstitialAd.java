package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;

/**
 * show() reports an error built from config through errorHandler when no ad is loaded.
 */
public class AdMobInterstitialAd extends BaseAdapter {

    @Override
	public void show(Activity activity) {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
            errorHandler.handleError(AdError2.create(config));
		}
	}

    public InterstitialAd interstitialAd;
    public InterstitialListener interstitialListener;

    public AdMobInterstitialAd(Context context, QueryInfo queryInfo, AdConfig2 adConfig, ErrorHandler errorHandler, AdShowCallback adShowCallback) {
        super(context, adConfig, queryInfo, errorHandler);
		this.interstitialAd = new InterstitialAd(this.context);
		this.interstitialAd.setAdUnitId(config.getAdUnitId());
		this.interstitialListener = new InterstitialListener(this.interstitialAd, adShowCallback);
	}

    /**
     * The listener and load callback are set before loadAd, so load events reach adLoadCallback.
     * Each load replaces the previous callback.
     */
    @Override
	public void load(AdLoadListener adLoadCallback, AdRequest adRequest) {
		interstitialAd.setAdListener(interstitialListener.getAdListener());
		interstitialListener.setLoadListener(adLoadCallback);
		interstitialAd.loadAd(adRequest);
	}
}
