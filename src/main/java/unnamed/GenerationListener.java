package unnamed;

/**
 * Told when one query info generation has ended, whether it succeeded or failed.
 */
public interface GenerationListener {
    void onGenerationFinished();
}
