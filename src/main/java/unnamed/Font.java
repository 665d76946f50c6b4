package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * Text drawn with a Paint. A font file under assets/font is a font whose name gives its size in
 * pixels, e.g. font/37.fnt is 37 px. y is the top of the first line, in world units with y up.
 */
public class Font {
    public final Paint paint = new Paint();
    public final Color color = new Color(1, 1, 1, 1);

    /**
     * The default font set by Fonts.setDefault, or the system font at 30 px before there is one.
     */
    public Font() {
        if (Fonts.defaultFont != null) {
            paint.set(Fonts.defaultFont.paint);
        } else {
            paint.setTextSize(30);
        }
    }

    public Font(ResourceLocation file) {
        paint.setTypeface(Typeface.createFromFile(file.file()));
        paint.setTextSize(Float.parseFloat(file.name().substring(0, file.name().indexOf('.'))));
    }

    public float getLineHeight() {
        return paint.getFontSpacing();
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color.set(color.r, color.g, color.b, color.alpha);
    }

    public void setColor(float r, float g, float b, float alpha) {
        color.set(r, g, b, alpha);
    }

    public void draw(Batch batch, String text, float x, float y) {
        drawText(batch, text, x, y, 0, 8, false);
    }

    /**
     * Draws text in a box of targetWidth starting at x: halign 1 centres each line, any other value
     * left-aligns it. With wrap, lines break between words to fit the width.
     */
    public void drawText(Batch batch, String text, float x, float y, float targetWidth, int halign, boolean wrap) {
        paint.setColor(color.toArgb(1));
        float baseline = batch.canvas.getHeight() - y - paint.ascent();
        for (String line : lines(text, targetWidth, wrap)) {
            float width = paint.measureText(line);
            float left = halign == 1 ? x + (targetWidth - width) / 2 : x;
            batch.canvas.drawText(line, left, baseline, paint);
            baseline += getLineHeight();
        }
    }

    final ArrayList<String> lines(String text, float targetWidth, boolean wrap) {
        ArrayList<String> lines = new ArrayList<String>();
        for (String paragraph : text.split("\n")) {
            String line = "";
            for (String word : wrap ? paragraph.split(" ") : new String[] { paragraph }) {
                String longer = line.isEmpty() ? word : line + " " + word;
                if (!line.isEmpty() && paint.measureText(longer) > targetWidth) {
                    lines.add(line);
                    line = word;
                } else {
                    line = longer;
                }
            }
            lines.add(line);
        }
        return lines;
    }
}
