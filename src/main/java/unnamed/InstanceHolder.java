/*
 * Holds one GlobalState, created when the class is initialized and returned by getInstance.
 */
package unnamed;

public final class InstanceHolder {
    public static final GlobalState instance = new GlobalState();
    
    public static GlobalState getInstance() {
        return instance;
    }
}
