package unnamed;

/**
 * A change to an actor over time (a fade, a move, a pause, a call), made by Actions and run by
 * Actor.act every frame until it is done.
 */
public abstract class Action {
    public Actor actor;

    /**
     * Advances the action by delta seconds; true once it is done.
     */
    public abstract boolean act(float delta);

    /**
     * Makes the action run again from its start.
     */
    public void restart() {
    }

    public void setActor(Actor actor) {
        this.actor = actor;
    }
}
