package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moves up to 3 values of a target, read and written by the PropertyAccessor registered for the
 * target's class (or a superclass), from where they are when the delay has passed to the target
 * values, eased, and through the waypoints on a Catmull-Rom path if there are any. A tween of no
 * target changes nothing: it only takes its time, e.g. in a sequence.
 */
public final class Tween extends BaseTween<Tween> {
    /** Play modes of the frame animations. */
    public enum Interpolation { NORMAL, REVERSED, LOOP, LOOP_REVERSED, LOOP_PINGPONG, LOOP_RANDOM }

    private static final Map<Class<?>, PropertyAccessor<?>> accessors = new HashMap<>();
    private static final ValueInterpolator path = new SplineInterpolator();

    private final Object target;
    private final int type;
    private PropertyAccessor<Object> accessor;
    private Easing easing = Easing.DEFAULT;
    private final float[] targetValues = new float[3];
    private final List<float[]> waypoints = new ArrayList<>();
    /** Read when the first iteration starts; null before. */
    private float[] startValues;
    private int count;
    private final float[] values = new float[3];

    private Tween(Object target, int type, float duration) {
        this.target = target;
        this.type = type;
        this.duration = duration;
    }

    public static Tween to(Object target, int tweenType, float duration) {
        return new Tween(target, tweenType, duration);
    }

    public static PropertyAccessor<?> getRegisteredAccessor(Class<?> type) {
        return accessors.get(type);
    }

    public static void registerAccessor(Class<?> type, PropertyAccessor<?> accessor) {
        accessors.put(type, accessor);
    }

    public Tween toValue(float value) {
        targetValues[0] = value;
        return this;
    }

    public Tween toPoint(float first, float second) {
        targetValues[0] = first;
        targetValues[1] = second;
        return this;
    }

    /** Adds a waypoint between the start and the target values. */
    public Tween withPoint(float first, float second) {
        waypoints.add(new float[] {first, second});
        return this;
    }

    public Tween ease(Easing easing) {
        this.easing = easing;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    void build() {
        if (target == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && accessor == null; c = c.getSuperclass()) {
            accessor = (PropertyAccessor<Object>) accessors.get(c);
        }
        if (accessor == null) {
            throw new IllegalStateException("No PropertyAccessor for " + target.getClass().getName());
        }
    }

    @Override
    void startIteration() {
        // Repeats go back to the values read the first time.
        if (startValues == null && target != null) {
            startValues = new float[3];
            count = accessor.getValues(target, type, startValues);
        }
    }

    @Override
    void play(float time, boolean backwards) {
        if (target == null) {
            return;
        }
        float t = duration == 0 ? 1 : time / duration;
        t = easing.apply(backwards ? 1 - t : t);
        for (int i = 0; i < count; i++) {
            values[i] = valueAt(i, t);
        }
        accessor.setValues(target, type, values);
    }

    private float valueAt(int i, float t) {
        if (waypoints.isEmpty()) {
            return startValues[i] + (targetValues[i] - startValues[i]) * t;
        }
        float[] points = new float[waypoints.size() + 2];
        points[0] = startValues[i];
        for (int w = 0; w < waypoints.size(); w++) {
            points[w + 1] = waypoints.get(w)[i];
        }
        points[points.length - 1] = targetValues[i];
        return path.interpolate(t, points, points.length);
    }

    @Override
    boolean targets(Object target) {
        return this.target == target;
    }
}
