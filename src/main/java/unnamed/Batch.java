package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws texture regions onto the game view's frame canvas. Coordinates are world units with y up;
 * the canvas has y down, so each draw is mapped. GameContext begins it before a frame is drawn.
 */
public class Batch {
    public final Color color = new Color(1, 1, 1, 1);
    public Canvas canvas;
    public final Paint paint = new Paint();
    public final Rect src = new Rect();
    public final RectF dst = new RectF();

    public void begin() {
        canvas = Engine.graphics.canvas;
    }

    public void end() {
        canvas = null;
    }

    public Color getColor() {
        return color;
    }

    /**
     * Draws a region at (x, y), scaled and rotated (degrees, counter-clockwise) about the origin,
     * which is relative to (x, y). The batch colour's alpha applies.
     */
    public void draw(ImageRegion region, float x, float y, float originX, float originY, float width, float height,
                     float scaleX, float scaleY, float rotation) {
        canvas.save();
        canvas.translate(x + originX, canvas.getHeight() - (y + originY));
        canvas.rotate(-rotation);
        canvas.scale(scaleX, scaleY);
        dst.set(-originX, originY - height, width - originX, originY);
        if (region.flipX || region.flipY) {
            canvas.scale(region.flipX ? -1 : 1, region.flipY ? -1 : 1, dst.centerX(), dst.centerY());
        }
        src.set(region.regionX, region.regionY, region.regionX + region.regionWidth, region.regionY + region.regionHeight);
        paint.setAlpha(Math.round(255 * Math.max(0, Math.min(1, color.alpha))));
        paint.setFilterBitmap(region.texture.linear);
        canvas.drawBitmap(region.texture.bitmap, src, dst, paint);
        canvas.restore();
    }
}
