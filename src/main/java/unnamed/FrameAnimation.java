/*
 * A drawable ad slot that plays image regions through an Animation, advancing by the frame delta
 * on each draw or getCurrentFrame call. In modes other than NORMAL and REVERSED, once the sequence
 * would finish it shows the last frame for holdDuration seconds, then restarts from elapsed time
 * zero. Because both draw and getCurrentFrame call advance, calling both in one frame advances
 * time twice.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class FrameAnimation extends AdSlot {
    public final Animation frameSequence;
    public final ImageRegion[] frames;
    public int lastIndex;
    public float elapsedTime;
    public boolean holding;
    public float holdDuration = 1;
    public float segmentTime = 0;

    /**
     * Advances first, then returns the last frame while holding, otherwise the key frame at
     * elapsedTime.
     */
    public ImageRegion getCurrentFrame(){
        advance();
        ImageRegion output = null;


        if(holding){
            if(lastIndex>=0) {
                output = frames[lastIndex];
            }
        }else{
            output = frameSequence.getKeyFrame(elapsedTime);
        }
        return output;

    }
    public void setFrameDuration(float frameDuration){
        frameSequence.setFrameDuration(frameDuration);
    }

    public void setPlayMode(Tween.Interpolation playMode){
        frameSequence.setPlayMode(playMode);
    }

    public void setHoldDuration(float holdDuration){
        this.holdDuration = holdDuration;
    }

    public final void advance(){
        // Looking one delta ahead starts the hold on the step that would pass the end, not a step
        // late.
        if(!holding && frameSequence.isAnimationFinished(elapsedTime+  Engine.graphics.getDeltaTime())) {
            // once the sequence finishes, hold the last frame unless the mode plays only once
            if(frameSequence.getPlayMode() != Tween.Interpolation.NORMAL && frameSequence.getPlayMode() != Tween.Interpolation.REVERSED) {
                holding = true;
                segmentTime = 0;
            }
        }

        if(!holding) {
            elapsedTime +=  Engine.graphics.getDeltaTime();
        }else{
            segmentTime +=  Engine.graphics.getDeltaTime();
            // Example: holdDuration 1 with 0.016 s deltas holds for about 63 calls, then
            // elapsedTime resets to 0 so playback restarts at the first key frame.
            if(segmentTime>=holdDuration){
                holding = false;
                elapsedTime = 0;
            }
        }
    }

    @Override
    public void draw(Batch batch) {
        advance();

        if(lastIndex>=0) {
            // Uses the slot's position, origin, size, scale and rotation, so transforms set on the
            // slot apply to every frame.
            batch.draw(holding ? frames[lastIndex] :frameSequence.getKeyFrame(elapsedTime), getX(),  getY(), getOriginX(), getOriginY(),  getWidth(), getHeight(),  getScaleX(),  getScaleY(), getRotation());
        }
    }


    /**
     * The chained constructors default to 0.1 s per frame and LOOP mode.
     */
    public FrameAnimation(ImageRegion...frames) {
        this(new ArrayList<ImageRegion>(Arrays.asList(frames)));
    }

    public FrameAnimation(ArrayList<ImageRegion> frames){
        this(0.1f, frames);
    }

    public FrameAnimation(float frameDuration, ArrayList<ImageRegion> frames){
        this(frameDuration, frames, Tween.Interpolation.LOOP);
    }

    public FrameAnimation(float frameDuration, ArrayList<ImageRegion> frames, Tween.Interpolation playMode){
        // frames must be non-empty, since the first region seeds the slot and its size.
        super(frames.get(0));
        this.frames = new ImageRegion[frames.size()];
        for(int i=0;i < frames.size();i++){
            this.frames[i] = frames.get(i);
        }
        frameSequence = new Animation(frameDuration, this.frames);
        frameSequence.setPlayMode(playMode);
        // lastIndex marks the frame shown while holding.
        lastIndex = this.frames.length-1;
        // Size comes from the first frame only; every frame is drawn at this width and height.
        setSize(this.frames[0].getRegionWidth(),this.frames[0].getRegionHeight());
    }
}
