/*
 * Startup hook whose init() calls a method that does nothing.
 */
package unnamed;

public final class Utilities {
	
	public static void placeholder() {

	}
	
	public static void init() {
		placeholder();
	}
}
