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
        winSun = game.f.R("win-sun");
        this.firstHandResult = firstHandResult;
        this.secondHandResult = secondHandResult;
        this.firstHandBet = firstHandBet;
        this.secondHandBet = secondHandBet;
        this.hasInsurance = hasInsurance;
        this.insuranceBet = insuranceBet;
        winSun.N();

        TextActor.TextStyle textStyle = new TextActor.TextStyle(game.h, x10.k("#f0cf4e"));
        //handle first hand result show
        TextActor result1 = new TextActor(resultText(firstHandResult), textStyle);
        result1.G0(1);
        result1.L0(true);
        result1.t0(280);
        result1.l0(180, result1.x() / 2f + 380, 1);
        A0(result1);

        TextActor result2 = new TextActor(resultText(secondHandResult), textStyle);
        result2.G0(1);
        result2.L0(true);
        result2.t0(280);
        result2.l0(540, result2.x() / 2f + 380, 1);
        A0(result2);

        result1.j(a70.t(a70.b(0), a70.j(a70.c(1.0f, 1), a70.h(180, result1.N() + 100, 1, 1)), a70.e(1.5f), a70.c(0, .5f)));
        result2.j(a70.t(a70.b(0), a70.j(a70.c(1.0f, 1), a70.h(540, result2.N() + 100, 1, 1)), a70.e(1.5f), a70.c(0, .5f)));
    }

    @Override
    public BaseDialog D1(y60 action) {
        return super.E1(action,
                a70.t(
                        a70.b(0),
                        a70.c(1f, .2f),
                        a70.e(1f),
                        a70.m(new Runnable() {
                            @Override
                            public void run() {
                                //show reward to gameScene
                                //if has insurance then show that separate reward in CongratsScreen
                                if (game.a() instanceof GameScene) {
                                    showReward();
                                    ((GameScene) game.a()).p();
                                }
                                z1(a70.c(0f, .2f));
                            }
                        })
                )
        );
    }

    /**
     * Both null and any result not listed give an empty label.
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


    /**
     * Callers must ensure the current scene is a GameScene, because the total is written through
     * an unchecked cast.
     */
    public final void showReward() {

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

        // Insurance pays twice its bet whenever hasInsurance is set, whatever either hand's result
        // was.
        long insuranceReward = 0;
        if (hasInsurance) {
            insuranceReward = insuranceBet * 2;
        }

        ((GameScene) game.a()).e.d0 = firstHandReward + secondHandReward + insuranceReward;

        //show congrats

        new CongratsScreen(game,
                "Your Reward" +
                        "\n1st Hand : " + firstHandReward +
                        "\n2nd Hand : " + secondHandReward +
                        (hasInsurance ? "\nInsurance : " + insuranceReward : ""))
                .D1(game.j);

    }

    @Override
    public void z1(Batch2 batch2) {
        super.z1(batch2);
    }
}
