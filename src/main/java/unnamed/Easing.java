package unnamed;

/**
 * Easing equations: map a tween's linear progress t in [0, 1] to the eased progress.
 */
public enum Easing {
    /** Quadratic in-out, the default of every tween: slow start, fast middle, slow end. */
    DEFAULT;

    public float apply(float t) {
        return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
    }
}
