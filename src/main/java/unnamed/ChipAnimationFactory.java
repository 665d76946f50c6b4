/*
 * Lets tweens read and write a ChipAnimation's shown money as a single float under type 0.
 */
package unnamed;

/**
 * Tween accessor of ChipAnimation: type 0 is the shown money.
 */
public class ChipAnimationFactory implements PropertyAccessor<ChipAnimation> {
    @Override
    public int getValues(ChipAnimation target, int tweenType, float[] returnValues) {
        // Any other type reads nothing and reports -1; setValues ignores it as well.
        if (tweenType != 0) {
            return -1;
        }
        returnValues[0] = target.value;
        return 1;
    }

    @Override
    public void setValues(ChipAnimation target, int tweenType, float[] newValues) {
        if (tweenType == 0) {
            target.value = newValues[0];
        }
    }
}
