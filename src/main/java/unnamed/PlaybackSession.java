/*
 * Lets callers attach and detach Session tracks and create new tracks from session options.
 */
package unnamed;

public interface PlaybackSession {
    void onAttached(Session track);
    void onDetached(Session track);
    Session createTrack(Session.SessionOptions options);
}
