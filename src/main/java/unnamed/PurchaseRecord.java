package unnamed;

/**
 * A purchase reported by the store: the product bought and the store's details of it.
 */
public class PurchaseRecord {
    public final String sku, details;

    public PurchaseRecord(String sku, String details) {
        this.sku = sku;
        this.details = details;
    }

    public String getSku() {
        return sku;
    }

    public String getDetails() {
        return details;
    }
}
