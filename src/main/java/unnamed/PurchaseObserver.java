/*
 * Listener for in-app purchase events that routes completed and restored purchases, and
 * user-facing errors, to the game context. Purchase handling and error messages are posted as
 * runnables to Engine.app instead of running on the callback's thread. Install, cancel and
 * install-error events are only logged.
 */
package unnamed;

public class PurchaseObserver implements PurchaseListener {
	/**
	 * Read once when the observer is constructed, so Engine.app and its application listener must
	 * exist before any instance is created.
	 */
	public GameContext manager = (GameContext) Engine.app.getApplicationListener();
	
	public boolean restoring;
	
	@Override
	public void onPurchaseError(final Throwable th) {
		showError("Error on buying:\n" + th.getMessage());
	}

	@Override
	public void onPurchase(final PurchaseRecord purchase) {
		handlePurchase(purchase, false);
	}

	@Override
	public void onInstallError(final Throwable th) {
		Engine.app.logError("IAP", "Error when trying to install PurchaseManager", th);
	}

	@Override
	public void onInstalled() {
		Engine.app.log("IAP", "Installed");
	}

	@Override
	public void onRestore(final PurchaseRecord[] purchases) {
		if(purchases != null && purchases.length > 0){
			for(final PurchaseRecord purchase : purchases){
				handlePurchase(purchase, true);
			}
		}
		else{
			// An empty or null restore shows a message only when restoring is set; otherwise it is
			// silent.
			if(restoring){
				showError("Nothing to restore");
			}
		}

	}

	@Override
	public void onPurchaseCanceled() {
		Engine.app.logDebug("IAP", "Purchased cancelled");
	}
	
	public void handlePurchase(final PurchaseRecord purchase, final boolean restored){
		// Posting runs the tracking and onPurchaseCompleted through Engine.app's runnable queue,
		// not on the thread that delivered the purchase.
		Engine.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				manager.trackEvent("IN_APP_PURCAHSE","purchase made of sku " + purchase.getSku() + " with details " + purchase.getDetails());
				manager.onPurchaseCompleted(purchase, restored);
				
			}
		});
	}
	
	public final void showError(final String text){
		Engine.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				manager.showMessage(text);
			}
		});
	}

}
