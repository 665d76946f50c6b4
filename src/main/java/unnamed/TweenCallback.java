package unnamed;

/**
 * Receives the events of a tween or sequence. Which events arrive is set by
 * BaseTween.setCallbackTriggers (COMPLETE only by default); type is one of the bits below.
 */
public interface TweenCallback {
    int BEGIN = 1;
    int START = 2;
    int END = 4;
    int COMPLETE = 8;

    void onEvent(int type, BaseTween<?> source);
}
