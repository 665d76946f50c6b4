package unnamed;

/**
 * The engine's sprite: a texture region with position, size, origin, scale, rotation and colour.
 * The origin starts at the centre. Subclasses (GroupSprite, FrameAnimation) override the mutators
 * and draw, so setScale(float) goes through setScale(float, float).
 */
public class AdSlot extends ImageRegion {
    public float x, y, width, height, originX, originY, rotation, scaleX = 1, scaleY = 1;
    public final Color color = new Color(1, 1, 1, 1);

    public AdSlot(ImageRegion region) {
        super(region);
        setSize(region.regionWidth, region.regionHeight);
        pack();
    }

    public AdSlot(Texture texture) {
        this(new ImageRegion(texture));
    }

    public AdSlot(AdSlot sprite) {
        super(sprite);
        x = sprite.x;
        y = sprite.y;
        width = sprite.width;
        height = sprite.height;
        originX = sprite.originX;
        originY = sprite.originY;
        rotation = sprite.rotation;
        scaleX = sprite.scaleX;
        scaleY = sprite.scaleY;
        setColor(sprite.color);
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /**
     * Moves the origin to the centre, so scaling and rotation keep the sprite in place.
     */
    public void pack() {
        setOrigin(width / 2, height / 2);
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public float getRotation() {
        return rotation;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setScale(float scale) {
        setScale(scale, scale);
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color.set(color.r, color.g, color.b, color.alpha);
    }

    public void setAlpha(float alpha) {
        color.alpha = alpha;
    }

    /**
     * Sets whether the image is drawn mirrored horizontally and vertically, in place.
     */
    public void setFlipped(boolean flipX, boolean flipY) {
        this.flipX = flipX;
        this.flipY = flipY;
    }

    /**
     * Whether the image is drawn mirrored horizontally.
     */
    public boolean isFlipX() {
        return flipX;
    }

    /**
     * Mirrors the image again along each axis given as true.
     */
    public void flip(boolean x, boolean y) {
        flipX ^= x;
        flipY ^= y;
    }

    /**
     * The axis-aligned box around the sprite as drawn, scale and rotation included; a sprite at scale
     * 0 covers no area.
     */
    public Bounds getBounds() {
        double radians = Math.toRadians(rotation), cos = Math.cos(radians), sin = Math.sin(radians);
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int corner = 0; corner < 4; corner++) {
            float localX = ((corner & 1) * width - originX) * scaleX;
            float localY = ((corner >> 1) * height - originY) * scaleY;
            float worldX = (float) (x + originX + localX * cos - localY * sin);
            float worldY = (float) (y + originY + localX * sin + localY * cos);
            minX = Math.min(minX, worldX);
            minY = Math.min(minY, worldY);
            maxX = Math.max(maxX, worldX);
            maxY = Math.max(maxY, worldY);
        }
        return new Bounds(minX, minY, maxX - minX, maxY - minY);
    }

    public void draw(Batch batch) {
        float alpha = batch.getColor().alpha;
        batch.getColor().alpha = alpha * color.alpha;
        batch.draw(this, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
        batch.getColor().alpha = alpha;
    }
}
