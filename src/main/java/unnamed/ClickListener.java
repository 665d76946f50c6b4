package unnamed;

/**
 * Told of clicks on the actor it is added to: clicked fires on a touch up over that actor (or its
 * children) after the touch down landed on it. x and y are in that actor's coordinates.
 */
public class ClickListener {
    /**
     * True from the touch down on the actor to the touch up.
     */
    boolean pressed;

    public void clicked(InputEvent event, float x, float y) {
    }
}
