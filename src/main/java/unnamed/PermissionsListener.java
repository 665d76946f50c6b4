package unnamed;

/**
 * Told once query info has been asked for every placement: a JSON object of placement id to query
 * string, or the message of a failure.
 */
public interface PermissionsListener {
    void onQueryInfoCollected(String queriesJson);

    void onCollectionFailed(String message);
}
