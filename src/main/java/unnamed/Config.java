package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Static helpers of the game: card values, money text and the preparation of loaded fonts and
 * textures.
 */
public final class Config {
    /**
     * Ace counts 1 (hands add 10 for an ace where that stays within 21), two to nine their number,
     * ten and the faces 10.
     */
    public static int cardValue(Rank rank) {
        return Math.min(10, rank.ordinal() + 1);
    }

    public static boolean hasAce(ItemList<TransformableActor> cards) {
        for (TransformableActor card : cards) {
            if (card.getRank() == Rank.ACE) {
                return true;
            }
        }
        return false;
    }

    /**
     * The amount with thousands separators and the given number of decimals, e.g. 1250 gives
     * "1,250".
     */
    public static String formatMoney(long amount, int decimals) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setMinimumFractionDigits(decimals);
        format.setMaximumFractionDigits(decimals);
        return format.format(amount);
    }

    /**
     * Smooths the font's edges.
     */
    public static Font wrapFont(Font font) {
        font.paint.setAntiAlias(true);
        return font;
    }

    /**
     * The whole texture as a region, drawn smoothly when scaled.
     */
    public static ImageRegion wrapTexture(Texture texture) {
        texture.setFilter(Texture.FilterMode.Linear, Texture.FilterMode.Linear);
        return new ImageRegion(texture);
    }
}
