package unnamed;

/**
 * An error as an ErrorHandler receives it.
 */
public interface ErrorInfoSource {
    String getDescription();

    Enum<?> getErrorCategory();

    int getCode();

    String getDomain();
}
