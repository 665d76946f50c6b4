package unnamed;

/** A session of PlaybackSession; implementers build one from its options. */
public class Session {

    public static class SessionOptions {
    }
}
