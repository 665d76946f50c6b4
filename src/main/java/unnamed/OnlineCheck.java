package unnamed;

/**
 * The answer of AppServices.checkOnline.
 */
public interface OnlineCheck {
    interface Callback {
        /**
         * The device has no network.
         */
        void onOffline();
    }
}
