/*
 * Drives ActionSequence through a TweenManager in fixed time steps and checks three things: the
 * order and count of callback events, that a delay holds back completion, and that sequence steps
 * take turns while group and parallel members run together. The tweens move Counter fields through
 * PositionAccessor, with tween types 1 and 2 showing up as first and second.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class ActionSequenceTest {
    private final TweenManager manager = new TweenManager();
    private final Counter counter = new Counter();
    private final List<Integer> events = new ArrayList<>();
    private final TweenCallback record = (type, source) -> events.add(type);

    @Before
    public void register() {
        // Tween.build looks the accessor up by the target's class and throws IllegalStateException
        // when none is found, so Counter tweens need this registration before they start.
        Tween.registerAccessor(Counter.class, new PositionAccessor());
    }

    @Test
    public void eventsArriveInOrderOnceAndDefaultIsCompleteOnly() {
        // Trigger mask 255 lets every event bit reach record, while the inner tween keeps the
        // default and sends only COMPLETE, negated to tell the two apart; 30 steps of 0.1 s is
        // well past the 0.5 s delay plus the 1 s tween.
        ActionSequence.create()
                .add(Tween.to(counter, 1, 1f).toValue(10).onComplete((type, source) -> events.add(-type)))
                .delay(0.5f).setCallbackTriggers(255).onComplete(record).start(manager);
        for (int i = 0; i < 30; i++) {
            manager.update(0.1f);
        }
        assertEquals(List.of(TweenCallback.BEGIN, TweenCallback.START, -TweenCallback.COMPLETE,
                TweenCallback.END, TweenCallback.COMPLETE), events);
    }

    @Test
    public void emptyDelayedSequenceCompletesOnceAfterItsDelay() {
        // With no steps the sequence lasts only its 0.5 s delay: the first 0.25 s step fires
        // nothing, the second reaches the delay, and the extra 1 s step checks that COMPLETE is
        // not sent twice.
        ActionSequence.create().delay(0.5f).onComplete(record).start(manager);
        manager.update(0.25f);
        assertEquals(List.of(), events);
        manager.update(0.25f);
        manager.update(1f);
        assertEquals(List.of(TweenCallback.COMPLETE), events);
    }

    @Test
    public void sequenceTakesTurnsParallelAndGroupRunTogether() {
        Counter other = new Counter();
        Counter third = new Counter();
        ActionSequence.create().add(Tween.to(counter, 1, 1f).toValue(10))
                .beginGroup().add(Tween.to(counter, 2, 1f).toValue(10)).add(Tween.to(other, 1, 1f).toValue(10))
                .endGroup().start(manager);
        ActionSequence.createParallel().add(Tween.to(third, 1, 1f).toValue(10))
                .add(Tween.to(third, 2, 1f).toValue(10)).start(manager);
        // At 0.5 s the first step is halfway (5), the group has not begun (0), and both parallel
        // tweens on third are halfway (5).
        manager.update(0.5f);
        assertEquals(5, counter.first, 1e-4);
        assertEquals(0, counter.second, 1e-4);
        assertEquals(5, third.first, 1e-4);
        assertEquals(5, third.second, 1e-4);
        // At 1.5 s in total, the first step has ended at 10 and the group has run 0.5 s, so
        // counter.second and other.first are both at 5.
        manager.update(1f);
        assertEquals(10, counter.first, 1e-4);
        assertEquals(5, counter.second, 1e-4);
        assertEquals(5, other.first, 1e-4);
    }
}
