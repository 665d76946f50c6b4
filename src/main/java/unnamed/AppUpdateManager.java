// Stand-in for the store's in-app update service (Play Core's AppUpdateManager): no update is ever
// available unless a test calls setUpdateAvailability. A started flow is recorded in startedFlows
// and opens the app's store page for a result, as the store's update screen would.
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import java.util.ArrayList;

public class AppUpdateManager {
    /**
     * What the store answers: 1 no update, 2 update available, 3 a started update in progress.
     */
    static int availability = 1;
    public final ArrayList<AppUpdateInfo> startedFlows = new ArrayList<AppUpdateInfo>();

    /**
     * Test hook: what every later query answers (1, 2 or 3 as above). Nothing in the app calls it.
     */
    public static void setUpdateAvailability(int updateAvailability) {
        availability = updateAvailability;
    }

    public UpdateTask getAppUpdateInfo() {
        return new UpdateTask(new AppUpdateInfo(availability));
    }

    /**
     * Starts the update screen for a result with the request code; false when the info allows no
     * such update.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (!info.isUpdateTypeAllowed(updateType)) {
            return false;
        }
        try {
            activity.startActivityForResult(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())),
                    requestCode);
        } catch (ActivityNotFoundException e) {
            throw new IntentSender.SendIntentException(e);
        }
        startedFlows.add(info);
        return true;
    }

    /**
     * Installs the downloaded update: afterwards none is available.
     */
    public void completeUpdate() {
        availability = 1;
    }
}
