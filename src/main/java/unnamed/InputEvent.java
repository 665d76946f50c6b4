package unnamed;

/**
 * A click, passed to the click listeners of the touched actor and then of its groups until one
 * stops it.
 */
public class InputEvent {
    final Actor target;
    boolean stopped;

    InputEvent(Actor target) {
        this.target = target;
    }

    /**
     * The actor the touch landed on (maybe a child of the listener's actor).
     */
    public Actor getTarget() {
        return target;
    }

    /**
     * The listeners of the groups around the target are not told.
     */
    public void stop() {
        stopped = true;
    }

    /**
     * As stop: a click has nothing else to undo.
     */
    public void cancel() {
        stop();
    }
}
