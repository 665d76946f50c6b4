package unnamed;

import java.util.ArrayList;

/**
 * An actor holding other actors, in its own coordinates: a child at (0, 0) sits at the group's
 * corner. Children are acted and drawn in order (the last on top) and touched from the top.
 */
public class Group extends Actor {
    public final ArrayList<Actor> children = new ArrayList<Actor>();

    public void addActor(Actor actor) {
        actor.remove();
        children.add(actor);
        actor.parent = this;
        actor.setStage(stage);
    }

    @Override
    void setStage(Stage stage) {
        super.setStage(stage);
        for (Actor child : children) {
            child.setStage(stage);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : children.toArray(new Actor[0])) {
            child.act(delta);
        }
    }

    /**
     * Draws the visible children with this group's alpha; while one draws, its position is moved
     * by the group's, so it draws where it shows.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        float alpha = parentAlpha * color.alpha;
        for (Actor child : children.toArray(new Actor[0])) {
            if (!child.visible) {
                continue;
            }
            float childX = child.x, childY = child.y;
            child.x = childX + x;
            child.y = childY + y;
            child.draw(batch, alpha);
            child.x = childX;
            child.y = childY;
        }
    }

    /**
     * The top-most visible child under the point, else this group if the point is in its box.
     */
    @Override
    public Actor hit(float x, float y) {
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor child = children.get(i);
            Actor hit = child.visible ? child.hit(x - child.x, y - child.y) : null;
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(x, y);
    }
}
