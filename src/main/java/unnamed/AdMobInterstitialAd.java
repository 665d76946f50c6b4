/*
 * Wraps a Google Mobile Ads InterstitialAd for one ad unit. The constructor sets the unit id from
 * the config and pairs the ad with an InterstitialListener. loadRequest wires that listener and
 * the caller's load callback before starting the load. show displays the ad only once a load has
 * completed, and otherwise reports an error built from the config to the error handler, so
 * loadRequest must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;

public class AdMobInterstitialAd extends QueryAdLoader {

    @Override
	public void show(Activity activity) {
		// isLoaded stays false until a load succeeds, so calling show before loading, or after a
		// failed load, takes the error branch.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
            errorHandler.handleError(AdError2.create(adConfig));
		}
	}

    public InterstitialAd interstitialAd;
    public InterstitialListener interstitialListener;

    public AdMobInterstitialAd(Context context, QueryInfo queryInfo, AdConfig2 adConfig, ErrorHandler errorHandler, AdShowCallback adShowCallback) {
        super(context, adConfig, queryInfo, errorHandler);
		// Uses this.context, which the super constructor sets, so this line must stay after the
		// super call.
		this.interstitialAd = new InterstitialAd(this.context);
		this.interstitialAd.setAdUnitId(adConfig.getAdUnitId());
		this.interstitialListener = new InterstitialListener(this.interstitialAd, adShowCallback);
	}

    /** Loads with a request from the factory, which carries the ad string; no query info is needed. */
    public AdMobInterstitialAd(Context context, AdRequestFactory requestFactory, AdConfig2 adConfig, ErrorHandler errorHandler, AdShowCallback adShowCallback) {
        // The cast selects the QueryInfo constructor; a bare null would match both constructors
        // and not compile.
        this(context, (QueryInfo) null, adConfig, errorHandler, adShowCallback);
        this.requestFactory = requestFactory;
    }

    @Override
	public void loadRequest(AdLoadListener adLoadCallback, AdRequest adRequest) {
		// Both listeners are set before loadAd so that events from this load reach the callback
		// passed in.
		interstitialAd.setAdListener(interstitialListener.getAdListener());
		interstitialListener.setLoadListener(adLoadCallback);
		interstitialAd.loadAd(adRequest);
	}
}
