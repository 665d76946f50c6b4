package unnamed;

/**
 * RGBA colour with components from 0 to 1. Sprites, fonts and the batch each hold one and change
 * it in place.
 */
public class Color {
    public float r, g, b, alpha;

    public Color(float r, float g, float b, float alpha) {
        set(r, g, b, alpha);
    }

    public void set(float r, float g, float b, float alpha) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.alpha = alpha;
    }

    /**
     * Parses an opaque "#rrggbb" colour.
     */
    public static Color parse(String hex) {
        int rgb = Integer.parseInt(hex.substring(1), 16);
        return new Color((rgb >> 16 & 255) / 255f, (rgb >> 8 & 255) / 255f, (rgb & 255) / 255f, 1);
    }

    /**
     * The colour as an Android ARGB int, with alpha scaled by the given factor and clamped to 0..1.
     */
    public int toArgb(float alphaFactor) {
        float a = Math.max(0, Math.min(1, alpha * alphaFactor));
        return android.graphics.Color.argb(Math.round(a * 255), Math.round(r * 255), Math.round(g * 255),
                Math.round(b * 255));
    }
}
