package unnamed;

/**
 * Receives one query info generation: the id it was asked for, the query string and the info, or
 * the failure message.
 */
public interface QueryListener<T> {
    void onSuccess(String id, String query, T info);

    void onFailure(String message);
}
