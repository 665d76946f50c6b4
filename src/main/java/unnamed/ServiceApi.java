/*
 * Contract for setting a callback, fetching strings by tag, and checking a surname's availability
 * or enablement.
 */
package unnamed;

import java.util.List;

public interface ServiceApi {

	public void setCallback(ServiceCallback callback);

	public List<String> fetchList(String tag);

	public boolean isAvailable(String surname);
	public boolean isEnabled(String surname);
}
