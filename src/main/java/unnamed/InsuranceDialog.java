package unnamed;

/**
 * Offered when the dealer shows an ace: insure the hand for half the bet. Yes pays the amount and
 * puts it on the table as insurance; No just closes.
 */
public class InsuranceDialog extends ChoiceDialog {
    public InsuranceDialog(final GameContext game, final int amount) {
        super(game, "INSURANCE\n\nThe dealer shows an ace. Insure your hand for $ " + Config.formatMoney(amount, 0) + "?",
                "YES", "NO", new Runnable() {
                    @Override
                    public void run() {
                        if (game.getMoney() < amount) {
                            game.showMessage("You have not sufficient chips.");
                        } else {
                            game.setMoney(game.getMoney() - amount);
                            ((GameScene) game.getScreen()).table.setInsurance(amount);
                        }
                    }
                });
    }
}
