package unnamed;

import android.media.SoundPool;

/**
 * A piece of music: one play at a time that can loop, pause and change volume.
 */
public class Music {
    public final SoundPool pool;
    public final int soundId;
    public int streamId;
    public boolean looping, playing;
    public float volume = 1;

    public Music(SoundPool pool, int soundId) {
        this.pool = pool;
        this.soundId = soundId;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (playing) {
            pool.setLoop(streamId, looping ? -1 : 0);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Starts the music, or continues it after pause().
     */
    public void play() {
        if (streamId != 0) {
            pool.resume(streamId);
        } else {
            streamId = pool.play(soundId, volume, volume, 1, looping ? -1 : 0, 1);
        }
        playing = true;
    }

    public void pause() {
        pool.pause(streamId);
        playing = false;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        pool.setVolume(streamId, volume, volume);
    }

    public void dispose() {
        pool.stop(streamId);
        pool.unload(soundId);
    }
}
