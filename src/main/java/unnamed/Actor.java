package unnamed;

import java.util.ArrayList;

/**
 * Something shown on the dialog Stage: a box (x, y, width, height in its parent's coordinates, y
 * up) with a colour whose alpha fades it, actions that change it over time, and click listeners.
 */
public class Actor {
    public float x, y, width, height;
    public boolean visible = true;
    public final Color color = new Color(1, 1, 1, 1);
    Group parent;
    Stage stage;
    final ArrayList<Action> actions = new ArrayList<Action>();
    final ArrayList<ClickListener> listeners = new ArrayList<ClickListener>();

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getTop() {
        return y + height;
    }

    public float getRight() {
        return x + width;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Places the actor so that its point named by align is at (x, y): 1 centre, 2 top, 4 bottom,
     * 8 left, 16 right, or sums such as 2 | 8 for the top-left corner.
     */
    public void setPosition(float x, float y, int align) {
        if ((align & 16) != 0) {
            x -= width;
        } else if ((align & 8) == 0) {
            x -= width / 2;
        }
        if ((align & 2) != 0) {
            y -= height;
        } else if ((align & 4) == 0) {
            y -= height / 2;
        }
        setPosition(x, y);
    }

    public void setSize(float width, float height) {
        setWidth(width);
        setHeight(height);
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * A hidden actor is neither drawn nor touched; its actions still run.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Color getColor() {
        return color;
    }

    public Stage getStage() {
        return stage;
    }

    /**
     * Returns false if the listener was already added.
     */
    public boolean addListener(ClickListener listener) {
        if (listeners.contains(listener)) {
            return false;
        }
        return listeners.add(listener);
    }

    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    /**
     * Runs the actions for delta seconds and drops the finished ones.
     */
    public void act(float delta) {
        for (Action action : actions.toArray(new Action[0])) {
            if (action.act(delta)) {
                actions.remove(action);
            }
        }
    }

    /**
     * Draws the actor at its position; parentAlpha is the alpha of the groups around it. A plain
     * actor shows nothing.
     */
    public void draw(Batch batch, float parentAlpha) {
    }

    /**
     * The actor that a touch at (x, y), in this actor's own coordinates, lands on: this actor when
     * the point is inside its box, else null.
     */
    public Actor hit(float x, float y) {
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /**
     * Takes the actor out of its group or stage; false if it was in none.
     */
    public boolean remove() {
        if (parent == null) {
            return false;
        }
        parent.children.remove(this);
        parent = null;
        setStage(null);
        return true;
    }

    void setStage(Stage stage) {
        this.stage = stage;
    }
}
