package unnamed;

import android.graphics.Bitmap;

/**
 * An image decoded into a Bitmap, drawn through ImageRegion and Batch.
 */
public class Texture {
    public enum FilterMode {
        Nearest, Linear
    }

    public final Bitmap bitmap;
    /**
     * True once a Linear filter is set: the batch then draws it smoothly when scaled.
     */
    public boolean linear;

    public Texture(ResourceLocation file) {
        bitmap = Surface.decode(file);
    }

    public Texture(Surface surface) {
        bitmap = surface.toBitmap();
    }

    public void setFilter(FilterMode minFilter, FilterMode magFilter) {
        linear = minFilter == FilterMode.Linear || magFilter == FilterMode.Linear;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
