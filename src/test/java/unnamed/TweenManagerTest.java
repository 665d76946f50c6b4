/*
 * Checks how TweenManager handles a callback that kills tweens during update. A half-second
 * ActionSequence fires first; the tweens it kills stop where they are, while tweens started inside
 * the callback survive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;

public class TweenManagerTest {
    private final TweenManager manager = new TweenManager();
    private final Counter counter = new Counter();
    private final Counter other = new Counter();
    private boolean completed;

    @Before
    public void register() {
        // Accessors are registered per class in a static table, so each test registers Counter's
        // before starting tweens.
        Tween.registerAccessor(Counter.class, new PositionAccessor());
    }

    @Test
    public void addTargetKillsItsTweensFromACallback() {
        Tween.to(counter, 1, 1f).toValue(10).onComplete((type, source) -> completed = true).start(manager);
        Tween.to(other, 1, 1f).toValue(10).start(manager);
        ActionSequence.create().delay(0.5f).onComplete((type, source) -> manager.killTarget(counter)).start(manager);
        // At 0.5 seconds the counter is halfway, at 5. The kill stops it there, so its onComplete
        // never runs, while the other tween finishes at 10.
        manager.update(0.5f);
        manager.update(1f);
        assertEquals(5, counter.first, 1e-4);
        assertFalse(completed);
        assertEquals(10, other.first, 1e-4);
    }

    @Test
    public void clearFromACallbackKillsAllButTweensStartedAfterIt() {
        Tween.to(other, 1, 1f).toValue(10).start(manager);
        ActionSequence.create().delay(0.5f).onComplete((type, source) -> {
            // clear stops the other tween at 5, but the tween started right after it runs on and
            // reaches 10 in the next update.
            manager.clear();
            Tween.to(counter, 1, 1f).toValue(10).start(manager);
        }).start(manager);
        manager.update(0.5f);
        manager.update(1f);
        assertEquals(5, other.first, 1e-4);
        assertEquals(10, counter.first, 1e-4);
    }
}
