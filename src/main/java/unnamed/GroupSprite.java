package unnamed;

public class GroupSprite extends AdSlot {

    public AdSlot main;
    public AdSlot left;
    public AdSlot right;

    public GroupSprite(AdSlot main, AdSlot mainSprite, AdSlot left, AdSlot right) {
        // The superclass receives main, while the field holds the separate mainSprite.
        super(main);
        this.main = mainSprite;

        this.left = left;
        this.right = right;

        left.N();
        right.N();
    }

    /**
     * Each override also forwards to main, so main mirrors this sprite's values.
     */
    @Override
    public void M(float x, float y) {
        super.M(x, y);
        this.main.M(x, y);
    }

    @Override
    public void N() {
        super.N();

        this.main.N();
    }

    @Override
    public void P(float x, float y) {
        super.P(x, y);
        this.main.P(x, y);
    }

    @Override
    public void R(float width, float height) {
        super.R(width, height);
        this.main.R(width, height);
    }

    /**
     * Overwrites the child's P and R values on every draw, so values set on left or right
     * elsewhere do not persist.
     */
    public final void placeChild(p20 b, AdSlot child, float offsetX, float offsetY, float scaleX, float scaleY) {
        child.P(offsetX, offsetY);
        child.R(scaleX, scaleY);

        child.r(b);
    }

    public void setUniformSize(float size) {
        R(size, size);
    }

    @Override
    public void r(p20 b) {
        super.r(b);

        // Left is offset -20 and +105, right +20 and +103 from C() and D(); main is drawn last,
        // over both.
        placeChild(b, left, C() - 20 + (B() - left.B()) / 2, D() + 105, y(), z());
        placeChild(b, right, C() + 20 + (B() - right.B()) / 2, D() + 103, y(), z());

        main.r(b);
    }
}
