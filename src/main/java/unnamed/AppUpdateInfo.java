// Stand-in for the store's in-app update service (Play Core's AppUpdateInfo): one answer of
// AppUpdateManager.getAppUpdateInfo.
package unnamed;

public class AppUpdateInfo {
    /**
     * 1 no update, 2 update available, 3 a started update in progress.
     */
    public final int availability;

    public AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }

    /**
     * Both update types (0 flexible, 1 immediate) are allowed while an update is available or in
     * progress.
     */
    public boolean isUpdateTypeAllowed(int updateType) {
        return (updateType == 0 || updateType == 1) && (availability == 2 || availability == 3);
    }
}
