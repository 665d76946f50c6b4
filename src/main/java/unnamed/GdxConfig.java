package unnamed;

/**
 * How the Android backend sets up the game view.
 */
public class GdxConfig {
    /**
     * Hides the system bars over the game.
     */
    public boolean useImmersiveMode;
    /**
     * Keeps the screen on while the game shows.
     */
    public boolean useWakelock;
}
