/*
 * Callback interface that receives a state value of the generic type through one onState method.
 */
package unnamed;

public interface StateListener<StateT> {
	public void onState(StateT state);
}
