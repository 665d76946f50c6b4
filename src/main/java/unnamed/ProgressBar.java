/*
 * Holds a bar's position, size and percent, and draws the full track, then the fill over it, then
 * the label's name above.
 */
package unnamed;

/**
 * A horizontal bar filled from the left to value percent (0 to 100), with an optional label text
 * above it in the default font.
 */
public class ProgressBar {
    public final ImageRegion track, fill;
    public Label label;
    public float x, y, width, height, value;

    public ProgressBar(Texture track, Texture fill) {
        this.track = new ImageRegion(track);
        this.fill = new ImageRegion(fill);
    }

    public void setLabel(Label label) {
        this.label = label;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void translate(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public void draw(Batch batch) {
        track.draw(batch, x, y, width, height);
        // The fill is capped at full width: value 50 on a bar 200 wide draws 100, and value 150
        // draws 200.
        fill.draw(batch, x, y, width * Math.min(100, value) / 100, height);
        // The label draws only with a name and a loaded default font, one line height above the
        // bar.
        if (label != null && label.getName() != null && Fonts.defaultFont != null) {
            Fonts.defaultFont.drawText(batch, label.getName(), x, y + height + Fonts.defaultFont.getLineHeight(), width, 1,
                    false);
        }
    }
}
