package unnamed;

/** The loader of installed splits that DelegateHolder keeps for the process. */
public interface Delegate {
}
