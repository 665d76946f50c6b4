package unnamed;

/** The process-wide object that InstanceHolder creates once. */
public final class GlobalState {
}
