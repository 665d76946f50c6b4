package unnamed;

/**
 * Contract for objects that can be switched on or off and reset.
 */
public interface Toggleable {
    void setEnabled(boolean enabled);
    void reset();
}
