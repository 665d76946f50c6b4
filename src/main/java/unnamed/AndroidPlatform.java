package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The store's purchase manager, as a stand-in: no store is reached from here, so every purchase
 * answers unpaid (cancelled), later on the main looper as a store would. Only a test's own call
 * may set paid.
 */
public class AndroidPlatform {
    public static boolean paid;
    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PurchaseListener observer;

    public AndroidPlatform(Activity activity) {
        this.activity = activity;
    }

    public void install(PurchaseListener observer) {
        this.observer = observer;
        handler.post(observer::onInstalled);
    }

    public void purchase(final String sku) {
        handler.post(() -> {
            if (paid) {
                observer.onPurchase(new PurchaseRecord(sku, "paid in a test"));
            } else {
                observer.onPurchaseCanceled();
            }
        });
    }
}
