package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of tweens and groups: a sequence plays its children one after another, a parallel
 * group plays them together. beginGroup/endGroup nest a parallel group in the group being built.
 * Every iteration of a repeating sequence replays its children forwards.
 */
public final class ActionSequence extends BaseTween<ActionSequence> {
    private final boolean parallel;
    private final List<BaseTween<?>> children = new ArrayList<>();
    /** The group that add() fills, and the group that encloses it. */
    private ActionSequence current = this;
    private ActionSequence parent;
    /** How far into the current iteration the children have been played. */
    private float played;

    private ActionSequence(boolean parallel) {
        this.parallel = parallel;
    }

    public static ActionSequence create() {
        return new ActionSequence(false);
    }

    public static ActionSequence createParallel() {
        return new ActionSequence(true);
    }

    public ActionSequence add(BaseTween<?> tween) {
        current.children.add(tween);
        return this;
    }

    public ActionSequence beginGroup() {
        ActionSequence group = createParallel();
        group.parent = current;
        current.children.add(group);
        current = group;
        return this;
    }

    public ActionSequence endGroup() {
        current = current.parent;
        return this;
    }

    @Override
    void build() {
        // A child in a sequence waits for the ones before it: its delay grows by their length.
        for (BaseTween<?> child : children) {
            child.build();
            if (child.repeatCount < 0) {
                throw new IllegalStateException("A tween that repeats forever cannot be in a sequence");
            }
            float length = child.delay + child.duration * (child.repeatCount + 1)
                    + child.repeatDelay * child.repeatCount;
            if (parallel) {
                duration = Math.max(duration, length);
            } else {
                child.delay += duration;
                duration += length;
            }
        }
    }

    @Override
    void startIteration() {
        played = 0;
        for (BaseTween<?> child : children) {
            child.rewind();
        }
    }

    @Override
    void play(float time, boolean backwards) {
        // At the end of the iteration every child is run to its end, whatever rounding left.
        float delta = time >= duration ? Float.POSITIVE_INFINITY : time - played;
        played = time;
        for (BaseTween<?> child : children) {
            if (killed) {
                return;
            }
            child.update(delta);
        }
    }

    @Override
    boolean targets(Object target) {
        for (BaseTween<?> child : children) {
            if (child.targets(target)) {
                return true;
            }
        }
        return false;
    }

    @Override
    void kill() {
        super.kill();
        for (BaseTween<?> child : children) {
            child.kill();
        }
    }
}
