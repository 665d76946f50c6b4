/*
 * Wraps a Google Mobile Ads RewardedAd so that each loaded ad is shown once, and passes its load,
 * show, dismiss and reward events to the RewardedAdCallback. loadRequest stores the ad when it
 * loads. show() takes the stored ad and clears the field, so a second show() without a new load
 * reports an error instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Loads one rewarded ad and shows it once, passing its events to the callback. show() reports an
 * error built from adConfig through errorHandler when no ad is loaded.
 */
public class RewardedAdLoader extends QueryAdLoader {

    public RewardedAdCallback callback;
    public RewardedAd rewardedAd;

    public RewardedAdLoader(Context context, QueryInfo queryInfo, AdConfig2 adConfig, ErrorHandler errorHandler, RewardedAdCallback callback) {
        super(context, adConfig, queryInfo, errorHandler);
        this.callback = callback;
    }

    /** Loads with a request from the factory, which carries the ad string; no query info is needed. */
    public RewardedAdLoader(Context context, AdRequestFactory requestFactory, AdConfig2 adConfig, ErrorHandler errorHandler, RewardedAdCallback callback) {
        // Delegates with a null query info, then sets the inherited requestFactory.
        this(context, (QueryInfo) null, adConfig, errorHandler, callback);
        this.requestFactory = requestFactory;
    }

    @Override
    public void loadRequest(final AdLoadListener adLoadListener, AdRequest adRequest) {
        // The ad unit comes from adConfig, and the request is the one passed in.
        RewardedAd.load(context, adConfig.getAdUnitId(), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                // The load listener is told before the callback.
                adLoadListener.onAdLoaded();
                callback.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // On failure the stored ad is left as it was and adLoadListener is not told. Only
                // the callback gets the code and message.
                callback.onAdFailedToLoad(error.getCode(), error.getMessage());
            }
        });
    }

    @Override
    public void show(Activity activity) {
        if (rewardedAd == null) {
            errorHandler.handleError(AdError2.create(adConfig));
            return;
        }
        RewardedAd ad = rewardedAd;
        // The field is cleared before showing, so this ad cannot be shown twice.
        rewardedAd = null;
        // The content callback is set before show(), so this showing's events reach the callback.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                callback.onAdOpened();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onAdFailedToShow(error.getCode(), error.getMessage());
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
            }
        });
        // The reward is reported apart from closing, and the RewardItem's type and amount are not
        // passed on.
        ad.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                callback.onUserEarnedReward();
            }
        });
    }
}
