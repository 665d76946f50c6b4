package unnamed;

/**
 * A button: a centred text over an optional background, the up image normally and the down image
 * while pressed. It fits the text with a margin, and the up image.
 */
public class ButtonNode extends Group {
    /**
     * Any image may be null; a null font colour keeps the font's own colour.
     */
    public static class ButtonStyle {
        public Drawable2 up, down, checked;
        public Font font;
        public Color fontColor;

        public ButtonStyle(Drawable2 up, Drawable2 down, Drawable2 checked, Font font) {
            this.up = up;
            this.down = down;
            this.checked = checked;
            this.font = font;
        }
    }

    public final ButtonStyle style;
    final ImageActor background;
    final TextActor label;
    final ClickListener press = new ClickListener();

    public ButtonNode(String text, ButtonStyle style) {
        this.style = style;
        Color textColor = style.fontColor != null ? style.fontColor : style.font.getColor();
        label = new TextActor(text, new TextActor.TextStyle(style.font, textColor));
        label.setAlignment(1);
        float width = label.getWidth() + 40, height = label.getHeight() + 20;
        background = style.up != null ? new ImageActor(style.up) : null;
        if (background != null) {
            width = Math.max(width, background.getWidth());
            height = Math.max(height, background.getHeight());
            addActor(background);
        }
        addActor(label);
        setSize(width, height);
        addListener(press);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (background != null) {
            background.drawable = press.pressed && style.down != null ? style.down : style.up;
            background.setSize(width, height);
        }
        label.setSize(width, height);
        super.draw(batch, parentAlpha);
    }
}
