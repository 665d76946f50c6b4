package unnamed;

/** Gives the current Delegate, or null when none is set. */
public interface DelegateProvider {

    Delegate getDelegate();
}
