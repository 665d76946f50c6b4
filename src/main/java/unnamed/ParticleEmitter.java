package unnamed;

/**
 * A particle emitter cut down to what GameResultDialog names: each update emits a number of
 * particles within its params' spawn range. (No dialog creates one yet.)
 */
public class ParticleEmitter {
    public static class ParticleParams {
        public float spawnLow, spawnHigh;
    }

    public final ParticleParams params = new ParticleParams();
    public float emitted;

    public static void setSpawnRange(ParticleParams params, float low, float high) {
        params.spawnLow = low;
        params.spawnHigh = high;
    }

    public void update() {
        emitted += params.spawnLow + (params.spawnHigh - params.spawnLow) * (float) Math.random();
    }
}
