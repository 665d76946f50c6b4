package unnamed;

/**
 * Told once an ad has loaded.
 */
public interface AdLoadListener {
    void onAdLoaded();
}
