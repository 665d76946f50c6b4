package unnamed;

import java.util.List;

/**
 * An image actor that plays frames: its image is the animation's key frame for the time it has
 * been acted, by the play mode (NORMAL plays once and holds the last frame).
 */
public class ImageSequenceActor extends ImageActor {
    public final Animation animation;
    public float stateTime;

    public ImageSequenceActor(List<ImageRegion> frames) {
        super(frames.get(0));
        animation = new Animation(1 / 30f, frames.toArray(new ImageRegion[0]));
    }

    public void setPlayMode(Tween.Interpolation playMode) {
        animation.setPlayMode(playMode);
    }

    public void setFrameDuration(float seconds) {
        animation.setFrameDuration(seconds);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        stateTime += delta;
        drawable = animation.getKeyFrame(stateTime);
    }
}
