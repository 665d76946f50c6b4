package unnamed;

/**
 * Receives the result of one query info generation.
 */
public interface QueryInfoListener {
    void onQueryGenerated(String id, String query);

    void onGenerationFailed(String message);
}
