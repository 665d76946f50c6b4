package unnamed;

/**
 * An image cut in nine by four borders (left, right, top, bottom, in pixels). Drawn at any size,
 * the corners keep their size, the edges stretch along them and the middle both ways. Its own
 * size is the whole image's.
 */
public class NinePatch {
    final ImageRegion[] patches = new ImageRegion[9];
    final int left, right, top, bottom;
    public final float totalWidth, totalHeight;

    public NinePatch(ImageRegion region, int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        totalWidth = region.regionWidth;
        totalHeight = region.regionHeight;
        int[] xs = {0, left, region.regionWidth - right}, widths = {left, region.regionWidth - left - right, right};
        int[] ys = {0, top, region.regionHeight - bottom}, heights = {top, region.regionHeight - top - bottom, bottom};
        // Rows go from the image's top, as region pixels do.
        for (int i = 0; i < 9; i++) {
            patches[i] = new ImageRegion(region.texture, region.regionX + Math.max(0, xs[i % 3]),
                    region.regionY + Math.max(0, ys[i / 3]), Math.max(0, widths[i % 3]), Math.max(0, heights[i / 3]));
        }
    }

    public void draw(Batch batch, float x, float y, float width, float height) {
        float[] xs = {x, x + left, x + width - right}, widths = {left, width - left - right, right};
        float[] ys = {y + height - top, y + bottom, y}, heights = {top, height - top - bottom, bottom};
        for (int i = 0; i < 9; i++) {
            ImageRegion patch = patches[i];
            if (patch.regionWidth > 0 && patch.regionHeight > 0 && widths[i % 3] > 0 && heights[i / 3] > 0) {
                batch.draw(patch, xs[i % 3], ys[i / 3], 0, 0, widths[i % 3], heights[i / 3], 1, 1, 0);
            }
        }
    }
}
