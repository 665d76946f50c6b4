package unnamed;

/**
 * Root of Tween and ActionSequence: the clock shared by both. After start, the delay passes, then
 * the first iteration plays; each repeat waits its repeat delay and plays again (backwards on odd
 * iterations when yoyo). Events: BEGIN and START when the delay has passed, START at every later
 * iteration, END at every iteration end, COMPLETE once at the last one. Time only runs forwards.
 */
public abstract class BaseTween<T> {
    float delay;
    /** Length of one iteration; a sequence computes it in build(). */
    float duration;
    int repeatCount;
    float repeatDelay;
    boolean yoyo;
    private TweenCallback callback;
    private int callbackTriggers = TweenCallback.COMPLETE;

    // Clock: time counts from the start of the current phase (delay, iteration or repeat delay).
    private float time;
    private int step;
    private boolean begun, inRepeatDelay;
    boolean finished, killed;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T delay(float seconds) {
        delay = seconds;
        return self();
    }

    /** The callback fires for the trigger events only: COMPLETE unless setCallbackTriggers says more. */
    public T onComplete(TweenCallback callback) {
        this.callback = callback;
        return self();
    }

    /** Bits of TweenCallback events, e.g. 255 for any, 10 for START and COMPLETE. */
    public T setCallbackTriggers(int bits) {
        callbackTriggers = bits;
        return self();
    }

    /** Plays count more iterations (-1: forever), each after delay seconds. */
    public T repeat(int count, float delay) {
        repeatCount = count;
        repeatDelay = delay;
        yoyo = false;
        return self();
    }

    /** As repeat, but every second iteration plays backwards. */
    public T repeatYoyo(int count, float delay) {
        repeat(count, delay);
        yoyo = true;
        return self();
    }

    public T start(TweenManager manager) {
        build();
        manager.running.add(this);
        return self();
    }

    /** Gets ready to run; called once, at start (by the parent for a sequence's children). */
    abstract void build();

    /** Called when an iteration begins, before its START event. */
    abstract void startIteration();

    /** Shows the state at time seconds into the current iteration (0..duration). */
    abstract void play(float time, boolean backwards);

    abstract boolean targets(Object target);

    void kill() {
        killed = true;
    }

    /** Sets the clock back to start, as a repeating sequence does with its children. */
    void rewind() {
        time = 0;
        step = 0;
        begun = inRepeatDelay = finished = false;
    }

    final void update(float delta) {
        time += delta;
        while (!finished && !killed) {
            boolean backwards = yoyo && step % 2 == 1;
            if (!begun) {
                if (time < delay) {
                    return;
                }
                time -= delay;
                begun = true;
                startIteration();
                fire(TweenCallback.BEGIN);
                fire(TweenCallback.START);
            } else if (inRepeatDelay) {
                if (time < repeatDelay) {
                    return;
                }
                time -= repeatDelay;
                inRepeatDelay = false;
                step++;
                startIteration();
                fire(TweenCallback.START);
            } else if (time < duration) {
                play(time, backwards);
                return;
            } else {
                time -= duration;
                play(duration, backwards);
                fire(TweenCallback.END);
                if (step == repeatCount) {
                    finished = true;
                    fire(TweenCallback.COMPLETE);
                } else {
                    inRepeatDelay = true;
                }
            }
        }
    }

    private void fire(int event) {
        if (callback != null && (callbackTriggers & event) != 0 && !killed) {
            callback.onEvent(event, this);
        }
    }
}
