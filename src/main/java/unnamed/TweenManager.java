package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the started tweens and sequences: update advances them all and drops the finished and
 * killed ones. Tweens started during an update (from a callback) run from the next one.
 */
public final class TweenManager {
    final List<BaseTween<?>> running = new ArrayList<>();

    public void update(float deltaSeconds) {
        for (BaseTween<?> tween : new ArrayList<>(running)) {
            tween.update(deltaSeconds);
        }
        running.removeIf(tween -> tween.finished || tween.killed);
    }

    /** Kills the tweens and sequences running on target, so that a new tween replaces them. */
    public void killTarget(Object target) {
        for (BaseTween<?> tween : running) {
            if (tween.targets(target)) {
                tween.kill();
            }
        }
    }

    /** Kills every running tween and sequence. */
    public void clear() {
        for (BaseTween<?> tween : running) {
            tween.kill();
        }
    }
}
