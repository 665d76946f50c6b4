package unnamed;

/**
 * The engine's services, set by the Android backend when it creates the game view.
 */
public final class Engine {
    public static AppBackend app;
    public static GameView graphics;
    public static Audio audio;
    public static Input input;
    public static Files files;
}
