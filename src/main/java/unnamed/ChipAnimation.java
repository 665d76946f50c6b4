package unnamed;

/**
 * The money shown while a payment counts up or down (tween type 0, ChipAnimationFactory).
 */
public class ChipAnimation {
    public float value;

    public ChipAnimation(long money) {
        value = money;
    }
}
