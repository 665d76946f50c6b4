/*
 * Thread-safe map from string tag to object; ConcurrentHashMap throws NullPointerException for
 * null tags or values.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentRegistry<T> {

	public final Map<String, T> entries = new ConcurrentHashMap<String, T>();
	
	public T get(final String tag){
		return entries.get(tag);
	}
	
	public void put(final String tag, final T object){
		entries.put(tag, object);
	}
}
