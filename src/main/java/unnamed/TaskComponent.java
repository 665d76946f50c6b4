package unnamed;

/** The task part of an AssembledComponent. */
public interface TaskComponent {
}
