package unnamed;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

/**
 * Builds the ad requests of one session: each carries the session tag as request agent and the
 * tag's extras bundle.
 */
public class AdRequestFactory {

    public SessionTag sessionTag;

    public AdRequestFactory(SessionTag sessionTag) {
        this.sessionTag = sessionTag;
    }

    public AdRequest create() {
        return builder().build();
    }

    public AdRequest createWithAdString(String adString) {
        return builder().setAdString(adString).build();
    }

    private AdRequest.Builder builder() {
        return new AdRequest.Builder().setRequestAgent(sessionTag.getSessionTag())
                .addNetworkExtrasBundle(AdMobAdapter.class, sessionTag.toBundle());
    }
}
