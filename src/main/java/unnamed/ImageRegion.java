package unnamed;

/**
 * A rectangle of a texture, in pixels with y down from the image's top edge. The flip flags mirror
 * its content when drawn.
 */
public class ImageRegion implements Drawable2 {
    public Texture texture;
    public int regionX, regionY, regionWidth, regionHeight;
    public boolean flipX, flipY;

    public ImageRegion(Texture texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public ImageRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        regionX = x;
        regionY = y;
        regionWidth = width;
        regionHeight = height;
    }

    public ImageRegion(ImageRegion region) {
        this(region.texture, region.regionX, region.regionY, region.regionWidth, region.regionHeight);
        flipX = region.flipX;
        flipY = region.flipY;
    }

    /**
     * Cuts the region into tiles, row by row from the top-left; leftover pixels are dropped.
     */
    public ImageRegion[][] split(int tileWidth, int tileHeight) {
        ImageRegion[][] tiles = new ImageRegion[regionHeight / tileHeight][regionWidth / tileWidth];
        for (int row = 0; row < tiles.length; row++) {
            for (int col = 0; col < tiles[row].length; col++) {
                tiles[row][col] = new ImageRegion(texture, regionX + col * tileWidth, regionY + row * tileHeight, tileWidth,
                        tileHeight);
            }
        }
        return tiles;
    }

    public int getRegionWidth() {
        return regionWidth;
    }

    public int getRegionHeight() {
        return regionHeight;
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        batch.draw(this, x, y, 0, 0, width, height, 1, 1, 0);
    }

    @Override
    public float getMinWidth() {
        return regionWidth;
    }

    @Override
    public float getMinHeight() {
        return regionHeight;
    }
}
