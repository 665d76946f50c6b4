// Stand-in for the AdMob native ad loader (Google Mobile Ads is not on Maven Central): a load
// reports 100 ms later on the main looper, and the loaded ad is its icon, a plain solid square
// sprite; while setFailLoads(true) holds, loads fail and the ad stays as it was.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class NativeAdLoader {
    private static boolean failLoads;

    /**
     * Test hook: while true, loads started from now on fail.
     */
    public static void setFailLoads(boolean fail) {
        failLoads = fail;
    }

    public final String adUnitId;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdSlot ad;

    public NativeAdLoader(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The boolean is replace: true loads a new ad even when one is loaded; false keeps a loaded one.
     */
    public void load(Activity activity, boolean replace) {
        if (ad != null && !replace) {
            return;
        }
        final boolean fail = failLoads;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!fail) {
                    ad = new AdSlot(GameContext.solid(new Color(0.2f, 0.5f, 0.9f, 1)));
                    ad.setSize(64, 64);
                }
            }
        }, 100);
    }

    public void refresh(Activity activity) {
        load(activity, true);
    }

    /**
     * The icon of the loaded ad, or null before the first load has succeeded.
     */
    public AdSlot getAd() {
        return ad;
    }

    /**
     * Drops the ad and any load still pending.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        ad = null;
    }
}
