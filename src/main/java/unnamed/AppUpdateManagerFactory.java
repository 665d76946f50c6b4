// Stand-in for the store's in-app update service (Play Core's AppUpdateManagerFactory): see
// AppUpdateManager.
package unnamed;

import android.content.Context;

public final class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
