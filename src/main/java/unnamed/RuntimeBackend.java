/*
 * Three backend kinds; toString returns the lowercase label, not the constant name.
 */
package unnamed;

public enum RuntimeBackend {
    NATIVE("native"), JAVASCRIPT("javascript"), NONE("none");

    public final String label;

    RuntimeBackend (String label) {
        this.label = label;
    }

    @Override
    public String toString () {
        return label;
    }
}
