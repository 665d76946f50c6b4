package unnamed;

/** The source part of an AssembledComponent. */
public interface SourceComponent {
}
