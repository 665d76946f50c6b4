package unnamed;

import java.util.Random;

/**
 * Random numbers within a range.
 */
public final class MathHelper {
    public static final Random random = new Random();

    /**
     * A whole number from start to end, both included.
     */
    public static int random(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }

    public static float random(float start, float end) {
        return start + random.nextFloat() * (end - start);
    }
}
