package unnamed;

/**
 * Hears how a rewarded video ended: watched or skipped, or none could be shown.
 */
public interface Toggleable {
    void onVideoEnded(boolean skipped);
    void onVideoFailed();
}
