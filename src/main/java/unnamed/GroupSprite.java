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

        left.pack();
        right.pack();
    }

    /**
     * Each override also forwards to main, so main mirrors this sprite's values.
     */
    @Override
    public void setOrigin(float x, float y) {
        super.setOrigin(x, y);
        this.main.setOrigin(x, y);
    }

    @Override
    public void pack() {
        super.pack();

        this.main.pack();
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        this.main.setPosition(x, y);
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
        super.setScale(scaleX, scaleY);
        this.main.setScale(scaleX, scaleY);
    }

    /**
     * Overwrites the child's position and scale on every draw, so values set on left or right
     * elsewhere do not persist.
     */
    public final void placeChild(Batch b, AdSlot child, float offsetX, float offsetY, float scaleX, float scaleY) {
        child.setPosition(offsetX, offsetY);
        child.setScale(scaleX, scaleY);

        child.draw(b);
    }

    public void setUniformScale(float scale) {
        setScale(scale, scale);
    }

    @Override
    public void draw(Batch b) {
        super.draw(b);

        // Left is offset -20 and +105, right +20 and +103 from getX() and getY(); main is drawn last,
        // over both.
        placeChild(b, left, getX() - 20 + (getWidth() - left.getWidth()) / 2, getY() + 105, getScaleX(), getScaleY());
        placeChild(b, right, getX() + 20 + (getWidth() - right.getWidth()) / 2, getY() + 103, getScaleX(), getScaleY());

        main.draw(b);
    }
}
