/*
 * Checks single tweens on Counter through PositionAccessor, where type 1 moves first and type 2
 * moves second. The tests cover delay, easing, repeat, yoyo, an endless yoyo and a waypoint path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class TweenTest {
    private final TweenManager manager = new TweenManager();
    // A subclass, as the sprites are: the accessor is found through the superclass.
    private final Counter counter = new Counter() {};

    @Before
    public void register() {
        Tween.registerAccessor(Counter.class, new PositionAccessor());
    }

    @Test
    public void startsAfterDelayFromCurrentValueAndEasesToTarget() {
        Tween.to(counter, 1, 1f).delay(0.5f).toValue(10).start(manager);
        manager.update(0.25f);
        // The value set during the delay becomes the start, so the tween runs from 2 to 10.
        counter.first = 2;
        manager.update(0.5f);
        // Quadratic in-out: a quarter of the time covers 2 * 0.25^2 = 1/8 of the way.
        assertEquals(3, counter.first, 1e-4);
        manager.update(1f);
        assertEquals(10, counter.first, 1e-4);
    }

    @Test
    public void repeatReplaysYoyoComesBackForeverKeepsGoing() {
        Counter yoyo = new Counter();
        Tween.to(counter, 1, 1f).toValue(10).repeat(1, 0).start(manager);
        Tween.to(yoyo, 1, 1f).toValue(10).repeatYoyo(1, 0).start(manager);
        Tween.to(counter, 2, 1f).toValue(10).repeatYoyo(-1, 0).start(manager);
        // At 1.25 s the repeat replays from 0 and is 0.125 of the way, at 1.25, while the yoyo is
        // returning, at 8.75. A second later the repeat ends at 10 and the yoyo is back at 0. The
        // endless type-2 yoyo is then 0.25 into its third run, at 1.25.
        manager.update(1.25f);
        assertEquals(1.25f, counter.first, 1e-4);
        assertEquals(8.75f, yoyo.first, 1e-4);
        manager.update(1f);
        assertEquals(10, counter.first, 1e-4);
        assertEquals(0, yoyo.first, 1e-4);
        assertEquals(1.25f, counter.second, 1e-4);
    }

    @Test
    public void waypointPathPassesThroughWaypointAndEndsOnTarget() {
        // The path passes the waypoint at 30 halfway through and still ends on the target 10.
        Tween.to(counter, 1, 1f).toValue(10).withPoint(30, 0).start(manager);
        manager.update(0.5f);
        assertEquals(30, counter.first, 1e-3);
        manager.update(0.5f);
        assertEquals(10, counter.first, 1e-4);
    }
}
