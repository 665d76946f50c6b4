/*
 * Maps elapsed time to one key frame: the index is stateTime divided by frameDuration, truncated,
 * and the play mode then clamps, reverses, wraps, bounces or picks at random. isAnimationFinished
 * uses the same index for one-shot plays.
 */
package unnamed;

/**
 * A sequence of key frames shown for frameDuration seconds each, played by its play mode.
 */
public class Animation {
    public final ImageRegion[] keyFrames;
    public float frameDuration;
    public Tween.Interpolation playMode = Tween.Interpolation.NORMAL;

    public Animation(float frameDuration, ImageRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    public ImageRegion getKeyFrame(float stateTime) {
        int count = keyFrames.length, frame = (int) (stateTime / frameDuration);
        switch (playMode) {
            case NORMAL:
                // Stays on the last frame once time runs out: with 4 frames of 0.1 s, stateTime
                // 0.75 gives frame 7, shown as index 3.
                return keyFrames[Math.min(count - 1, frame)];
            case REVERSED:
                return keyFrames[Math.max(0, count - 1 - frame)];
            case LOOP_REVERSED:
                return keyFrames[count - 1 - frame % count];
            case LOOP_PINGPONG:
                // One bounce lasts 2·count−2 frames, so the end frames are not doubled: with 4
                // frames, frame 4 shows index 2 and frame 5 index 1. The max keeps the modulus at
                // 1 for a single frame.
                frame %= Math.max(1, count * 2 - 2);
                return keyFrames[frame < count ? frame : count * 2 - 2 - frame];
            case LOOP_RANDOM:
                return keyFrames[MathHelper.random(0, count - 1)];
            default:
                return keyFrames[frame % count];
        }
    }

    public void setFrameDuration(float frameDuration) {
        this.frameDuration = frameDuration;
    }

    public void setPlayMode(Tween.Interpolation playMode) {
        this.playMode = playMode;
    }

    public Tween.Interpolation getPlayMode() {
        return playMode;
    }

    /**
     * True once a one-shot play has passed its last frame.
     */
    public boolean isAnimationFinished(float stateTime) {
        return (int) (stateTime / frameDuration) > keyFrames.length - 1;
    }
}
