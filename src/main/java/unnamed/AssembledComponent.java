package unnamed;

/** A component built from its source, state and task parts. */
public final class AssembledComponent {

    public final SourceComponent source;
    public final StateComponent state;
    public final TaskComponent task;

    public AssembledComponent(SourceComponent source, StateComponent state, TaskComponent task) {
        this.source = source;
        this.state = state;
        this.task = task;
    }
}
