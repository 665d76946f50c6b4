package unnamed;

/**
 * Reads and writes the values a tween type stands for on a target (registered with
 * Tween.registerAccessor). Arrays hold at least 3 values.
 */
public interface PropertyAccessor<T> {
    /** Writes the current values and returns how many, or -1 for an unknown type. */
    int getValues(T target, int tweenType, float[] returnValues);

    void setValues(T target, int tweenType, float[] newValues);
}
