package unnamed;

/**
 * An actor showing an image (a region, a sprite, a nine-patch) stretched over its box. It starts
 * at the image's own size.
 */
public class ImageActor extends Actor {
    public Drawable2 drawable;

    public ImageActor(Drawable2 drawable) {
        this.drawable = drawable;
        setSize(drawable.getMinWidth(), drawable.getMinHeight());
    }

    public ImageActor(Texture texture) {
        this(new ImageRegion(texture));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color tint = batch.getColor();
        float alpha = tint.alpha;
        tint.alpha = color.alpha * parentAlpha;
        drawable.draw(batch, x, y, width, height);
        tint.alpha = alpha;
    }
}
