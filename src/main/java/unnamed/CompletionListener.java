package unnamed;

/** Receives a completed result. */
public interface CompletionListener {

    void onComplete(PendingResult result);
}
