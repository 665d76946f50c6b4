/*
 * Maps integer tween type codes to the float channels of an AdSlot, so a tween engine can read and
 * write them. getValues fills the array and returns how many entries it used, and setValues writes
 * the same entries back in the same order. Codes 1 to 8 cover position, center, scale, rotation,
 * alpha, RGB, Y alone and X alone.
 */
package unnamed;

public class ActorValueAccessor implements PropertyAccessor<AdSlot> {
    @Override
    public int getValues(AdSlot target, int tweenType, float[] returnValues) {
        // Returns the channel count (1, 2 or 3), or -1 for an unknown code; for code 6 the
        // caller's array must hold at least three floats.
        switch (tweenType) {
            case 1:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                return 2;
            case 2:
                // The center is derived as x plus half the width: x 10 with width 40 gives 30, and
                // case 2 of setValues subtracts the half-width again, so writing 30 restores x 10.
                returnValues[0] = target.getX() + target.getWidth() / 2;
                returnValues[1] = target.getY() + target.getHeight() / 2;
                return 2;
            case 3:
                returnValues[0] = target.getScaleX();
                returnValues[1] = target.getScaleY();
                return 2;
            case 4:
                returnValues[0] = target.getRotation();
                return 1;
            case 5:
                returnValues[0] = target.getColor().alpha;
                return 1;
            case 6:
                returnValues[0] = target.getColor().r;
                returnValues[1] = target.getColor().g;
                returnValues[2] = target.getColor().b;
                return 3;
            case 7:
                returnValues[0] = target.getY();
                return 1;
            case 8:
                returnValues[0] = target.getX();
                return 1;
            default:
                return -1;
        }
    }

    @Override
    public void setValues(AdSlot target, int tweenType, float[] newValues) {
        // Unknown codes are ignored, with no error and no change to the target.
        switch (tweenType) {
            case 1:
                target.setPosition(newValues[0], newValues[1]);
                break;
            case 2:
                target.setPosition(newValues[0] - target.getWidth() / 2, newValues[1] - target.getHeight() / 2);
                break;
            case 3:
                target.setScale(newValues[0], newValues[1]);
                break;
            case 4:
                target.setRotation(newValues[0]);
                break;
            case 5:
                // Only alpha changes here; the current RGB values are kept, and the color is
                // handed back through setColor.
                Color c = target.getColor();
                c.set(c.r, c.g, c.b, newValues[0]);
                target.setColor(c);
                break;
            case 6:
                c = target.getColor();
                c.set(newValues[0], newValues[1], newValues[2], c.alpha);
                target.setColor(c);
                break;
            case 7:
                target.setY(newValues[0]);
                break;
            case 8:
                target.setX(newValues[0]);
                break;
        }
    }
}
