/*
 * Shows a dialog with animated result labels for two hands, then pays out: once the dialog has
 * been visible a moment, it computes each hand's reward and any insurance reward, writes the total
 * to the current GameScene's table and opens a CongratsScreen listing the amounts. The constructor
 * only builds and animates the labels; the payout runs from the action sequence in show, and only
 * when the active screen is a GameScene, since showReward casts to it unchecked.
 */
package unnamed;

public class RewardResultScene extends BaseDialog {
    public GameContext game;
    public HandResult firstHandResult;
    public HandResult secondHandResult;
    public int firstHandBet;
    public long secondHandBet;
    public boolean hasInsurance;
    public long insuranceBet;
    public final AdSlot winSun;

    public RewardResultScene(GameContext game, HandResult firstHandResult, HandResult secondHandResult, int firstHandBet, long secondHandBet, boolean hasInsurance, long insuranceBet) {
        this.game = game;
        winSun = game.resources.getSprite("win-sun");
        this.firstHandResult = firstHandResult;
        this.secondHandResult = secondHandResult;
        this.firstHandBet = firstHandBet;
        this.secondHandBet = secondHandBet;
        this.hasInsurance = hasInsurance;
        this.insuranceBet = insuranceBet;
        winSun.pack();

        TextActor.TextStyle textStyle = new TextActor.TextStyle(game.font, Color.parse("#f0cf4e"));
        //handle first hand result show
        TextActor result1 = new TextActor(resultText(firstHandResult), textStyle);
        result1.setAlignment(1);
        result1.setWrap(true);
        result1.setWidth(280);
        result1.setPosition(180, result1.getHeight() / 2f + 380, 1);
        addActor(result1);

        TextActor result2 = new TextActor(resultText(secondHandResult), textStyle);
        result2.setAlignment(1);
        result2.setWrap(true);
        result2.setWidth(280);
        result2.setPosition(540, result2.getHeight() / 2f + 380, 1);
        addActor(result2);

        // With the durations as passed, each label starts transparent, fades in over 1s while
        // rising 100 units, holds 1.5s and fades out over 0.5s, about 3s in all.
        result1.addAction(Actions.sequence(Actions.alpha(0), Actions.parallel(Actions.alphaTo(1.0f, 1), Actions.moveToAligned(180, result1.getY() + 100, 1, 1)), Actions.delay(1.5f), Actions.alphaTo(0, .5f)));
        result2.addAction(Actions.sequence(Actions.alpha(0), Actions.parallel(Actions.alphaTo(1.0f, 1), Actions.moveToAligned(540, result2.getY() + 100, 1, 1)), Actions.delay(1.5f), Actions.alphaTo(0, .5f)));
    }

    @Override
    public BaseDialog show(Stage stage) {
        // Fades in over 0.2s and waits 1s, so the payout runs about 1.2s after show, while the
        // labels are still holding.
        return super.show(stage,
                Actions.sequence(
                        Actions.alpha(0),
                        Actions.alphaTo(1f, .2f),
                        Actions.delay(1f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                //show reward to gameScene
                                //if has insurance then show that separate reward in CongratsScreen
                                if (game.getScreen() instanceof GameScene) {
                                    showReward();
                                    ((GameScene) game.getScreen()).pause();
                                }
                                applyOutTransition(Actions.alphaTo(0f, .2f));
                            }
                        })
                )
        );
    }

    /**
     * A null result, or a constant not listed, gives an empty label.
     */
    public final String resultText(HandResult handResult) {
        if (handResult != null) {
            switch (handResult) {
                case DEALER_BUSTED:
                    return "DEALER BUST";
                case DEALER_WON:
                    return "DEALER WON";
                case DEALER_WON_BLACKJACK:
                    return "DEALER WON BY BLACKJACK";
                case PLAYER_BUSTED:
                    return "BUST";
                case PLAYER_LOOSE:
                    return "LOOSE";
                case PLAYER_WON:
                    return "WON";
                case PLAYER_WON_BLACKJACK:
                    return "WON WITH BLACKJACK";
                case PUSH:
                    return "PUSH";
            }
        }
        return "";
    }


    public final void showReward() {

        // PUSH returns the bet, PLAYER_WON and DEALER_BUSTED pay double, PLAYER_WON_BLACKJACK pays
        // 2.5 times, anything else pays 0; e.g. a blackjack on 41 gives 102.5, truncated to 102 by
        // the long cast.
        long firstHandReward = 0;
        if (firstHandResult == HandResult.PUSH) {
            firstHandReward = firstHandBet;
        } else if (firstHandResult == HandResult.PLAYER_WON) {
            firstHandReward = firstHandBet * 2;
        } else if (firstHandResult == HandResult.PLAYER_WON_BLACKJACK) {
            //hard coding to apply 3-2 rule
            firstHandReward = (long) (firstHandBet * 2.5f);
        } else if (firstHandResult == HandResult.DEALER_BUSTED) {
            firstHandReward = firstHandBet * 2;
        }

        // A null secondHandResult matches no branch and pays 0.
        long secondHandReward = 0;
        if (secondHandResult == HandResult.PUSH) {
            secondHandReward = secondHandBet;
        } else if (secondHandResult == HandResult.PLAYER_WON) {
            secondHandReward = secondHandBet * 2;
        } else if (secondHandResult == HandResult.PLAYER_WON_BLACKJACK) {
            //hard coding to apply 3-2 rule
            secondHandReward = (long) (secondHandBet * 2.5f);
        } else if (secondHandResult == HandResult.DEALER_BUSTED) {
            secondHandReward = secondHandBet * 2;
        }

        long insuranceReward = 0;
        if (hasInsurance) {
            // Insurance pays twice its bet whenever hasInsurance is set, regardless of either
            // hand's result.
            insuranceReward = insuranceBet * 2;
        }

        ((GameScene) game.getScreen()).table.payout = firstHandReward + secondHandReward + insuranceReward;

        //show congrats

        new CongratsScreen(game,
                "Your Reward" +
                        "\n1st Hand : " + firstHandReward +
                        "\n2nd Hand : " + secondHandReward +
                        (hasInsurance ? "\nInsurance : " + insuranceReward : ""))
                .show(game.dialogLayer);

    }

    @Override
    public void applyOutTransition(Action action) {
        // Only delegates to BaseDialog, so the out transition is unchanged.
        super.applyOutTransition(action);
    }
}
