package unnamed;

import android.app.Activity;

/**
 * A loaded ad that shows itself on the given activity.
 */
public interface ActivityCallback {
    void show(Activity activity);
}
