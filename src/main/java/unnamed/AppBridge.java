package unnamed;

/**
 * What the game asks of the Android side: ads, toasts, dialogs, links, e-mail and sharing.
 * MainActivity implements it; GameContext holds it and calls it.
 */
public interface AppBridge {
    void onPauseAds();

    void onResumeAds();

    AdSlot getNativeAd();

    void showToast(String message);

    void refreshNativeAd();

    void showBanner();

    boolean isBannerVisible();

    void hideBanner();

    String getDeviceInfo();

    boolean isNetworkAvailable();

    void showAlert(String message, String title);

    void showConfirm(String message, boolean finishOnYes);

    boolean isRewardAvailable(boolean force);

    void showRewardedAd(boolean force, Toggleable callback);

    void showInterstitialAd(boolean freeze);

    boolean openLink(String route);

    String getAppVersion();

    void sendFeedbackEmail(String emailId, String problem, String message);

    void shareApp();

    void openStorePage(String packageName);

    /**
     * Called once the game has finished loading: starts the full-screen ads and the online and
     * update checks.
     */
    void onInitializationComplete();
}
