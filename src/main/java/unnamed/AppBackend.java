package unnamed;

/**
 * The application that runs the game: the Android backend's activity.
 */
public interface AppBackend {
    enum PlatformType {
        Android, Desktop, WebGL
    }

    GameContext getApplicationListener();

    /**
     * Runs the runnable on the game thread at the start of the next frame.
     */
    void postRunnable(Runnable runnable);

    void log(String tag, String message);

    void logError(String tag, String message, Throwable exception);

    void logDebug(String tag, String message);

    PlatformType getType();

    Preferences getPreferences(String name);

    GameView getGraphics();
}
