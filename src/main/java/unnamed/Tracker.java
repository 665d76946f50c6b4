package unnamed;

import android.view.View;

/** A tracked view that is told whether the app is visible. */
public interface Tracker {

    interface VisibilityHandler {
        void setVisible(boolean visible);
    }

    VisibilityHandler getVisibilityHandler();

    boolean isActive();

    View getView();
}
