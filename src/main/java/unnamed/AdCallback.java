package unnamed;

/**
 * Load and show events of one ad. Failures carry a code and a message.
 */
public interface AdCallback {
	void onAdLoaded();
	void onAdFailedToLoad(int errorCode, String errorMessage);
	void onAdOpened();
	void onAdClosed();
}
