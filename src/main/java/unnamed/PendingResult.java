package unnamed;

/** The outcome of a finished task. */
public interface PendingResult {
}
