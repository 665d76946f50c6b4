package unnamed;

/**
 * The table screen: the table background and bet area, the player's chips, a row of controls (how
 * to play, card back, sound) and the BlackjackTable, which takes the touches on the table. The bet
 * is saved while the app is in the background, placed again only when the table first shows after a
 * launch, and the rate dialog is offered once a launch.
 */
public class GameScene implements Screen {
    public static final String[] CONTROLS = { "HELP", "DECK", "SOUND" };
    public static final float CONTROLS_Y = 1240, CONTROL_WIDTH = 150;
    /** True once this launch has offered the rate dialog. */
    public static boolean rateOffered;

    public final GameContext game;
    public final AdSlot background;
    public final AdSlot betArea;
    public final BlackjackTable table;
    /** What saveLastBet credited when the app went to the background; -1 until the table shows. */
    public long credited = -1;

    public GameScene(GameContext game) {
        this.game = game;
        background = game.resources.getSprite("game-bg");
        betArea = game.resources.getSprite("bet-area");
        betArea.setPosition(360 - betArea.getWidth() / 2, 640 - betArea.getHeight() / 2);
        table = new BlackjackTable(game, this);
        table.changeCardBack(game.getDeckIndex());
        if (!rateOffered) {
            rateOffered = true;
            offerRating();
        }
    }

    /**
     * Shows the rate dialog when it is due (RateDialogBuilder keeps the launches and days).
     */
    public final void offerRating() {
        RateDialog.RateDialogBuilder rate = new RateDialog.RateDialogBuilder("Blackjack 21",
                game.platform.activity.getPackageName(), game.largeFont, game.font);
        rate.withTitle(rate.titleText);
        rate.setMessage(rate.messageText, game.font);
        rate.setPositiveButtonText(rate.positiveText, game.font, null);
        rate.setNegativeButtonText(rate.negativeText, game.font, null);
        rate.withRatingStyle(new RatingNode.RatingStyle(game.largeFont, Color.parse("#5a5a5a"), Color.parse("#f0cf4e")));
        rate.withListener(new RateDialog.RateDialogListener() {
            @Override
            public void onFeedbackEmail(String email, String subject, String body) {
                game.bridge.sendFeedbackEmail(email, subject, body);
            }

            @Override
            public void onFeedbackReceived(String prefix) {
                game.bridge.openStorePage(prefix);
            }
        });
        rate.showIfEligible(game.dialogLayer, false);
    }

    @Override
    public void show() {
        if (credited < 0) {
            table.restoreLastBet();
        } else {
            // Back from the background: the round goes on, so the saved bet is taken back.
            game.config.remove("LAST_BET_ON_GAME");
            game.setMoney(game.getMoney() - credited);
        }
        credited = 0;
    }

    @Override
    public void hide() {
        long money = game.getMoney();
        table.saveLastBet();
        credited = game.getMoney() - money;
    }

    public String label(int control) {
        return control == 2 ? (game.isSoundOn() ? "SOUND ON" : "SOUND OFF") : CONTROLS[control];
    }

    @Override
    public void render(float delta) {
        background.draw(game.batch);
        betArea.draw(game.batch);
        long money = table.chipsAnimating ? (long) table.chipAnim.value : game.getMoney();
        game.font.drawText(game.batch, "$ " + Config.formatMoney(money, 0), 20, 1185, 300, 8, false);
        for (int i = 0; i < CONTROLS.length; i++) {
            game.font.drawText(game.batch, label(i), 20 + i * CONTROL_WIDTH, CONTROLS_Y, CONTROL_WIDTH, 8, false);
        }
        table.render(game.batch);
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        // A label drawn wider than its zone, such as SOUND OFF, answers over its whole width.
        int control = Math.min((int) ((x - 20) / CONTROL_WIDTH), CONTROLS.length - 1);
        float end = 20 + control * CONTROL_WIDTH + Math.max(CONTROL_WIDTH, game.font.paint.measureText(label(control)));
        if (y <= CONTROLS_Y && y >= CONTROLS_Y - game.font.getLineHeight() && x >= 20 && x < end) {
            SoundManager.playButtonPress();
            if (control == 0) {
                new HowToPlayScene(game).show(game.dialogLayer);
            } else if (control == 1) {
                game.config.putInt("deck", game.getDeckIndex() % 2 + 1).flush();
                table.changeCardBack(game.getDeckIndex());
            } else {
                game.setFlag("sound", !game.isSoundOn());
                if (game.isSoundOn()) {
                    SoundManager.playMusic();
                } else {
                    SoundManager.pauseMusic();
                }
            }
            return true;
        }
        return table.onTouch(x, y);
    }

    @Override
    public boolean onBackPressed() {
        game.bridge.showConfirm("Do you want to leave the game?", true);
        return true;
    }

    /**
     * Ends the round once its result has been shown: the table is cleared and settled.
     */
    @Override
    public void pause() {
        table.clearTable();
    }

    /**
     * After each round an interstitial ad shows, if one has loaded.
     */
    public void reset() {
        game.bridge.showInterstitialAd(false);
    }
}
