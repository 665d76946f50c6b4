package unnamed;

/**
 * A nine-patch as a Drawable2, so that an ImageActor shows it; its own size is the image's.
 */
public class NinePatchDrawable implements Drawable2 {
    public final NinePatch patch;

    public NinePatchDrawable(NinePatch patch) {
        this.patch = patch;
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        patch.draw(batch, x, y, width, height);
    }

    @Override
    public float getMinWidth() {
        return patch.totalWidth;
    }

    @Override
    public float getMinHeight() {
        return patch.totalHeight;
    }
}
