/*
 * Extends AdCallback with an impression notice and a show failure carrying code and message.
 */
package unnamed;

public interface AdShowCallback extends AdCallback {
	public void onAdImpression();
	public void onAdFailedToShow(int errorCode, String errorMessage);
}
