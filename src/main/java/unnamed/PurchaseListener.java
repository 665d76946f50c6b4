/*
 * Callbacks for setup success or error, a completed, failed or cancelled purchase, and restored
 * purchases.
 */
package unnamed;

/**
 * Receives the purchase manager's events.
 */
public interface PurchaseListener {
    void onInstalled();

    void onInstallError(Throwable error);

    void onPurchase(PurchaseRecord purchase);

    void onPurchaseError(Throwable error);

    void onPurchaseCanceled();

    void onRestore(PurchaseRecord[] purchases);
}
