package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

/**
 * Passes the events of an interstitial to its show callback; a load also goes first to the load
 * listener held here.
 */
public class InterstitialListener extends ListenerHolder {

    public AdShowCallback callback;

    public AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            listener.onAdLoaded();
            callback.onAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            callback.onAdFailedToLoad(error.getCode(), error.getMessage());
        }

        @Override
        public void onAdOpened() {
            callback.onAdOpened();
        }

        @Override
        public void onAdClosed() {
            callback.onAdClosed();
        }
    };

    public InterstitialListener(InterstitialAd interstitialAd, AdShowCallback callback) {
        this.callback = callback;
    }

    public AdListener getAdListener() {
        return adListener;
    }
}
