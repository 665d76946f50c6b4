package unnamed;

/** String helpers. */
public final class TextUtil {

    /** The value when it is neither null nor empty, else the fallback. */
    public static String resolve(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}
