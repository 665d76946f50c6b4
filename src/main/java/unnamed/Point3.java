package unnamed;

/**
 * A point that the camera converts from screen pixels to world units in place.
 */
public class Point3 {
    public float x, y, z;

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
