// Stand-in for the Play services client connection (Google sign-in and game services are not
// rebuilt): it only keeps whether it is connected, and makes the online check the game runs before
// its update check.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public final class AppServices {
    public static AppServices instance;
    public boolean connected;

    /**
     * The one instance, connected.
     */
    public static synchronized AppServices getInstance(Context context) {
        if (instance == null) {
            instance = new AppServices();
        }
        instance.connected = true;
        return instance;
    }

    public void disconnect(Activity activity) {
        connected = false;
    }

    /**
     * Returns false when the device has a network; otherwise tells the callback and returns true.
     * The boolean is showMessage: when offline, a toast also says so (call it on the UI thread).
     */
    public static boolean checkOnline(Context context, boolean showMessage, OnlineCheck.Callback callback) {
        if (PlatformUtils.isNetworkAvailable(context)) {
            return false;
        }
        if (showMessage) {
            Toast.makeText(context, "No network connection", Toast.LENGTH_SHORT).show();
        }
        callback.onOffline();
        return true;
    }
}
