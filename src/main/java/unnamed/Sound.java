package unnamed;

import android.media.SoundPool;

/**
 * A short sound that can play several times at once.
 */
public class Sound {
    public final SoundPool pool;
    public final int soundId;

    public Sound(SoundPool pool, int soundId) {
        this.pool = pool;
        this.soundId = soundId;
    }

    /**
     * Returns the id of the new play.
     */
    public long play() {
        return play(1);
    }

    public long play(float volume) {
        return pool.play(soundId, volume, volume, 1, 0, 1);
    }

    public void dispose() {
        pool.unload(soundId);
    }
}
