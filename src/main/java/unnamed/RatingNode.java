package unnamed;

/**
 * Five stars to tap: tapping the n-th sets the rating to n (0 until one is tapped). The stars are
 * "★" glyphs in the style's font, in the on colour up to the rating and the off colour after.
 */
public class RatingNode extends Group {
    public static class RatingStyle {
        public Font font;
        public Color off, on;

        public RatingStyle(Font font, Color off, Color on) {
            this.font = font;
            this.off = off;
            this.on = on;
        }
    }

    public RatingStyle style;
    public int rating;
    final TextActor[] stars = new TextActor[5];

    public RatingNode() {
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                rating = Math.max(1, Math.min(5, (int) (x / (getWidth() / 5)) + 1));
            }
        });
    }

    /**
     * Makes the stars; a null style gives grey and gold stars in the default font.
     */
    public void setStyle(RatingStyle style) {
        this.style = style != null ? style : new RatingStyle(new Font(), Color.parse("#808080"), Color.parse("#f0cf4e"));
        float size = this.style.font.getLineHeight() * 1.2f;
        for (int i = 0; i < 5; i++) {
            if (stars[i] != null) {
                stars[i].remove();
            }
            stars[i] = new TextActor("\u2605", new TextActor.TextStyle(this.style.font, this.style.off));
            stars[i].setAlignment(1);
            stars[i].setSize(size, size);
            stars[i].setPosition(i * size, 0);
            addActor(stars[i]);
        }
        setSize(size * 5, size);
    }

    public int getRating() {
        return rating;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        for (int i = 0; i < 5 && stars[i] != null; i++) {
            stars[i].style.color = i < rating ? style.on : style.off;
        }
        super.draw(batch, parentAlpha);
    }
}
