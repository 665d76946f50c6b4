/*
 * Reads and writes one float field of a Counter through the property-accessor interface: tween
 * type 1 selects first and type 2 selects second.
 */
package unnamed;

public class PositionAccessor implements PropertyAccessor<Counter> {

    @Override
    public int getValues(Counter target, int tweenType, float[] returnValues) {
        // Returns how many values were written: 1 for a known type and -1 for any other, which
        // leaves returnValues untouched.
        switch (tweenType) {
            case 1:
                returnValues[0] = target.first;
                return 1;
            case 2:
                returnValues[0] = target.second;
                return 1;
            default:
                return -1;
        }
    }

    @Override
    public void setValues(Counter target, int tweenType, float[] newValues) {
        // Only newValues[0] is read, and unknown tween types change nothing.
        switch (tweenType) {
            case 1:
                target.first = newValues[0];
                break;
            case 2:
                target.second = newValues[0];
                break;
        }
    }
}
