package unnamed;

/**
 * Something an actor can draw stretched over a rectangle: an image region or a nine-patch.
 */
public interface Drawable2 {
    void draw(Batch batch, float x, float y, float width, float height);

    float getMinWidth();

    float getMinHeight();
}
