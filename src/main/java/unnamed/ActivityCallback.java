package unnamed;

import android.app.Activity;

/**
 * Receives an Activity once one is available.
 */
public interface ActivityCallback {
    void show(Activity activity);
}
