package unnamed;

/**
 * The chip shop: a pack of chips bought through the store (AndroidPlatform); the store's answer
 * reaches the game through PurchaseObserver. A pack's product id ends in its number of chips.
 */
public class ShopDialog extends ChoiceDialog {
    public static final String CHIPS_PACK = "chips_10000";

    public ShopDialog(final GameContext game) {
        super(game, "SHOP\n\n" + Config.formatMoney(chipsOf(CHIPS_PACK), 0) + " chips", "BUY", "CLOSE", new Runnable() {
            @Override
            public void run() {
                game.platform.purchase(CHIPS_PACK);
            }
        });
    }

    public static long chipsOf(String sku) {
        return Long.parseLong(sku.substring(sku.lastIndexOf('_') + 1));
    }
}
