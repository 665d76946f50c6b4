package unnamed;

/**
 * A text in a font and colour. It starts as wide as its longest line; with wrap, lines break to
 * the width. Its height follows the lines. The alignment places the text in the box (default:
 * left, vertically centred; 1 centres it).
 */
public class TextActor extends Actor {
    public static class TextStyle {
        public Font font;
        public Color color;

        public TextStyle(Font font, Color color) {
            this.font = font;
            this.color = color;
        }
    }

    public final TextStyle style;
    public String text;
    public int align = 8;
    public boolean wrap;

    public TextActor(CharSequence text, TextStyle style) {
        this.style = style;
        this.text = text.toString();
        for (String line : style.font.lines(this.text, 0, false)) {
            width = Math.max(width, style.font.paint.measureText(line));
        }
        fitHeight();
    }

    public void setText(CharSequence text) {
        this.text = text.toString();
        fitHeight();
    }

    public void setAlignment(int align) {
        this.align = align;
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
        fitHeight();
    }

    @Override
    public void setWidth(float width) {
        super.setWidth(width);
        fitHeight();
    }

    final float textHeight() {
        return style.font.lines(text, width, wrap).size() * style.font.getLineHeight();
    }

    final void fitHeight() {
        height = textHeight();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Font font = style.font;
        Color old = font.getColor();
        float r = old.r, g = old.g, b = old.b, a = old.alpha;
        font.setColor(style.color.r, style.color.g, style.color.b, style.color.alpha * color.alpha * parentAlpha);
        float textHeight = textHeight();
        float top = (align & 2) != 0 ? y + height : (align & 4) != 0 ? y + textHeight : y + (height + textHeight) / 2;
        font.drawText(batch, text, x, top, width, (align & (8 | 16)) == 0 ? 1 : 8, wrap);
        font.setColor(r, g, b, a);
    }
}
