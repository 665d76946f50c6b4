package unnamed;

/** The callback handed to a ServiceApi. */
public interface ServiceCallback {
}
