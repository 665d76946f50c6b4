package unnamed;

/**
 * Holds the default font, which new Font() copies.
 */
public final class Fonts {
    public static Font defaultFont;

    public static void setDefault(Font font) {
        defaultFont = font;
    }
}
