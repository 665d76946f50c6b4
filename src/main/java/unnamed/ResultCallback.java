package unnamed;

/** Told when a pending result has completed. */
public interface ResultCallback {

    void onResult(PendingResult result);
}
