package unnamed;

import java.util.ArrayList;

/**
 * The dialog layer, in world coordinates over the screen: its top-level actors are acted and drawn
 * in order every frame, and get each touch first. The top-most actor under a touch down takes the
 * touch; on the touch up, the click listeners of that actor and of its groups fire, innermost
 * first, if the touch is still over their actor and no listener has stopped the click.
 */
public class Stage {
    final Group root = new Group();
    Actor touched;
    final ArrayList<Actor> pressedActors = new ArrayList<Actor>();
    final ArrayList<ClickListener> pressedListeners = new ArrayList<ClickListener>();

    public Stage() {
        root.setStage(this);
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    /**
     * The live list of top-level actors, in drawing order (the last is on top).
     */
    public ArrayList<Actor> getActors() {
        return root.children;
    }

    public void act(float delta) {
        root.act(delta);
    }

    /**
     * Draws the actors; the batch is already begun, and its alpha is as before afterwards.
     */
    public void draw(Batch batch) {
        float alpha = batch.getColor().alpha;
        root.draw(batch, 1);
        batch.getColor().alpha = alpha;
    }

    /**
     * True when an actor took the touch, so that nothing under the stage sees it.
     */
    public boolean touchDown(float x, float y) {
        release();
        touched = root.hit(x, y);
        for (Actor actor = touched; actor != null; actor = actor.parent) {
            for (ClickListener listener : actor.listeners) {
                listener.pressed = true;
                pressedActors.add(actor);
                pressedListeners.add(listener);
            }
        }
        return touched != null;
    }

    /**
     * True when the touch down was taken by an actor.
     */
    public boolean touchUp(float x, float y) {
        if (touched == null) {
            return false;
        }
        InputEvent event = new InputEvent(touched);
        for (int i = 0; i < pressedActors.size() && !event.stopped; i++) {
            Actor actor = pressedActors.get(i);
            float localX = x, localY = y;
            for (Actor a = actor; a != null; a = a.parent) {
                localX -= a.x;
                localY -= a.y;
            }
            if (actor.stage == this && actor.visible && actor.hit(localX, localY) != null) {
                pressedListeners.get(i).clicked(event, localX, localY);
            }
        }
        release();
        return true;
    }

    final void release() {
        for (ClickListener listener : pressedListeners) {
            listener.pressed = false;
        }
        pressedActors.clear();
        pressedListeners.clear();
        touched = null;
    }
}
