package unnamed;

/**
 * An axis-aligned rectangle in world units.
 */
public class Bounds {
    public final float x, y, width, height;

    public Bounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Edges count as inside; an empty rectangle contains nothing.
     */
    public boolean contains(float pointX, float pointY) {
        return width > 0 && height > 0 && pointX >= x && pointX <= x + width && pointY >= y && pointY <= y + height;
    }
}
