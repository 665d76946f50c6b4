package unnamed;

/**
 * A path through count points (start, waypoints, target) for a tween with waypoints: returns the
 * value at t, 0 at the first point and 1 at the last.
 */
public interface ValueInterpolator {
    float interpolate(float t, float[] points, int count);
}
