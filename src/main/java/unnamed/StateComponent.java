package unnamed;

/** The state part of an AssembledComponent. */
public interface StateComponent {
}
