/*
 * Holds a mutable name, read through a final getter that subclasses cannot override.
 */
package unnamed;

public class Label {

	public String name;
	
	public final String getName(){
		return this.name;
	}
}
