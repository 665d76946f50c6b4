/*
 * Hands out Sound and Music objects, each wrapping the id of a sound loaded from the file's path
 * into the same pool.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Makes sounds and music from files; both play through one SoundPool.
 */
public class Audio {
    /**
     * At most eight streams play at once, shared by all sounds and music.
     */
    public final SoundPool pool = new SoundPool.Builder().setMaxStreams(8)
            .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();

    public Sound newSound(ResourceLocation file) {
        return new Sound(pool, pool.load(file.file().getPath(), 1));
    }

    public Music newMusic(ResourceLocation file) {
        return new Music(pool, pool.load(file.file().getPath(), 1));
    }
}
