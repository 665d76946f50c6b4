package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

/**
 * Helper to detect whether the app is in the foreground or in the background,
 * based on the activity lifecycle callbacks.
 */
public class ForegroundDetector
        implements Application.ActivityLifecycleCallbacks {

    /**
     * Simple listener which notifies about visibility changes of your app.
     */
    public interface ForegroundListener {
        /**
         * Called when your app moves to the background or comes back into the
         * foreground.
         *
         * @param foreground <code>true</code> when your app comes back to the foreground,
         *                   <code>false</code> when it has moved to the background
         */
        void onForegroundChanged(boolean foreground);
    }

    /**
     * The instance is created eagerly, so getInstance never returns null.
     */
    @SuppressLint("StaticFieldLeak")
    public static ForegroundDetector instance = new ForegroundDetector();

    /**
     * Reference to the foreground listener. Can be <code>null</code>.
     *
     * @see #setListener
     */
    public ForegroundListener listener;
    /**
     * Flag identifying if your app currently is in background.
     */
    public boolean inBackground;

    /**
     * Flag identifying if the detector is currently tracking background/foreground
     * actions or not.
     *
     * @see #startTracking
     * @see #stopTracking
     */
    public boolean tracking;

    /**
     * Returns the singleton instance of this class.
     */
    public static ForegroundDetector getInstance() {
        return instance;
    }

    /**
     * Assign the foreground listener. The listener can be <code>null</code>.
     */
    public void setListener(ForegroundListener listener) {
        this.listener = listener;
    }

    /**
     * Registers the detector for activity lifecycle callbacks when given an application context.
     */
    public void register(Context context) {
        // Only an Application registers. Any other context is ignored without error.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Stores the new state; while tracking, notifies the trackers and the listener
     * when the state has changed.
     */
    public final void setInBackground(boolean inBackground) {
        // Only a real change is reported. While not tracking, the new state is stored but nobody
        // is notified.
        if (this.inBackground != inBackground) {
            this.inBackground = inBackground;
            if (tracking) {
                // Trackers are updated before the listener is called.
                notifyVisibilityChanged();
                if (listener != null) {
                    // The listener gets the foreground flag, which is the inverse of inBackground.
                    listener.onForegroundChanged(!inBackground);
                }
            }
        }
    }

    /**
     * Start the foreground detector.
     */
    public void startTracking() {
        // Starting resets to foreground and pushes visible to all trackers, but does not call the
        // listener.
        tracking = true;
        inBackground = false;
        notifyVisibilityChanged();
    }

    /**
     * Stop the foreground detector.
     */
    public void stopTracking() {
        // The listener is dropped, so it must be set again after tracking restarts.
        tracking = false;
        inBackground = false;
        listener = null;
    }

    /**
     * Returns a {@link ActivityManager.RunningAppProcessInfo} object describing the
     * state of the current process.
     */
    public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo() {
        ActivityManager.RunningAppProcessInfo aInfo = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills the passed object in place.
        ActivityManager.getMyMemoryState(aInfo);
        return aInfo;
    }

    /**
     * Notifies all trackers about the visibility change.
     */
    public final void notifyVisibilityChanged() {
        boolean visible = !inBackground;
        for (Tracker tracker : TrackerRegistry.getInstance().getTrackers()) {
            tracker.getVisibilityHandler().setVisible(visible);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Any started activity means the app is in the foreground.
        setInBackground(false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Below API 16, stopping an activity never moves the app to the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The app counts as in background when its process is not in the foreground
            // and no view of an active tracker has window focus
            int importance = getRunningAppProcessInfo().importance;
            boolean notForeground = importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;

            boolean noFocus = true;
            // Inactive trackers are skipped. A focused view in any active tracker keeps the app in
            // the foreground.
            for (Tracker tracker : TrackerRegistry.getInstance().getAllTrackers()) {
                if (!tracker.isActive()) {
                    continue;
                }
                View root = tracker.getView();
                if (root != null && root.hasWindowFocus()) {
                    noFocus = false;
                }
            }
            setInBackground(notForeground && noFocus);
        }
    }

    /**
     * Only start and stop events change state. The remaining callbacks do nothing.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

}
