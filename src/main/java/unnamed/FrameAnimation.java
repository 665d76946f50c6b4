package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class FrameAnimation extends y20 {
    public final o20<b30> frameSequence;
    public final b30[] frames;
    public int lastIndex;
    public float elapsedTime;
    /**
     * True during the hold phase, when frames[lastIndex] is used instead of the sequence frame.
     */
    public boolean playing;
    /**
     * This is the value segmentTime must reach to end the hold. After that, elapsedTime restarts
     * from 0.
     */
    public float speed = 1;
    public float segmentTime = 0;

    public b30 getCurrentFrame(){
        advance();
        b30 output = null;


        if(playing){
            if(lastIndex>0) {
                output = frames[lastIndex];
            }
        }else{
            output = frameSequence.a(elapsedTime);
        }
        return output;

    }
    public void setFrameDuration(float frameDuration){
        frameSequence.e(frameDuration);
    }

    public void setPlayMode(o20.b playMode){
        frameSequence.g(playMode);
    }

    public void setSpeed(float speed){
        this.speed = speed;
    }

    public final void advance(){
        if(!playing && frameSequence.d(elapsedTime+  jz.b.d())) {
            // once the sequence finishes, hold the last frame unless the mode plays only once
            if(frameSequence.c() != o20.b.NORMAL && frameSequence.c() != o20.b.REVERSED) {
                playing = true;
                segmentTime = 0;
            }
        }

        // Each call advances exactly one of elapsedTime and segmentTime.
        if(!playing) {
            elapsedTime +=  jz.b.d();
        }else{
            segmentTime +=  jz.b.d();
            if(segmentTime>=speed){
                playing = false;
                elapsedTime = 0;
            }
        }
    }

    @Override
    public void r(p20 batch) {
        // Both drawing and getCurrentFrame advance the state, so calling both in one tick advances
        // it twice.
        advance();

        if(lastIndex>0) {
            batch.w(playing ? frames[lastIndex] :frameSequence.a(elapsedTime), C(),  D(), v(), w(),  B(), u(),  y(),  z(), x());
        }
    }


    public FrameAnimation(b30...frames) {
        this(new ArrayList<b30>(Arrays.asList(frames)));
    }

    public FrameAnimation(ArrayList<b30> frames){
        // The default frame duration is 0.1.
        this(0.1f, frames);
    }

    public FrameAnimation(float frameDuration, ArrayList<b30> frames){
        // The default play mode is LOOP.
        this(frameDuration, frames, o20.b.LOOP);
    }

    public FrameAnimation(float frameDuration, ArrayList<b30> frames, o20.b playMode){
        // frames must not be empty, because frames.get(0) throws otherwise.
        super(frames.get(0));
        // Copies the list into an array, so later changes to the list do not affect the animation.
        this.frames = new b30[frames.size()];
        for(int i=0;i < frames.size();i++){
            this.frames[i] = frames.get(i);
        }
        frameSequence = new o20<b30>(frameDuration, this.frames);
        frameSequence.g(playMode);
        lastIndex = this.frames.length-1;
        S(this.frames[0].c(),this.frames[0].b());
    }
}
