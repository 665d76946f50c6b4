/*
 * Holds one process-wide list of trackers. Callers read either all of them, or only those whose
 * isActive() is true when they ask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The registered trackers of the process. */
public final class TrackerRegistry {

    public static final TrackerRegistry instance = new TrackerRegistry();

    /**
     * A copy-on-write list can be iterated while other threads change it.
     */
    public final List<Tracker> trackers = new CopyOnWriteArrayList<>();

    public static TrackerRegistry getInstance() {
        return instance;
    }

    /** The active trackers. */
    public Iterable<Tracker> getTrackers() {
        // The active trackers are copied into a new list, a snapshot taken at the time of the
        // call.
        List<Tracker> active = new ArrayList<>();
        for (Tracker tracker : trackers) {
            if (tracker.isActive()) {
                active.add(tracker);
            }
        }
        return active;
    }

    /** Every tracker, active or not. */
    public Iterable<Tracker> getAllTrackers() {
        return trackers;
    }
}
