// Stand-in for the AdColony mediation adapter's AdColonyBundleBuilder (Google's Maven only): the
// pre- and post-popup flags, built into the network extras of an ad request.
package unnamed;

import android.os.Bundle;

public final class AdConfig {
    public static boolean showPrePopup, showPostPopup;

    public static void setShowPrePopup(boolean show) {
        showPrePopup = show;
    }

    public static void setShowPostPopup(boolean show) {
        showPostPopup = show;
    }

    public static Bundle buildExtras() {
        Bundle extras = new Bundle();
        extras.putBoolean("show_pre_popup", showPrePopup);
        extras.putBoolean("show_post_popup", showPostPopup);
        return extras;
    }
}
