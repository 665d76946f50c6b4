package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Pixels held in memory (the engine's pixmap). getPixels returns the live buffer from its start,
 * RGBA8888 (4 bytes a pixel) or RGB565 (2 bytes); drawing goes through a Bitmap of the same format
 * and back.
 */
public class Surface {
    public enum PixelFormat {
        RGB565, RGBA8888
    }

    public enum BlendMode {
        None, SourceOver
    }

    public final int width, height;
    public final PixelFormat format;
    public final ByteBuffer pixels;
    public BlendMode blendMode = BlendMode.SourceOver;
    public Color color = new Color(0, 0, 0, 0);

    public Surface(int width, int height, PixelFormat format) {
        this.width = width;
        this.height = height;
        this.format = format;
        pixels = ByteBuffer.allocateDirect(width * height * (format == PixelFormat.RGBA8888 ? 4 : 2));
    }

    public Surface(ResourceLocation file) {
        this(decode(file));
    }

    Surface(Bitmap bitmap) {
        this(bitmap.getWidth(), bitmap.getHeight(), PixelFormat.RGBA8888);
        copyFrom(bitmap.copy(Bitmap.Config.ARGB_8888, false));
    }

    static Bitmap decode(ResourceLocation file) {
        Bitmap bitmap;
        try (InputStream in = file.read()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new RuntimeException("Cannot read image " + file.path(), e);
        }
        if (bitmap == null) {
            throw new RuntimeException("Not an image: " + file.path());
        }
        return bitmap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public PixelFormat getFormat() {
        return format;
    }

    public ByteBuffer getPixels() {
        pixels.rewind();
        return pixels;
    }

    public void setBlendMode(BlendMode blendMode) {
        this.blendMode = blendMode;
    }

    /**
     * Sets the colour that fill() fills with.
     */
    public void setColor(Color color) {
        this.color = color;
    }

    /**
     * Fills the whole surface with the colour given to setColor, blended by the blend mode.
     */
    public void fill() {
        Bitmap bitmap = toBitmap();
        new Canvas(bitmap).drawColor(color.toArgb(1), blendMode == BlendMode.None ? PorterDuff.Mode.SRC : PorterDuff.Mode.SRC_OVER);
        copyFrom(bitmap);
    }

    /**
     * Copies the source rectangle of src into the destination rectangle, scaling it to fit.
     */
    public void drawPixmap(Surface src, int srcX, int srcY, int srcWidth, int srcHeight, int dstX, int dstY, int dstWidth,
                           int dstHeight) {
        Bitmap bitmap = toBitmap();
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (blendMode == BlendMode.None) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }
        new Canvas(bitmap).drawBitmap(src.toBitmap(), new Rect(srcX, srcY, srcX + srcWidth, srcY + srcHeight),
                new Rect(dstX, dstY, dstX + dstWidth, dstY + dstHeight), paint);
        copyFrom(bitmap);
    }

    /**
     * Releases the pixels; the surface is not used afterwards.
     */
    public void dispose() {
        pixels.clear();
        pixels.limit(0);
    }

    /**
     * A mutable Bitmap holding a copy of the pixels.
     */
    public Bitmap toBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                format == PixelFormat.RGBA8888 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        ByteBuffer copy = pixels.duplicate();
        copy.rewind();
        bitmap.copyPixelsFromBuffer(copy);
        return bitmap;
    }

    final void copyFrom(Bitmap bitmap) {
        pixels.rewind();
        bitmap.copyPixelsToBuffer(pixels);
        pixels.rewind();
    }
}
