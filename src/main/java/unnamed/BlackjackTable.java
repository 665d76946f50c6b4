/*
 * Runs one blackjack round at a table. Chip taps build the bet, and the deal button starts
 * dealOpeningCards. Hit, stand, double and split taps deal more cards until checkRoundEnd settles
 * the hands and shows a result dialog. Nearly every state change happens inside tween callbacks:
 * each landing card (from animateCardTo, dealSplitCards or dealerDraw) goes through dealTo, which
 * decides whether the dealer draws or the round is checked. The hand lists, bets and money are
 * shared by touch handling, those callbacks and render. After a round, clearTable chains
 * SettleBetsCallback, ClearRoundCallback and RestoreBetsCallback to reset the table and possibly
 * bet the same chips again, while saveLastBet and restoreLastBet keep a chip list in config under
 * LAST_BET_ON_GAME.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds one blackjack table: rack chips, bet chips, dealer and player hands, and round state.
 * Touch handling changes this state, and so do tween callbacks that fire later. The busy,
 * betLocked, hitLocked and stood flags keep input out while those animations are still
 * running.
 */
public class BlackjackTable
{
    /**
     * Set by resetRound while the guide_count config value is below 2, which it then increments
     * and flushes, so at most two resets turn the guide on; with under 5 money resetRound leaves
     * this flag as it was.
     */
    public boolean       guideActive;
    /**
     * Chips on the main (left) hand. Each chip adds its value only when its fly-in tween
     * completes, so while chips are in flight the drawn chips exceed this total; doubling the main
     * hand doubles it.
     */
    public int           betAmount;
    /**
     * Set by startDeal and cleared by resetRound; onTouch sends taps to hit, stand, double and
     * split while it is set and to the chip rack and deal button otherwise, and drawHandTotals
     * draws nothing without it.
     */
    public boolean       playerTurn;
    /**
     * Blocks a second double on the main hand; without a split it makes dealTo go straight to the
     * dealer after the doubled card lands, and during a split it makes checkRoundEnd move play to
     * the right hand.
     */
    public boolean       playerHandDoubled;
    /**
     * True while the guide arrow is showing: showGuide sets it for any non-zero step and clears it
     * for step 0, and render draws the guide and the pulsing prompt only while it is set.
     */
    public boolean       guideShown;
    /**
     * Same card3d image and position as cardFrame, drawn after the hands and flying cards so it
     * lies on top of them.
     */
    public AdSlot        cardFrameOverlay;
    /**
     * Set when the deal starts and cleared once the cards of dealOpeningCards have landed. While
     * it is set, onTouch ignores every tap.
     */
    public boolean       dealing;
    /**
     * Set when a deal tap finds a bet; drawPrompt checks it so the deal prompt is not shown again
     * once play has begun.
     */
    public boolean       optionsChosen;
    /**
     * Set once checkRoundEnd has a result. onTouch then ignores every tap, later checkRoundEnd
     * calls return before settling again, and drawHand lays blackCard over the face-up cards.
     */
    public boolean       roundOver;
    /**
     * Set while a chip, take-back or refund animation runs. addBetChip returns early, and chip,
     * deal and bet-area taps are refused until payOut's completion or takeBackBet's sequence
     * clears it.
     */
    public boolean       betLocked;
    /**
     * Set when a card's flight starts and cleared when it lands; a hit also sets it before its
     * card is dealt. Hit and double taps are ignored while it is set.
     */
    public boolean       hitLocked;
    /**
     * Set by stand; it blocks hit, stand and double. Standing on the left split hand clears it
     * again, so the right hand can still be played.
     */
    public boolean       stood;
    public boolean       splitActive;
    /**
     * During a split, true while the left hand (playerHand) is played and false for the right hand
     * (splitHand). Card targets, chip placement, doubling and the active-hand total all branch on
     * it.
     */
    public boolean       onLeftHand;
    public boolean       splitHandDoubled;
    /**
     * Chips on the right split hand: addChipAtSlot adds each copied chip's value as it lands, and
     * doubling that hand doubles this amount.
     */
    public long          secondBet;
    public long          insuranceBet;
    public boolean       insuranceTaken;
    /**
     * Set once the dealer starts drawing or the player's hands are finished, so the split paths in
     * checkRoundEnd and dealTo do not start the dealer a second time.
     */
    public boolean       handDone;
    public int           roundCount;
    /**
     * Amount clearTable returns to money: the stake on a push, twice it on a win, 2.5 times on a
     * blackjack, or twice the insurance bet when insurance pays. When it is zero, the chips are
     * swept off the table instead.
     */
    public long          payout;
    /**
     * Set by clearTable so drawHandTotals stays hidden while the cards leave; resetRound clears
     * it.
     */
    public boolean       collecting;
    public int           guideStep;
    public ChipAnimation chipAnim;
    /**
     * True while payOut's money tween runs; chipAnim holds the animated value during that time.
     */
    public boolean       chipsAnimating;
    public boolean       awaitingReset;
    /**
     * Set when a play or deal button is tapped and cleared first thing in that button's game.onTap
     * callback; onTouch drops every tap in between.
     */
    public boolean       busy;

    public ItemList<TransformableActor> dealerHand;
    public ItemList<TransformableActor> playerHand;
    public ItemList<TransformableActor> splitHand;
    /**
     * Cards between the shoe and a hand, drawn by drawCardsInFlight. New cards are inserted at
     * index 0, and each landing callback removes the last element.
     */
    public ItemList<TransformableActor> cardsInFlight;

    /**
     * Chips on the table, each a CountedItem pairing a value with its sprite, in the order placed;
     * after a split, the copies for the right hand follow the originals.
     */
    public ItemList<CountedItem> bets = new ItemList<>();
    /**
     * Dealer cards land at (360, 900) and unsplit player cards at (360, 270), read through first
     * and second; every flight target subtracts 50 from the x.
     */
    public Counter               dealCardPos;
    public Counter               playerCardPos;

    public AdSlot  cardFrame;
    /**
     * Resting scale of a landed card; player cards during a split use it times splitScale, so 1.4
     * × 0.9 = 1.26 and 1.5 × 0.9 = 1.35.
     */
    public float   cardScaleX   = 1.4f;
    public float   cardScaleY   = 1.5f;
    /**
     * drawPrompt changes pulseAlpha by pulseStep on each call and flips the step's sign at 0 or 1,
     * so with 0.02 a fade from 1 to 0 takes 50 calls.
     */
    public float   pulseAlpha   = 1f;
    public float   pulseStep    = 0.02f;
    public float   splitScale   = 0.9f;

    public GameContext game;
    
    public final GameScene  screen;
    public final AdSlot     blackCircle;
    public final AdSlot     blackCircle2;
    public       AdSlot     doubleButton;
    public       AdSlot     hitButton;
    public       AdSlot     standButton;
    public       AdSlot     splitButton;
    public       AdSlot     dealButton;
    public final AdSlot     betBar;
    public       SpriteHolder chip5;
    public       SpriteHolder chip50;
    public       SpriteHolder chip100;
    public       SpriteHolder chip500;
    public       SpriteHolder chip1k;
    public final AdSlot     coinShadow;
    public final AdSlot     betShadow;
    public final AdSlot     betShadow2;
    public       FrameAnimation arrow;
    public       CardTable      shoe;
    public final AdSlot     blackCard;
    public final AdSlot     splitBoxLeft;
    public final AdSlot     splitBoxRight;

    public BlackjackTable(GameContext game, GameScene scene)
    {
        dealCardPos = new Counter(360, 900);
        playerCardPos = new Counter(360, 270);
        this.game = game;
        screen = scene;
        blackCircle = game.resources.getSprite("black-circle");
        blackCircle2 = new AdSlot(game.resources.getSprite("black-circle-2"));
        doubleButton = game.resources.getSprite("double");
        hitButton = game.resources.getSprite("hit");
        standButton = game.resources.getSprite("stand");
        splitButton = game.resources.getSprite("Split");
        splitButton.pack();
        betBar = game.resources.getSprite("Bet-bar");
        dealButton = game.resources.getSprite("deal");
        splitButton.setPosition(0, 250);
        // Hit's right edge sits at x = 700 and stand starts at x = 20; double and deal are centred
        // on x = 360, the same x as the card landing spots.
        hitButton.setX(700 - hitButton.getWidth());
        standButton.setX(20);
        doubleButton.setX(360 - doubleButton.getWidth() / 2);
        dealButton.setX(360 - dealButton.getWidth() / 2);
        chip5 = new SpriteHolder(game.resources.getSprite("5_"));
        chip50 = new SpriteHolder(game.resources.getSprite("50_"));
        chip100 = new SpriteHolder(game.resources.getSprite("100_"));
        chip500 = new SpriteHolder(game.resources.getSprite("500_"));
        chip1k = new SpriteHolder(game.resources.getSprite("1K_"));
        coinShadow = game.resources.getSprite("coin-shadow");
        betShadow = new AdSlot(game.resources.getSprite("5_"));
        betShadow2 = new AdSlot(game.resources.getSprite("5_"));
        chip5.setX(0);
        // The rack chips run left to right from x = 0, each starting 2 units past the right edge
        // of the one before.
        chip50.setX(chip5.getX() + chip5.getWidth() + 2);
        chip100.setX(chip50.getX() + chip50.getWidth() + 2);
        chip500.setX(chip100.getX() + chip100.getWidth() + 2);
        chip1k.setX(chip500.getX() + chip500.getWidth() + 2);
        layoutButtons();
        ImageRegion sheet = game.resources.getRegion("arrow-sprite");
        // The sheet is cut into four frames of equal width in one row, and that row [0] becomes
        // the arrow's frames.
        arrow = new FrameAnimation(sheet.split(sheet.getRegionWidth() / 4, sheet.getRegionHeight())[0]);
        arrow.setFrameDuration(0.15f);
        arrow.setHoldDuration(0);
        blackCard = game.resources.getSprite("black_card");
        splitBoxLeft = new AdSlot(game.resources.getSprite("split-box"));
        splitBoxRight = new AdSlot(game.resources.getSprite("split-box"));
        // The split boxes are centred on x = 180 and x = 540, either side of 360, at the player
        // card height of 270.
        splitBoxLeft.setPosition(180 - splitBoxLeft.getWidth() / 2, playerCardPos.second);
        splitBoxRight.setPosition(540 - splitBoxRight.getWidth() / 2, playerCardPos.second);
    }

    /**
     * Puts a saved list of chip values back on the table. Any current betAmount first goes back to
     * money; then each value becomes a chip that starts on its rack chip and flies to the bet
     * spot, one after another. Money and betAmount change per chip only when that chip's tween
     * ends, so [100, 5] debits 100 after the first flight and 5 after the second. Values other
     * than 5, 100, 500 and 1000 use the 50 chip's image and position.
     */
    public final void placeRestoredBets(final ArrayList<Integer> betValues) {
        if (betAmount > 0) {
            game.setMoney(game.getMoney() + betAmount);
            betAmount = 0;
        } else {
            betAmount = 0;
        }
        // The old chip sprites are dropped without animation; only their total was given back
        // above.
        bets.clear();
        final int size = betValues.size();
        final ActionSequence seq = ActionSequence.create();
        for (int i = 0; i < size; ++i) {
            final int value = betValues.get(i);
            // The chip image is the top-left 142 by 142 tile of the region, resized below to match
            // the rack chip.
            AdSlot chip = new AdSlot(game.resources.getRegion(this.chipTexture(value)).split(142, 142)[0][0]);
            final SpriteHolder source = this.chipFor(value);
            chip.setSize(source.getWidth(), source.getHeight());
            chip.setPosition(source.getX(), source.getY());
            chip.setAlpha(1f);
            final CountedItem bet = new CountedItem(value, chip);
            bets.add(bet);
            // Chips land at y = 640 with x chosen at random between 355 and 365, the unsplit bet
            // spot that addBetChip also uses.
            seq.add(Tween.to(chip, 2, 0.2f).toPoint(MathHelper.random(355, 365), 640)).add(Tween.to(chip, 3, 0.2f).toPoint(0.5f, 0.5f).onComplete(new TweenCallback() {
                public void onEvent(final int type, final BaseTween<?> tween) {
                    betAmount += bet.value;
                    game.setMoney(game.getMoney() - bet.value);
                }
            }));
        }
        seq.start(game.tweenManager);
    }

    /**
     * Keeps the first half of bets and places those values again through addBetChip. With six
     * chips, size is 3, so the three originals placed before a split are kept and the copies
     * appended after them by splitHand are dropped.
     */
    public final void rebuildBetChips() {
        final int size = bets.size / 2;
        final ItemList<CountedItem> copy = new ItemList<CountedItem>(bets);
        bets.clear();
        for (int i = 0; i < size; ++i) {
            final CountedItem bet = copy.get(i);
            final SpriteHolder chip = new SpriteHolder(game.resources.getSprite(this.chipTexture(bet.value)));
            SpriteHolder source = null;
            switch (bet.value) {
                case 5: {
                    source = this.chip5;
                    break;
                }
                case 50: {
                    source = this.chip50;
                    break;
                }
                case 100: {
                    source = this.chip100;
                    break;
                }
                case 500: {
                    source = this.chip500;
                    break;
                }
                case 1000: {
                    source = this.chip1k;
                    break;
                }
            }
            if (source != null) {
                chip.setSpritePosition(source.getWidth(), source.getHeight());
                chip.setPosition(source.getX(), source.getY());
            }
            // The new SpriteHolder is passed as the source, so addBetChip copies its size and
            // position for the chip that flies in.
            this.addBetChip(bet.value, chip);
        }
    }

    /**
     * Resets the table and, if saveLastBet stored a chip list, replays it through
     * placeRestoredBets half a second later. The config entry is removed right after the delayed
     * replay is started, so a saved list is replayed only once.
     */
    public void restoreLastBet() {
        awaitingReset = false;
        // x = -1000 puts the arrow off screen, as showGuide does for step 0.
        arrow.setPosition(-1000, 0);
        betShadow.setAlpha(0);
        betShadow2.setAlpha(0);
        // Puts the split button just past the left edge, the x that hideSplitButton also tweens
        // to.
        splitButton.setX(-splitButton.getWidth());
        resetRound();
        if (game.config.contains("LAST_BET_ON_GAME")) {
            final String[] split = game.config.getString("LAST_BET_ON_GAME").split(",");
            final ArrayList restored = new ArrayList();
            // Entries that Integer.parseInt rejects are skipped, so "5,x,100" restores [5, 100].
            for (final String s : split) {
                try {
                    restored.add(Integer.parseInt(s));
                }
                catch (Exception ex) {}
            }
            ActionSequence.create().delay(0.5f).onComplete(new TweenCallback() {
                public void onEvent(final int type, final BaseTween<?> tween) {
                    BlackjackTable.this.placeRestoredBets(restored);
                }
            }).start(game.tweenManager);
            game.config.remove("LAST_BET_ON_GAME");
        }
    }

    /**
     * Tweens each card (type 4, 0.5 s, one card after another) to a value that starts at half the
     * hand size times 20 and drops by 20 per card. Three cards get 30, 10, -10 and two get 20, 0.
     * Dealer cards come first, then the player hand, then the split hand when one exists.
     */
    public final void fanHands() {
        float dealerOffset = dealerHand.size * 20 / 2;
        final ActionSequence seq = ActionSequence.create();
        for (int i = 0; i < dealerHand.size; ++i) {
            final TransformableActor card = dealerHand.get(i);
            card.setOrigin(card.getWidth() * 0.4f, 0f);
            seq.add(Tween.to(card, 4, 0.5f).toValue(dealerOffset));
            dealerOffset -= 20.0f;
        }
        float playerOffset = playerHand.size * 20 / 2;
        // A lone player or split card gets 0; the dealer loop has no such case, so a lone dealer
        // card gets 10.
        if (playerHand.size == 1) {
            playerOffset = 0f;
        }
        for (int j = 0; j < playerHand.size; ++j) {
            final TransformableActor card = playerHand.get(j);
            card.setOrigin(card.getWidth() * 0.4f, 0f);
            seq.add(Tween.to(card, 4, 0.5f).toValue(playerOffset));
            playerOffset -= 20.0f;
        }
        if (splitActive && splitHand != null) {
            float splitOffset = splitHand.size * 20 / 2;
            if (splitHand.size == 1) {
                splitOffset = 0f;
            }
            for (int k = 0; k < splitHand.size; ++k) {
                final TransformableActor card = splitHand.get(k);
                card.setOrigin(card.getWidth() * 0.4f, 0f);
                seq.add(Tween.to(card, 4, 0.5f).toValue(splitOffset));
                splitOffset -= 20.0f;
            }
        }
        seq.start(game.tweenManager);
    }

    /**
     * Sets only y values: the chip rack, hit, double and stand at 120 and deal at 300; the x
     * values come from the constructor. changeCardBack calls it again.
     */
    public final void layoutButtons() {
        chip5.setY(120.0f);
        chip50.setY(chip5.getY());
        chip100.setY(chip5.getY());
        chip500.setY(chip5.getY());
        chip1k.setY(chip5.getY());
        dealButton.setY(300);
        hitButton.setY(chip5.getY());
        doubleButton.setY(hitButton.getY());
        standButton.setY(hitButton.getY());
    }

    /**
     * Prepares the next round: clears payout, insurance and the player's turn, builds a new shoe,
     * empties the hands and bets, and decides whether to run the guide. It reads cardFrame, so
     * changeCardBack must have run first. The last steps drop any split, hide the split button and
     * fade the chip rack and deal button back in.
     */
    public final void resetRound() {
        payout = 0L;
        insuranceTaken = false;
        insuranceBet = 0L;
        playerTurn = false;
        pulseAlpha = 1f;
        game.font.setColor(Color.parse("#ffffff"));
        (shoe = new CardTable(game.resources, game.resources.getSprite("cardback" + game.getDeckIndex()))).setSize(110.0f, 160.0f);
        shoe.setScale(47.0f);
        shoe.setPivot(0.8f, 0.8f);
        shoe.setPosition(cardFrame.getX() + 25.0f, cardFrame.getY() + 15.0f);
        roundOver = false;
        // Each list is created on the first call and cleared in place on later ones.
        if (dealerHand != null) {
            dealerHand.clear();
        }
        else {
            dealerHand = new ItemList<TransformableActor>();
        }
        if (playerHand != null) {
            playerHand.clear();
        }
        else {
            playerHand = new ItemList<TransformableActor>();
        }
        if (cardsInFlight != null) {
            cardsInFlight.clear();
        }
        else {
            cardsInFlight = new ItemList<TransformableActor>();
        }
        playerHandDoubled = false;
        // Under 5, the smallest chip, the not-enough-chips screen opens and the guide decision is
        // skipped.
        if (game.getMoney() < 5L) {
            new NotEnoughChipsScreen(game).show(game.dialogLayer);
        }
        else {
            final int guideCount = game.config.getInt("guide_count", 0);
            if (guideCount < 2) {
                guideActive = true;
                showGuide(1);
                game.config.putInt("guide_count", guideCount + 1);
                game.config.flush();
            }
            else {
                guideActive = false;
            }
        }
        stood = false;
        hitLocked = false;
        betAmount = 0;
        optionsChosen = false;
        bets.clear();
        // Step 1 above has already run shoe.arrangeCards; step 2 now moves the arrow to the deal
        // button.
        if (guideActive) {
            showGuide(2);
        }
        if (splitActive) {
            splitActive = false;
            betAmount = 0;
            rebuildBetChips();
        }
        else {
            splitActive = false;
        }
        splitHand = null;
        handDone = false;
        onLeftHand = false;
        splitHandDoubled = false;
        secondBet = 0L;
        hideSplitButton();
        // Brings the deal side back (betShadow toward 1, betShadow2 toward 0); render takes the
        // deal button's and chips' look from betShadow and the play buttons' from betShadow2.
        fadeInBetHints();
        collecting = false;
        ++roundCount;
    }

    /**
     * With two or more cards, each card in turn gets a 0.2 s type 8 tween to its x minus 10,
     * repeated once; a single card stays where it is.
     */
    public final void spreadHand(final ItemList<TransformableActor> list) {
        if (list.size > 1) {
            final ActionSequence seq = ActionSequence.create();
            for (final TransformableActor card : list) {
                seq.add(Tween.to(card, 8, 0.2f).toValue(card.getX() - 10.0f).ease(Easing.DEFAULT).repeat(1, 0f));
            }
            seq.start(game.tweenManager);
        }
    }

    public final void fadeInBetHints() {
        ActionSequence.createParallel().add(Tween.to(betShadow2, 5, 0.5f).toValue(0f)).add(Tween.to(betShadow, 5, 0.5f).toValue(1f)).start(game.tweenManager);
    }

    /**
     * Tweens the split button (type 8) to 0, the x the constructor gave it, only when the two
     * player cards share a rank.
     */
    public final void updateSplitButton() {
        if (canSplit()) {
            Tween.to(splitButton, 8, 0.2f).toValue(0.0f).start(game.tweenManager);
        }
    }

    /**
     * Step 0 hides the arrow; 1 points at the chip rack; 2 points at the deal button; 3 runs after
     * the deal and depends on the player's total. Below 19 and at 19 or 20 the arrow goes to two
     * different spots above the deal button; above 20 the guide hides and returns before guideStep
     * is updated.
     */
    public void showGuide(int step) {
        switch (step) {
            case 0: {
                arrow.setX(-1000);
                guideShown = false;
                break;
            }
            case 1: {
                shoe.arrangeCards();
                arrow.setPosition((Camera.WIDTH - arrow.getWidth()) / 6.0f, chip100.getY() + 200.0f);
                break;
            }
            case 3: {
                final int handValue = handValue(playerHand, true);
                if (handValue < 19) {
                    arrow.setPosition((2160.0f - arrow.getWidth()) / 4.0f, dealButton.getY() + dealButton.getHeight());
                    break;
                }
                if (handValue > 20) {
                    arrow.setX(-1000);
                    guideShown = false;
                    return;
                }
                arrow.setPosition((Camera.WIDTH - arrow.getWidth()) / 4.0f, dealButton.getY() + dealButton.getHeight());
                break;
            }
            case 2: {
                arrow.setPosition((Camera.WIDTH - arrow.getWidth()) / 2.0f, dealButton.getY() + dealButton.getHeight() + 100.0f);
                break;
            }
        }
        guideStep = step;
        if (step != 0) {
            guideShown = true;
            // Every non-zero step stops the arrow's tween and starts a type 7 tween that loops
            // without end (repeat -1).
            game.tweenManager.killTarget(arrow);
            Tween.to(arrow, 7, 1f).toValue(arrow.getY() - 100.0f).repeat(-1, 0f).start(game.tweenManager);
        }
    }

    public final void fadeOutBetHints() {
        ActionSequence.createParallel().add(Tween.to(betShadow, 5, 0.5f).toValue(0f)).add(Tween.to(betShadow2, 5, 0.5f).toValue(1f)).start(game.tweenManager);
    }

    /**
     * The dialog opens after a 0.2 s delay run by the tween manager, so a tweenManager.clear() in
     * startDeal during that delay would cancel it.
     */
    public final void showResultMessage(final String resultText, final int amount) {
        ActionSequence.create().delay(0.2f).onComplete(new TweenCallback() {
            public void onEvent(final int type, final BaseTween<?> tween) {
                new GameResultDialog(game, resultText, amount).show(game.dialogLayer);
            }
        }).start(game.tweenManager);
    }

    /**
     * Moves the two player cards into the split boxes. While they fly they live only in
     * cardsInFlight, and four tweens run in turn: left card to the left box, right card to the
     * right box, then each to cardScaleX and cardScaleY times splitScale. At the same time the
     * existing chips fly to x 178 to 188 over the left box. When the tweens end, the first card
     * becomes playerHand, the second starts splitHand, the chips are copied for the right hand,
     * the left hand becomes active and dealSplitCards deals one card to each box.
     */
    public final void splitHand() {
        splitBoxRight.setAlpha(1);
        splitBoxLeft.setAlpha(1);
        // removeAt(0) twice takes the first card and then the former second card.
        final TransformableActor first = playerHand.removeAt(0);
        final TransformableActor second = playerHand.removeAt(0);
        // Both cards go to cardsInFlight so they keep being drawn while they fly to the boxes.
        cardsInFlight.clear();
        cardsInFlight.add(first);
        cardsInFlight.add(second);
        playerHand.clear();
        final ActionSequence seq = ActionSequence.create();
        seq.add(Tween.to(first, 1, 0.2f).toPoint(splitBoxLeft.getX() + splitBoxLeft.getWidth() / 2.0f - first.getWidth() / 2.0f, splitBoxLeft.getY() + 20.0f));
        seq.add(Tween.to(second, 1, 0.2f).toPoint(splitBoxRight.getX() + splitBoxRight.getWidth() / 2.0f - second.getWidth() / 2.0f, splitBoxRight.getY() + 20.0f));
        seq.add(Tween.to(first, 3, 0.2f).toPoint(cardScaleX * splitScale, cardScaleY * splitScale));
        seq.add(Tween.to(second, 3, 0.2f).toPoint(cardScaleX * splitScale, cardScaleY * splitScale));
        seq.onComplete(new TweenCallback() {
            public void onEvent(final int type, final BaseTween<?> tween) {
                playerHand.add(first);
                if (splitHand == null) {
                    splitHand = new ItemList<>();
                }
                splitHand.add(second);
                cardsInFlight.clear();
                // The right box dims to 0.3 and the left stays at 1 while the left hand is played
                // first.
                splitBoxRight.setAlpha(0.3f);
                splitBoxLeft.setAlpha(1);
                // Only the chips present before the split are duplicated for the second hand
                final int betCount = bets.size;
                for (int j = 0; j < betCount; ++j) {
                    final CountedItem bet = bets.get(j);
                    // Each copy is a new AdSlot made from the chip sprite, started at the bet
                    // area's corner; addChipAtSlot flies it to the right hand and debits money
                    // when it lands.
                    final AdSlot chip = new AdSlot(bet.item);
                    chip.setPosition(screen.betArea.getX() + 5, screen.betArea.getY() + 5);
                    addChipAtSlot(bet.value, chip);
                }
                onLeftHand = true;
                fanHands();
                dealSplitCards();
            }
        }).start(game.tweenManager);
        final ActionSequence chipSeq = ActionSequence.create();
        for (int i = 0; i < bets.size; ++i) {
            chipSeq.add(Tween.to(bets.get(i).item, 2, 0.2f).toPoint(MathHelper.random(178, 188), 640));
        }
        chipSeq.start(game.tweenManager);
    }

    /**
     * Deals four cards in parallel: indexes 0 and 1 go to the dealer and 2 and 3 to the player. In
     * animateCardTo only the dealer's first card lands without dealTo's face-up flip. When all
     * four have landed, checkRoundEnd may settle a 21, dealing clears and the guide moves to step
     * 3. If both totals are under 21, split may be offered, and insurance is offered when the
     * dealer shows an ace.
     */
    public final void dealOpeningCards() {
        final ActionSequence seq = ActionSequence.createParallel();
        for (int i = 0; i < 4; ++i) {
            final TransformableActor transformableActor = shoe.popCard();
            boolean toDealer = false;
            if (i < 2) {
                toDealer = true;
            }
            dealCardToSlot(seq, transformableActor, toDealer, 0.3f);
        }
        seq.onComplete(new TweenCallback() {
            public void onEvent(final int type, final BaseTween<?> tween) {
                BlackjackTable.this.checkRoundEnd();
                dealing = false;
                if (guideActive) {
                    showGuide(3);
                }
                game.refreshNativeAd();
                if (handValue(dealerHand, true) < 21 && handValue(playerHand, true) < 21) {
                    updateSplitButton();
                    if (dealerShowsAce()) {
                        // Insurance is offered at half the bet using integer division, so a 105
                        // bet offers 52.
                        new InsuranceDialog(game, betAmount / 2).show(game.dialogLayer);
                    }
                }
            }
        });
        seq.start(game.tweenManager);
    }

    /**
     * Adds one group of three tweens to seq: type 4 to 0, type 3 to the resting scale (times
     * splitScale only for player cards during a split), and type 1 to the target point. Only the
     * type 1 tween has the callback, which adds the card to the right hand on landing and hands it
     * to dealTo.
     */
    public final void animateCardTo(final ActionSequence seq, final TransformableActor card, final float duration, final float targetX, final float targetY, final boolean toDealer) {
        seq.beginGroup();
        seq.add(Tween.to(card, 4, duration).toValue(0));
        seq.add(Tween.to(card, 3, duration).toPoint(cardScaleX * ((!toDealer && splitActive) ? splitScale : 1f), cardScaleY * ((!toDealer && splitActive) ? splitScale : 1f)));
        seq.add(Tween.to(card, 1, duration).toPoint(targetX, targetY).setCallbackTriggers(255).onComplete(new TweenCallback() {
            public void onEvent(final int type, final BaseTween<?> tween) {
                // The callback fires for several event types. START plays the sound and locks
                // hitting; COMPLETE places the landed card.
                if (type == START) {
                    SoundManager.playSound(SoundManager.cardThrowSound);
                    hitLocked = true;
                }
                else if (type == COMPLETE) {
                    card.setRotation(0.0f);
                    if (toDealer) {
                        dealerHand.add(card);
                        spreadHand(dealerHand);
                        // Only the dealer's first card calls dealTo without a flip, so it is not
                        // turned face up here; every later card is.
                        if (dealerHand.size == 1) {
                            dealTo(card, false, toDealer, splitActive, onLeftHand);
                        }
                        else {
                            dealTo(card, true, toDealer, splitActive, onLeftHand);
                        }
                    }
                    else {
                        // During a split, onLeftHand routes the card to playerHand (left) and its
                        // absence routes it to splitHand (right).
                        if (splitActive) {
                            if (onLeftHand) {
                                playerHand.add(card);
                                spreadHand(playerHand);
                            }
                            else {
                                splitHand.add(card);
                                spreadHand(splitHand);
                            }
                        }
                        else {
                            playerHand.add(card);
                            spreadHand(playerHand);
                        }
                        dealTo(card, true, toDealer, splitActive, onLeftHand);
                    }
                    cardsInFlight.removeAt(cardsInFlight.size - 1);
                    // Hit and double taps work again once this card has landed.
                    hitLocked = false;
                }
            }
        }));
        seq.endGroup();
    }

    /**
     * Marks the card as in flight, then picks its target: the dealer spot, the box of the active
     * split hand, or the normal player spot, each shifted 50 left. During a split on the right
     * hand the target is splitBoxRight's centre x minus 50, at 20 above its y.
     */
    public final void dealCardToSlot(final ActionSequence seq, final TransformableActor transformableActor, final boolean toDealer, final float duration) {
        cardsInFlight.insert(0, transformableActor);
        float first = playerCardPos.first;
        float second = playerCardPos.second;
        if (splitActive) {
            float y;
            if (onLeftHand) {
                first = splitBoxLeft.getX() + splitBoxLeft.getWidth() / 2.0f;
                y = splitBoxLeft.getY();
            }
            else {
                first = splitBoxRight.getX() + splitBoxRight.getWidth() / 2.0f;
                y = splitBoxRight.getY();
            }
            second = y + 20.0f;
        }
        animateCardTo(seq, transformableActor, duration, (toDealer ? dealCardPos.first : first) - 50.0f, toDealer ? dealCardPos.second : second, toDealer);
    }

    /**
     * Places one chip: it returns at once while betLocked is set, otherwise it locks, copies the
     * rack chip's size and position into a new chip and flies it over 0.4 s to the active bet spot
     * (x 360 unsplit, 183 left, 536 right, give or take 10). On landing, betAmount grows by the
     * value and payOut lowers money by the same amount and then clears the lock, so only one chip
     * flies at a time.
     */
    public final void addBetChip(final int amount, final SpriteHolder source) {
        if (betLocked) {
            return;
        }
        betLocked = true;
        final AdSlot chip = new AdSlot(game.resources.getSprite(this.chipTexture(amount)).split(142, 142)[0][0]);
        chip.setSize(source.getWidth(), source.getHeight());
        chip.setPosition(source.getX(), source.getY());
        bets.add(new CountedItem(amount, chip));
        final float targetX = splitActive ? ((!onLeftHand) ? 536 : 183) : 360;
        ActionSequence.create().add(Tween.to(chip, 2, 0.4f).toPoint(MathHelper.random(targetX - 10, targetX + 10), 640)).add(Tween.to(chip, 3, 0.4f).toPoint(0.5f, 0.5f)).onComplete(new TweenCallback() {
            public void onEvent(final int type, final BaseTween<?> tween) {
                betAmount += amount;
                payOut(-amount);
                // The guide goes back to the deal step once a bet exists, as long as no deal is
                // running.
                if (betAmount != 0 && (guideShown && !dealing) && guideActive) {
                    showGuide(2);
                }
            }
        }).start(game.tweenManager);
    }

    /**
     * Adds a copied chip to the right split hand. It ignores betLocked and sets money directly
     * rather than through payOut, adding to secondBet when its 0.4 s flight to x 531 to 541 ends.
     */
    public final void addChipAtSlot(final int amount, final AdSlot chip) {
        bets.add(new CountedItem(amount, chip));
        ActionSequence.create().add(Tween.to(chip, 2, 0.4f).toPoint(MathHelper.random(536 - 5, 536 + 5), 640)).add(Tween.to(chip, 3, 0.4f).toPoint(0.5f, 0.5f)).onComplete(new TweenCallback() {
            public void onEvent(final int type, final BaseTween<?> tween) {
                secondBet += amount;
                game.setMoney(game.getMoney() - amount);
            }
        }).start(game.tweenManager);
    }

    /**
     * Handles one tap and returns true on every path. Taps are dropped while dealing, after the
     * round ends, or while a button's onTap callback is pending. A tap on the shoe frame only
     * shows a toast. During the player's turn, hit, stand, double and split are checked in that
     * order; otherwise the chip rack, deal button and bet area are.
     */
    public boolean onTouch(final float touchX, final float touchY) {
        if (dealing || roundOver || busy) {
            return true;
        }
        if (cardFrame.getBounds().contains(touchX, touchY)) {
            final Toast toast = Toast.make("Its Deck", 2000L);
            toast.setPosition(550, 1180);
            toast.show();
            return true;
        }
        if (playerTurn) {
            if (hitButton.getBounds().contains(touchX, touchY) && !hitLocked && !stood) {
                hideSplitButton();
                SoundManager.playButtonPress();
                busy = true;
                // game.onTap runs the callback later, and busy keeps other taps out until it does.
                game.onTap(hitButton, new TweenCallback() {
                    @Override
                    public void onEvent(final int type, final BaseTween<?> tween) {
                        BlackjackTable.this.busy = false;
                        // The active hand's total decides. Under 21 one card is dealt; at 21 or
                        // more on the left split hand, play moves to the right hand; otherwise the
                        // tap has no effect.
                        int handTotal;
                        if (splitActive && !onLeftHand) {
                            handTotal = handValue(splitHand, true);
                        }
                        else {
                            handTotal = handValue(playerHand, true);
                        }
                        if (handTotal < 21) {
                            showGuide(0);
                            // hitLocked is set before the card is dealt; animateCardTo sets it
                            // again when the flight starts and clears it on landing.
                            hitLocked = true;
                            final ActionSequence seq = ActionSequence.create();
                            dealCardToSlot(seq, shoe.popCard(), false, 0.3f);
                            seq.start(game.tweenManager);
                        }
                        else if (splitActive && onLeftHand) {
                            onLeftHand = !onLeftHand;
                        }
                    }
                });
                return true;
            }
            if (standButton.getBounds().contains(touchX, touchY) && !stood) {
                SoundManager.playButtonPress();
                busy = true;
                game.onTap(standButton, new TweenCallback() {
                    @Override
                    public void onEvent(final int type, final BaseTween<?> tween) {
                        BlackjackTable.this.busy = false;
                        hideSplitButton();
                        showGuide(0);
                        stood = true;
                        // Standing on the left split hand only moves play to the right hand; the
                        // dealer plays once the right hand or an unsplit hand stands.
                        if (splitActive && onLeftHand) {
                            onLeftHand = false;
                            splitBoxLeft.setAlpha(0.3f);
                            splitBoxRight.setAlpha(1);
                            stood = false;
                        }
                        else {
                            final int handValue = handValue(dealerHand, true);
                            handDone = true;
                            // The dealer draws on 16 or less, or when dealerHitsSoft17 is true;
                            // otherwise the first dealer card turns face up and checkRoundEnd
                            // settles.
                            if (handValue <= 16 || dealerHitsSoft17()) {
                                dealerDraw();
                            }
                            else {
                                dealerHand.get(0).setFaceUp(true);
                                checkRoundEnd();
                            }
                        }
                    }
                });
                return true;
            }
            if (!hitLocked && !stood && doubleButton.getBounds().contains(touchX, touchY)) {
                ItemList<TransformableActor> list;
                if (!splitActive || (splitActive && onLeftHand)) {
                    list = playerHand;
                }
                else {
                    list = splitHand;
                }
                // A double needs exactly two cards. The main hand checks playerHandDoubled and the
                // right hand checks splitHandDoubled.
                if (((!splitActive || (splitActive && onLeftHand)) ? !playerHandDoubled : (!splitHandDoubled)) && list.size == 2) {
                    SoundManager.playButtonPress();
                    busy = true;
                    game.onTap(doubleButton, new TweenCallback() {
                        @Override
                        public void onEvent(final int type, final BaseTween<?> tween) {
                            BlackjackTable.this.busy = false;
                            hideSplitButton();
                            showGuide(0);
                            // True only when a split is active and the right hand is being played.
                            if (splitActive && (!splitActive || !onLeftHand)) {
                                // Doubling needs money at least equal to the hand's current stake.
                                // With secondBet 100 and money 150, money drops by 100 and
                                // secondBet becomes 200.
                                if (game.getMoney() < secondBet) {
                                    game.showMessage("You have not sufficient chips.");
                                    return;
                                }
                                splitHandDoubled = true;
                                game.setMoney(game.getMoney() - secondBet);
                                secondBet *= 2;
                            }
                            else {
                                if (game.getMoney() < betAmount) {
                                    game.showMessage("You have not sufficient chips.");
                                    return;
                                }
                                playerHandDoubled = true;
                                game.setMoney(game.getMoney() - betAmount);
                                betAmount *= 2;
                            }
                            // One card follows a double; the doubled flag then lets dealTo or
                            // checkRoundEnd finish that hand.
                            final TransformableActor card = shoe.popCard();
                            final ActionSequence seq = ActionSequence.create();
                            dealCardToSlot(seq, card, false, 0.3f);
                            seq.start(game.tweenManager);
                        }
                    });
                    return true;
                }
                // A double tap that fails the check is still consumed.
                return true;
            }
            else {
                if (!canSplit() || !splitButton.getBounds().contains(touchX, touchY)) {
                    return true;
                }
                SoundManager.playButtonPress();
                busy = true;
                game.onTap(splitButton, new TweenCallback() {
                    @Override
                    public void onEvent(final int type, final BaseTween<?> tween) {
                        BlackjackTable.this.busy = false;
                        // The split needs money at least equal to betAmount, which addChipAtSlot
                        // later debits chip by chip for the right hand.
                        if (game.getMoney() >= betAmount) {
                            splitActive = true;
                            hideSplitButton();
                            splitHand();
                            hideSplitButton();
                        }
                        else {
                            game.showMessage("You have not sufficient chips.");
                        }
                    }
                });
            }
        }
        else {
            // With no money left, a tap on any rack chip shows a message instead: a plain notice
            // if a bet is already down, or the not-enough-chips screen if not.
            if (game.getMoney() <= 0L && (chip5.getBounds().contains(touchX, touchY) || chip50.getBounds().contains(touchX, touchY) || chip100.getBounds().contains(touchX, touchY) || chip500.getBounds().contains(touchX, touchY) || chip1k.getBounds().contains(touchX, touchY))) {
                if (betAmount > 0) {
                    game.showMessage("No more chips to bet.");
                }
                else {
                    new NotEnoughChipsScreen(game).show(game.dialogLayer);
                }
                SoundManager.playButtonPress();
            }
            else if (!betLocked && game.getMoney() >= 5L && chip5.getBounds().contains(touchX, touchY)) {
                SoundManager.playSound(SoundManager.tapChip3Sound);
                addBetChip(5, chip5);
            }
            else if (!betLocked && game.getMoney() >= 100L && chip100.getBounds().contains(touchX, touchY)) {
                SoundManager.playSound(SoundManager.tapChip3Sound);
                addBetChip(100, chip100);
            }
            else if (!betLocked && game.getMoney() >= 50L && chip50.getBounds().contains(touchX, touchY)) {
                SoundManager.playSound(SoundManager.tapChip1Sound);
                addBetChip(50, chip50);
            }
            else if (!betLocked && game.getMoney() >= 500L && chip500.getBounds().contains(touchX, touchY)) {
                SoundManager.playSound(SoundManager.tapChip4Sound);
                addBetChip(500, chip500);
            }
            else if (!betLocked && game.getMoney() >= 1000L && chip1k.getBounds().contains(touchX, touchY)) {
                SoundManager.playSound(SoundManager.tapChip4Sound);
                addBetChip(1000, chip1k);
            }
            else if (!betLocked && dealButton.getBounds().contains(touchX, touchY)) {
                // While the guide is active, deal does nothing until a bet is down.
                if (guideActive && betAmount == 0) {
                    return true;
                }
                SoundManager.playButtonPress();
                busy = true;
                game.onTap(dealButton, new TweenCallback() {
                    @Override
                    public void onEvent(final int type, final BaseTween<?> tween) {
                        BlackjackTable.this.busy = false;
                        if (betAmount > 0) {
                            optionsChosen = true;
                            startDeal();
                        }
                        else {
                            if (game.getMoney() <= 0L) {
                                new NotEnoughChipsScreen(game).show(game.dialogLayer);
                            }
                            else {
                                final Toast toast = Toast.make("Please place your bet!", 2000L);
                                toast.setY(350);
                                toast.show();
                            }
                            SoundManager.playSound(SoundManager.notificationSound);
                        }
                    }
                });
            }
            else {
                // Taps outside the bet bar and the 270–470 by 650–700 rectangle are ignored.
                // Inside, the bet is taken back only if one exists and no chip animation holds
                // betLocked.
                if ((touchX < 270.0f || touchY < 650.0f || touchX > 470.0f || touchY > 700.0f) && !betBar.getBounds().contains(touchX, touchY)) {
                    return true;
                }
                SoundManager.playButtonPress();
                if (betAmount <= 0 || betLocked) {
                    return true;
                }
                takeBackBet();
            }
        }
        return true;
    }

    /**
     * Replaces the shoe frame and its overlay with the card3d image for index i, then gives every
     * card in the hands and the shoe the matching cardback sprite. It creates cardFrame, which
     * resetRound and render read, so it has to run before them.
     */
    public void changeCardBack(final int i) {
        (cardFrame = new AdSlot(game.resources.getSprite("card3d" + i))).setPosition(585.0f, 1130.0f);
        (cardFrameOverlay = new AdSlot(game.resources.getSprite("card3d" + i))).setPosition(585.0f, 1130.0f);
        layoutButtons();
        final AdSlot cardBack = game.resources.getSprite("cardback" + i);
        if (playerHand != null) {
            for (final TransformableActor card : playerHand) {
                card.setBackSprite(cardBack);
            }
        }
        if (splitHand != null) {
            for (final TransformableActor card : splitHand) {
                card.setBackSprite(cardBack);
            }
        }
        if (dealerHand != null) {
            for (final TransformableActor card : dealerHand) {
                card.setBackSprite(cardBack);
            }
        }
        if (shoe != null) {
            shoe.setCardBack(cardBack);
        }
    }

    /**
     * Changes money by amount, negative to take chips, after a 0.2 s tween of a ChipAnimation from
     * the current money toward the new total; the accessor is registered the first time. Money
     * changes only in the completion, which adds amount to whatever money is then and clears
     * betLocked. With money 1000 and amount -50, the tween runs 1000 to 950 and money then becomes
     * 950.
     */
    public final void payOut(final long amount) {
        if (Tween.getRegisteredAccessor(ChipAnimation.class) == null) {
            Tween.registerAccessor(ChipAnimation.class, new ChipAnimationFactory());
        }
        final ChipAnimation animation = new ChipAnimation(game.getMoney());
        chipAnim = animation;
        chipsAnimating = true;
        Tween.to(animation, 0, 0.2f).toValue(game.getMoney() + amount).onComplete(new TweenCallback() {
            @Override
            public void onEvent(final int type, final BaseTween<?> tween) {
                chipsAnimating = false;
                chipAnim = null;
                game.setMoney(game.getMoney() + amount);
                betLocked = false;
            }
        }).start(game.tweenManager);
    }

    /**
     * Records the insurance stake, which checkRoundEnd pays back twice when the dealer wins with
     * blackjack.
     */
    public void setInsurance(final long amount) {
        insuranceTaken = true;
        insuranceBet = amount;
    }

    /**
     * Checked only at the opening deal, with two cards each, as they land: the first card if it is
     * face up, else the second, which is dealt face up and may still be turning.
     */
    public final boolean dealerShowsAce() {
        boolean showsAce = false;
        if (dealerHand != null && playerHand != null && dealerHand.size == 2 && playerHand.size == 2) {
            TransformableActor faceUpCard = null;
            if (dealerHand.get(0).isFaceUp()) {
                faceUpCard = dealerHand.get(0);
            }
            else {
                faceUpCard = dealerHand.get(1);
            }
            if (faceUpCard != null && faceUpCard.getRank() == Rank.ACE) {
                showsAce = true;
            }
        }
        return showsAce;
    }

    /**
     * True when playerHand holds exactly two cards of the same rank; two cards of different rank
     * but the same value do not split.
     */
    public final boolean canSplit() {
        return playerHand != null && playerHand.size == 2 && playerHand.get(0).getRank() == playerHand.get(1).getRank();
    }

    /**
     * Follows one of three paths. On the left split hand, nothing is settled: once that hand is
     * doubled or at 21 or more, play moves to the right hand. On the right split hand, once it
     * busts, doubles or stands, the dealer draws if needed; otherwise both hands are compared and
     * RewardResultScene gets both results and stakes. Without a split, compareHands decides, and a
     * null result leaves the round open.
     */
    public final void checkRoundEnd() {
        if (splitActive && onLeftHand) {
            if (playerHandDoubled || handValue(playerHand, true) >= 21) {
                onLeftHand = false;
                splitBoxLeft.setAlpha(0.3f);
                splitBoxRight.setAlpha(1);
            }
            return;
        }
        if (splitActive && !onLeftHand) {
            final int splitValue = handValue(splitHand, true);
            if (splitValue > 21 || splitHandDoubled || stood) {
                // handDone stops a second dealer run when dealerDraw's own landings call back
                // here.
                if (!handDone && (handValue(dealerHand, true) <= 16 || dealerHitsSoft17())) {
                    dealerDraw();
                }
                else {
                    if (roundOver) {
                        return;
                    }
                    dealerHand.get(0).setFaceUp(true);
                    final HandResult playerResult = compareHands(dealerHand, playerHand);
                    final HandResult splitResult = compareHands(dealerHand, splitHand);
                    roundOver = true;
                    hideSplitButton();
                    new RewardResultScene(game, playerResult, splitResult, betAmount, secondBet, insuranceTaken, insuranceBet).show(game.dialogLayer);
                }
            }
            return;
        }
        if (roundOver) {
            return;
        }
        final HandResult result = compareHands(dealerHand, playerHand);
        if (result == null) {
            return;
        }
        roundOver = true;
        hideSplitButton();
        // The first dealer card turns face up before the message so the whole dealer hand shows.
        dealerHand.get(0).setFaceUp(true);
        // payout is what clearTable returns: the stake on a push, twice it on a win and 2.5 times
        // on a blackjack, so a 100 blackjack pays 250; losses leave it at 0.
        switch (result) {
            case PLAYER_BUSTED: {
                showResultMessage("You Busted", betAmount);
                break;
            }
            case DEALER_WON_BLACKJACK: {
                showResultMessage("Dealer Won with\nBlack Jack", betAmount);
                break;
            }
            case DEALER_WON: {
                showResultMessage("Dealer Won", betAmount);
                break;
            }
            case PUSH: {
                showResultMessage("Game Draw", betAmount);
                payout = betAmount;
                break;
            }
            case PLAYER_LOOSE: {
                showResultMessage("You Loose", betAmount);
                break;
            }
            case PLAYER_WON: {
                showResultMessage("You Won", betAmount * 2);
                payout = betAmount * 2;
                break;
            }
            case PLAYER_WON_BLACKJACK: {
                showResultMessage("You Won with\nBlack Jack", (int)(betAmount * 2.5f));
                payout = (long)(betAmount * 2.5);
                break;
            }
            case DEALER_BUSTED: {
                showResultMessage("Dealer Busted", betAmount * 2);
                payout = betAmount * 2;
                break;
            }
        }
        // Insurance sets payout rather than adding to it: with a bet of 100 and insurance of 50, a
        // dealer blackjack pays 100.
        if (insuranceTaken && result == HandResult.DEALER_WON_BLACKJACK) {
            payout = insuranceBet * 2L;
            new CongratsScreen(game, "You got " + insuranceBet * 2L + " for insurance").show(game.dialogLayer);
        }
    }

    /**
     * Zeroes betAmount, then flies every chip in parallel to (360, 1200) over 0.1 s, giving back
     * each chip's value and dropping it from bets as it arrives. betLocked holds until all have
     * arrived; then the guide returns to step 1.
     */
    public final void takeBackBet() {
        betLocked = true;
        betAmount -= betAmount;
        if (bets != null && bets.size > 0) {
            final ActionSequence seq = ActionSequence.createParallel();
            for (int i = bets.size - 1; i >= 0; --i) {
                final CountedItem bet = bets.get(i);
                seq.add(Tween.to(bet.item, 1, 0.1f).toPoint(360, 1200).onComplete(new TweenCallback() {
                    @Override
                    public void onEvent(final int type, final BaseTween<?> tween) {
                        bets.removeValue(bet, true);
                        game.setMoney(game.getMoney() + bet.value);
                    }
                }));
            }
            seq.onComplete(new TweenCallback() {
                @Override
                public void onEvent(final int type, final BaseTween<?> tween) {
                    BlackjackTable.this.betLocked = false;
                    if (guideActive) {
                        showGuide(1);
                    }
                }
            }).start(game.tweenManager);
        }
    }

    /**
     * Stores the chip values as a comma list, for example 100,5,5, under LAST_BET_ON_GAME and adds
     * their sum, 110, back to money, because restoreLastBet debits each chip again as it lands.
     * With no chips, the saved entry is removed.
     */
    public void saveLastBet() {
        if (bets != null && bets.size > 0) {
            final Iterator<CountedItem> iterator = bets.iterator();
            long total = 0L;
            final StringBuilder sb = new StringBuilder();
            while (iterator.hasNext()) {
                final CountedItem bet = iterator.next();
                // A comma goes before every value, and substring(1) drops the first one.
                sb.append(",");
                sb.append(bet.value);
                total += bet.value;
            }
            game.config.putString("LAST_BET_ON_GAME", sb.substring(1)).flush();
            game.setMoney(game.getMoney() + total);
        }
        else {
            game.config.remove("LAST_BET_ON_GAME");
        }
    }

    /**
     * Sends every card to (-200, 1000), one after another. The chip values are copied first. With
     * no payout the chips follow the cards; otherwise refundBets flies them off and pays out on
     * its own. When the card sequence ends, SettleBetsCallback starts the chain that resets the
     * round and may bet the same chips again.
     */
    public void clearTable() {
        collecting = true;
        final ActionSequence seq = ActionSequence.create();
        for (int i = 0; i < dealerHand.size; ++i) {
            seq.add(Tween.to(dealerHand.get(i), 1, 0.5f).toPoint(-200, 1000));
        }
        for (int j = 0; j < playerHand.size; ++j) {
            seq.add(Tween.to(playerHand.get(j), 1, 0.5f).toPoint(-200, 1000));
        }
        if (splitActive && splitHand != null) {
            for (int k = 0; k < splitHand.size; ++k) {
                seq.add(Tween.to(splitHand.get(k), 1, 0.5f).toPoint(-200, 1000));
            }
        }
        // The copy keeps the values after ClearRoundCallback clears bets.
        final ArrayList list = new ArrayList();
        for (int l = 0; l < bets.size; ++l) {
            list.add(bets.get(l).value);
        }
        if (payout <= 0L) {
            for (int i = 0; i < bets.size; ++i) {
                seq.add(Tween.to(bets.get(i).item, 1, 0.5f).toPoint(-200, 1000));
            }
        }
        else {
            refundBets(payout);
        }
        seq.onComplete(new SettleBetsCallback(this, list)).start(game.tweenManager);
    }

    /**
     * The tween manager is cleared before the dealing check. dealing then stops a second deal.
     */
    public void startDeal() {
        game.tweenManager.clear();
        if (dealing) {
            return;
        }
        dealing = true;
        // Step 0 hides the arrow; dealOpeningCards brings the guide back at step 3.
        showGuide(0);
        playerTurn = true;
        dealOpeningCards();
        // Swaps the look from the deal side to the play buttons, which render reads from betShadow
        // and betShadow2.
        fadeOutBetHints();
    }

    /**
     * Deals one card to each split box in parallel right after a split: index 0 goes to playerHand
     * on the left and index 1 to splitHand on the right. It works like animateCardTo, but the box
     * and hand come from the loop index rather than onLeftHand, and every card flips through
     * dealTo.
     */
    public final void dealSplitCards() {
        final ActionSequence seq = ActionSequence.createParallel();
        for (int i = 0; i < 2; ++i) {
            final TransformableActor card = shoe.popCard();
            cardsInFlight.insert(0, card);
            float boxCenterX;
            float boxY;
            if (i == 0) {
                boxCenterX = splitBoxLeft.getX() + splitBoxLeft.getWidth() / 2.0f;
                boxY = splitBoxLeft.getY();
            }
            else {
                boxCenterX = splitBoxRight.getX() + splitBoxRight.getWidth() / 2.0f;
                boxY = splitBoxRight.getY();
            }
            final float targetY = boxY + 20.0f;
            // handIndex holds this iteration's i so the callback keeps that value.
            final int handIndex = i;
            seq.beginGroup();
            seq.add(Tween.to(card, 4, 0.5f).toValue(0));
            seq.add(Tween.to(card, 3, 0.5f).toPoint(cardScaleX * splitScale, cardScaleY * splitScale));
            seq.add(Tween.to(card, 1, 0.5f).toPoint(boxCenterX - 50.0f, targetY).setCallbackTriggers(255).onComplete(new TweenCallback() {
                public void onEvent(final int type, final BaseTween<?> tween) {
                    if (type == START) {
                        SoundManager.playSound(SoundManager.cardThrowSound);
                        hitLocked = true;
                    }
                    else if (type == COMPLETE) {
                        card.setRotation(0.0f);
                        if (handIndex == 0) {
                            playerHand.add(card);
                        }
                        else {
                            splitHand.add(card);
                        }
                        dealTo(card, true, false, true, handIndex == 0);
                        cardsInFlight.removeAt(cardsInFlight.size - 1);
                        hitLocked = false;
                    }
                }
            }));
            seq.endGroup();
        }
        seq.start(game.tweenManager);
    }

    /**
     * Draws the table in a fixed order: play buttons, deal button, split boxes, shoe frame, hands,
     * flying cards, frame overlay, bet bars with amounts, hand totals, chip rack, bet chips and
     * finally the guide. Button visibility comes from the two bet hint sprites rather than from
     * flags.
     */
    public void render(final Batch batch) {
        // Hit and stand follow betShadow2, so they appear with fadeOutBetHints and go with
        // fadeInBetHints.
        hitButton.setAlpha(betShadow2.getColor().alpha);
        standButton.setAlpha(betShadow2.getColor().alpha);
        ItemList<TransformableActor> list;
        if (!splitActive || (splitActive && onLeftHand)) {
            list = playerHand;
        }
        else {
            list = splitHand;
        }
        // Double is shown at full strength only while the active hand is undoubled and has at most
        // two cards; otherwise its alpha is capped at 0.6.
        if (((!splitActive || (splitActive && onLeftHand)) ? !playerHandDoubled : (!splitHandDoubled)) && list != null && list.size <= 2) {
            doubleButton.setAlpha(betShadow2.getColor().alpha);
        }
        else {
            doubleButton.setAlpha(Math.min(0.6f, betShadow2.getColor().alpha));
        }
        drawButtons(batch);
        dealButton.setAlpha(betShadow.getColor().alpha);
        dealButton.draw(batch);
        if (splitActive) {
            splitBoxLeft.draw(batch);
            splitBoxRight.draw(batch);
        }
        cardFrame.draw(batch);
        drawHand(batch, dealerHand);
        drawHand(batch, playerHand);
        if (splitActive && splitHand != null) {
            drawHand(batch, splitHand);
        }
        // Flying cards are drawn after the hands so they pass over them.
        drawCardsInFlight(batch);
        cardFrameOverlay.draw(batch);
        // Without a split, one bar is centred. With a split, the same sprite is drawn twice: at x
        // 80 for betAmount and at x 430 for secondBet.
        if (!splitActive) {
            betBar.setPosition((Camera.WIDTH - betBar.getWidth()) / 2.0f, 550);
            betBar.draw(batch);
            if (bets.size > 0 && betAmount > 0) {
                // The text waits for betAmount, so a bet whose first chip is still flying shows no
                // amount yet.
                game.font.drawText(batch, "$ " + formatMoney(betAmount), betBar.getX() + 55, betBar.getY() + 41, 105, 1, false);
            }
        }
        else {
            betBar.setPosition(80, 550);
            betBar.draw(batch);
            if (bets.size > 0 && betAmount > 0) {
                game.font.drawText(batch, "$ " + formatMoney(betAmount), betBar.getX() + 55, betBar.getY() + 41, 105, 1, false);
            }
            betBar.setPosition(430, 550);
            betBar.draw(batch);
            if (bets.size > 0 && secondBet > 0L) {
                game.font.drawText(batch, "$ " + formatMoney(secondBet), betBar.getX() + 55, betBar.getY() + 41, 105, 1, false);
            }
        }
        if (!collecting) {
            drawHandTotals(batch);
        }
        drawChips(batch);
        for (final CountedItem bet : bets) {
            bet.item.draw(batch);
        }
        if (guideShown) {
            drawGuide(batch);
            drawPrompt(batch);
        }
    }

    /**
     * Draws each hand's face-up total in a circle next to it: blackCircle for the side that is
     * ahead and blackCircle2 otherwise. A player's 18 against the dealer's visible 10 gets
     * blackCircle.
     */
    public final void drawHandTotals(final Batch batch) {
        if (!playerTurn) {
            return;
        }
        if (playerHand != null && playerHand.size > 0) {
            AdSlot playerCircle;
            if (handValue(playerHand, false) > handValue(dealerHand, false)) {
                playerCircle = blackCircle;
            }
            else {
                playerCircle = blackCircle2;
            }
            playerCircle.setFlipped(false, false);
            final TransformableActor lastPlayerCard = playerHand.get(playerHand.size - 1);
            playerCircle.setPosition(lastPlayerCard.getX() + lastPlayerCard.getWidth() + (splitActive ? 20 : 25), lastPlayerCard.getY() + lastPlayerCard.getHeight() * lastPlayerCard.getScaleY() - 50.0f);
            playerCircle.draw(batch);
            game.font.drawText(batch, "" + handValue(playerHand, false), playerCircle.getX() + 26.0f, playerCircle.getY() + game.font.getLineHeight() / 2.0f + playerCircle.getHeight() / 2.0f - 3.0f, playerCircle.getWidth() - 28.0f, 1, false);
            if (splitActive && splitHand != null && splitHand.size > 0) {
                AdSlot splitCircle;
                if (handValue(splitHand, false) > handValue(dealerHand, false)) {
                    splitCircle = blackCircle;
                }
                else {
                    splitCircle = blackCircle2;
                }
                splitCircle.setFlipped(false, false);
                final TransformableActor lastSplitCard = splitHand.get(splitHand.size - 1);
                splitCircle.setPosition(lastSplitCard.getX() + lastSplitCard.getWidth() + (splitActive ? 15 : 25), lastSplitCard.getY() + lastSplitCard.getHeight() * lastSplitCard.getScaleY() - 50.0f);
                splitCircle.draw(batch);
                game.font.drawText(batch, "" + handValue(splitHand, false), splitCircle.getX() + 26.0f, splitCircle.getY() + game.font.getLineHeight() / 2.0f + splitCircle.getHeight() / 2.0f - 3.0f, splitCircle.getWidth() - 28.0f, 1, false);
            }
            AdSlot dealerCircle;
            if (handValue(dealerHand, false) > handValue(playerHand, false)) {
                dealerCircle = blackCircle;
            }
            else {
                dealerCircle = blackCircle2;
            }
            // The dealer's circle is mirrored; the same two sprites serve the player circles,
            // which undo the flip each frame with setFlipped(false, false).
            if (!dealerCircle.isFlipX()) {
                dealerCircle.flip(true, false);
            }
            final TransformableActor lastDealerCard = dealerHand.get(dealerHand.size - 1);
            // The x treats the dealer cards as laid side by side at full width and centred on
            // Camera.WIDTH, and places the circle 18 to their left.
            dealerCircle.setPosition((Camera.WIDTH - dealerHand.size * lastDealerCard.getWidth()) / 2.0f - dealerCircle.getWidth() - 18.0f, lastDealerCard.getY() + (lastDealerCard.getHeight() - 80.0f) * lastDealerCard.getScaleY());
            dealerCircle.draw(batch);
            game.font.drawText(batch, "" + handValue(dealerHand, false), dealerCircle.getX() + 2.0f, dealerCircle.getY() + game.font.getLineHeight() / 2.0f + dealerCircle.getHeight() / 2.0f - 3.0f, dealerCircle.getWidth() - 28.0f, 1, false);
        }
    }

    /**
     * Draws each card's sprite. Once the round is over, face-up cards also get blackCard drawn on
     * top with the same size, origin, position, rotation and scale.
     */
    public final void drawHand(final Batch batch, final ItemList<TransformableActor> list) {
        for (int i = 0; i < list.size; ++i) {
            final TransformableActor card = list.get(i);
            final AdSlot sprite = card.getSprite();
            sprite.draw(batch);
            if (card.isFaceUp() && roundOver) {
                blackCard.setSize(sprite.getWidth(), sprite.getHeight());
                blackCard.setOrigin(sprite.getOriginX(), sprite.getOriginY());
                blackCard.setPosition(sprite.getX(), sprite.getY());
                blackCard.setRotation(sprite.getRotation());
                blackCard.setScale(sprite.getScaleX(), sprite.getScaleY());
                blackCard.draw(batch);
            }
        }
    }

    /**
     * One shared coinShadow takes each chip's size, scale, alpha, position and rotation in turn,
     * so it serves all five rack chips.
     */
    public final void drawChipShadow(final SpriteHolder chip, final Batch batch) {
        coinShadow.setSize(chip.getWidth(), chip.getHeight());
        coinShadow.setScale(chip.getScaleX(), chip.getScaleY());
        coinShadow.setAlpha(chip.getColor().alpha);
        coinShadow.setPosition(chip.getX(), chip.getY());
        coinShadow.setRotation(chip.getRotation());
        coinShadow.draw(batch);
    }

    /**
     * Rack chips scale with betShadow's alpha and so follow the deal-side fade; a chip the money
     * cannot cover is capped at 0.4. With money 80, the 100, 500 and 1K chips draw at no more than
     * 0.4.
     */
    public final void drawChips(final Batch batch) {
        final long money = game.getMoney();
        final float alpha = betShadow.getColor().alpha;
        if (money >= 5L) {
            chip5.setScale(alpha);
        }
        else {
            chip5.setScale(Math.min(0.4f, alpha));
        }
        if (money >= 50L) {
            chip50.setScale(alpha);
        }
        else {
            chip50.setScale(Math.min(0.4f, alpha));
        }
        if (money >= 100L) {
            chip100.setScale(alpha);
        }
        else {
            chip100.setScale(Math.min(0.4f, alpha));
        }
        if (money >= 500L) {
            chip500.setScale(alpha);
        }
        else {
            chip500.setScale(Math.min(0.4f, alpha));
        }
        if (money >= 1000L) {
            chip1k.setScale(alpha);
        }
        else {
            chip1k.setScale(Math.min(0.4f, alpha));
        }
        drawChipShadow(chip5, batch);
        chip5.draw(batch);
        drawChipShadow(chip50, batch);
        chip50.draw(batch);
        drawChipShadow(chip100, batch);
        chip100.draw(batch);
        drawChipShadow(chip500, batch);
        chip500.draw(batch);
        drawChipShadow(chip1k, batch);
        chip1k.draw(batch);
    }

    /**
     * Shades the table drawn so far, then draws only the control for the current step: chips before
     * a bet, deal before cards, and play buttons after.
     */
    public final void drawGuide(final Batch batch) {
        if (guideShown && guideStep > 0 && guideStep < 4) {
            game.drawShade(batch);
            if (betAmount == 0) {
                drawChips(batch);
            }
            else if (playerHand != null && playerHand.size == 0) {
                dealButton.draw(batch);
            }
            else {
                drawButtons(batch);
            }
        }
        arrow.draw(batch);
    }

    public final void drawPrompt(final Batch batch) {
        game.font.getColor().alpha = 1.0f;
        // pulseAlpha bounces between 0 and 1. At 0.01 with a step of 0.02 it becomes -0.01, is
        // clamped to 0, and the step turns to -0.02 so it rises again.
        pulseAlpha -= pulseStep;
        if (pulseAlpha < 0.0f || pulseAlpha > 1.0f) {
            if (pulseAlpha < 0.0f) {
                pulseAlpha = 0.0f;
            }
            else {
                pulseAlpha = 1.0f;
            }
            pulseStep *= -1.0f;
        }
        game.font.getColor().alpha = pulseAlpha;
        // The prompt follows the same bet, deal, options order as drawGuide's shading.
        if (betAmount == 0) {
            game.font.drawText(batch, "Choose Your Bet Amount.", 50.0f, 1000.0f, 620.0f, 1, true);
        }
        else if (playerHand.size == 0 && !optionsChosen) {
            game.font.drawText(batch, "Tap On Deal To Start", 50.0f, 1000.0f, 620.0f, 1, true);
        }
        else {
            game.font.drawText(batch, "Choose your options", 50.0f, 800.0f, 620.0f, 1, true);
        }
        // Alpha goes back to 1 so later text from the shared font is opaque.
        game.font.getColor().alpha = 1.0f;
    }

    public final void drawCardsInFlight(final Batch batch) {
        final Iterator<TransformableActor> iterator = cardsInFlight.iterator();
        while (iterator.hasNext()) {
            iterator.next().draw(batch);
        }
    }

    public final void drawButtons(final Batch batch) {
        doubleButton.draw(batch);
        hitButton.draw(batch);
        standButton.draw(batch);
        splitButton.draw(batch);
    }

    public final String formatMoney(final long n) {
        return Config.formatMoney(n, 0);
    }

    /**
     * Returns 0 for a null or empty list; ClearRoundCallback uses it to check that money covers a
     * replayed bet.
     */
    public final long sumOfList(final ArrayList<Integer> list) {
        long n = 0L;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); ++i) {
                n += list.get(i);
            }
        }
        return n;
    }

    /**
     * Any value other than 5, 100, 500 or 1000 gives the 50 chip, matching chipTexture.
     */
    public final SpriteHolder chipFor(final int n) {
        if (n == 100) {
            return chip100;
        }
        if (n == 500) {
            return chip500;
        }
        if (n == 1000) {
            return chip1k;
        }
        if (n == 5) {
            return chip5;
        }
        return chip50;
    }

    /**
     * Tests cases in a fixed order, so earlier ones win: dealer bust first (a dealer 22 beats a
     * player 23), then player bust, then a 21 tie, then a dealer 21 and then a player 21, where
     * exactly two cards count as blackjack. Plain totals are compared only once the dealer's first
     * card is face up; before that, null means nothing is decided.
     */
    public final HandResult compareHands(final ItemList<TransformableActor> dealer, final ItemList<TransformableActor> player) {
        final int playerValue = handValue(player, true);
        final int dealerValue = handValue(dealer, true);
        if (dealerValue > 21) {
            return HandResult.DEALER_BUSTED;
        }
        if (playerValue > 21) {
            return HandResult.PLAYER_BUSTED;
        }
        if (dealerValue == playerValue && playerValue == 21) {
            return HandResult.PUSH;
        }
        if (dealerValue == 21) {
            return (dealer.size == 2) ? HandResult.DEALER_WON_BLACKJACK : HandResult.DEALER_WON;
        }
        if (playerValue == 21) {
            return (player.size == 2) ? HandResult.PLAYER_WON_BLACKJACK : HandResult.PLAYER_WON;
        }
        if (dealer.size > 0 && dealer.get(0).isFaceUp()) {
            if (playerValue > dealerValue) {
                return HandResult.PLAYER_WON;
            }
            if (dealerValue > playerValue) {
                return HandResult.PLAYER_LOOSE;
            }
            return HandResult.PUSH;
        }
        return null;
    }

    /**
     * Adds Config.cardValue for each card, counting face-down cards only with includeHidden, then
     * adds 10 once when Config.hasAce finds an ace and the total stays at 21 or below. A hand that
     * sums to 7 with an ace counts 17; one that sums to 16 stays 16 because 26 is over 21.
     */
    public final int handValue(final ItemList<TransformableActor> list, final boolean includeHidden) {
        int n = 0;
        if (list != null) {
            for (final TransformableActor card : list) {
                if (includeHidden || card.isFaceUp()) {
                    n += Config.cardValue(card.getRank());
                }
            }
            if (Config.hasAce(list)) {
                final int withAce = n + 10;
                if (withAce <= 21) {
                    n = withAce;
                }
            }
        }
        return n;
    }

    /**
     * Zeroes betAmount and locks betting, then flies the chips one by one to (300, 1200) by way of
     * (200, 900), 0.5 s each, dropping each from bets as it arrives. After the last chip, payOut
     * adds refund to money and unlocks.
     */
    public void refundBets(final long refund) {
        betLocked = true;
        betAmount = 0;
        if (bets != null && bets.size > 0) {
            final ActionSequence seq = ActionSequence.create();
            for (int i = bets.size - 1; i >= 0; --i) {
                final CountedItem bet = bets.get(i);
                seq.add(Tween.to(bet.item, 1, 0.5f).toPoint(300, 1200).withPoint(200, 900).onComplete(new TweenCallback() {
                    @Override
                    public void onEvent(final int type, final BaseTween<?> tween) {
                        bets.removeValue(bet, true);
                    }
                }));
            }
            seq.onComplete(new TweenCallback() {
                @Override
                public void onEvent(final int type, final BaseTween<?> tween) {
                    payOut(refund);
                }
            }).start(game.tweenManager);
        }
    }

    public final void hideSplitButton() {
        Tween.to(splitButton, 8, 0.2f).toValue(-splitButton.getWidth()).start(game.tweenManager);
    }

    public final boolean dealerHitsSoft17() {
        if (dealerHand != null && dealerHand.size > 0) {
            final int handValue = handValue(dealerHand, true);
            int belowTen = 0;
            boolean hasAce = false;
            for (int i = 0; i < playerHand.size; ++i) {
                if (playerHand.get(i).getRank() == Rank.ACE) {
                    hasAce = true;
                }
                else {
                    hasAce = false;
                }
                if (hasAce) {
                    break;
                }
            }
            for (int j = 0; j < playerHand.size; ++j) {
                if (playerHand.get(j).getRank().ordinal() < Rank.TEN.ordinal()) {
                    ++belowTen;
                }
            }
            return handValue == 17 && hasAce && belowTen == 0;
        }
        return false;
    }

    /**
     * Draws one dealer card. When it lands, the first dealer card turns face up and the new card
     * flips; then the dealer draws again on 16 or less or when dealerHitsSoft17 is true, or else
     * checkRoundEnd settles. This repeats card by card until neither condition holds. handDone is
     * set so the split path does not start another draw.
     */
    public final void dealerDraw() {
        final TransformableActor card = shoe.popCard();
        handDone = true;
        cardsInFlight.insert(0, card);
        final ActionSequence seq = ActionSequence.create().add(Tween.to(card, 4, 0.5f).toValue(0)).add(Tween.to(card, 3, 0.5f).toPoint(cardScaleX, cardScaleY));
        seq.add(Tween.to(card, 1, 0.5f).toPoint(dealCardPos.first - 50.0f, dealCardPos.second)).setCallbackTriggers(255).onComplete(new TweenCallback() {
            public void onEvent(final int type, final BaseTween<?> tween) {
                if (type == START) {
                    SoundManager.playSound(SoundManager.cardThrowSound);
                }
                else if (type == COMPLETE) {
                    dealerHand.add(card);
                    Tween.to(card, 3, 0.2f).toPoint(cardScaleX, cardScaleY).start(game.tweenManager);
                    cardsInFlight.removeAt(cardsInFlight.size - 1);
                    dealerHand.get(0).setFaceUp(true);
                    dealTo(card, true, true, splitActive, onLeftHand);
                    final int handValue = handValue(dealerHand, true);
                    if (handValue <= 16 || dealerHitsSoft17()) {
                        dealerDraw();
                    }
                    else {
                        dealerHand.get(0).setFaceUp(true);
                        checkRoundEnd();
                    }
                }
            }
        }).start(game.tweenManager);
    }

    public void onGuideStepChanged(int n) {
    }

    /**
     * Sprite name for a chip value; any value but 5, 100, 500 or 1000 gets the 50 chip's name.
     */
    public final String chipTexture(final int n) {
        if (n == 100) {
            return "100_";
        }
        if (n == 500) {
            return "500_";
        }
        if (n == 1000) {
            return "1K_";
        }
        if (n == 5) {
            return "5_";
        }
        return "50_";
    }

    /**
     * Finishes a landed card. With flip, a 0.2 s type 3 tween to (0, resting y) turns the card
     * face up when it ends, running in parallel with a tween to the resting scale. When both end,
     * fanHands runs and, for player cards, the next step is picked. Without a split, a doubled
     * hand goes to the dealer: if the dealer has 17 or more, or the hand has busted, checkRoundEnd
     * settles; otherwise the dealer draws. The doubled right split hand, while handDone is unset,
     * starts the dealer the same way. Other player cards call checkRoundEnd, and dealer cards stop
     * after fanHands.
     */
    public final void dealTo(final TransformableActor card, final boolean flip, final boolean toDealer, final boolean split, final boolean onLeft) {
        card.setOrigin(card.getWidth() / 2.0f, 0);
        final ActionSequence seq = ActionSequence.createParallel();
        if (flip) {
            seq.add(Tween.to(card, 3, 0.2f).toPoint(0, cardScaleY * ((!toDealer && split) ? splitScale : 1.0f)).onComplete(new TweenCallback() {
                public void onEvent(final int type, final BaseTween<?> tween) {
                    card.setFaceUp(true);
                }
            }));
        }
        seq.add(Tween.to(card, 3, 0.2f).toPoint(cardScaleX * ((!toDealer && split) ? splitScale : 1.0f), cardScaleY * ((!toDealer && split) ? splitScale : 1.0f))).onComplete(new TweenCallback() {
            public void onEvent(final int type, final BaseTween<?> tween) {
                fanHands();
                // splitHandDoubled for the right split hand, playerHandDoubled otherwise.
                final boolean handDoubled = (split && (!split || !onLeft) ? splitHandDoubled : playerHandDoubled);
                if (!toDealer) {
                    if (handDoubled && !split) {
                        ItemList<TransformableActor> list;
                        if (!split || (split && onLeft)) {
                            list = playerHand;
                        }
                        else {
                            list = splitHand;
                        }
                        if (handValue(dealerHand, true) >= 17) {
                            dealerHand.get(0).setFaceUp(true);
                            checkRoundEnd();
                            return;
                        }
                        if (handValue(list, true) > 21) {
                            checkRoundEnd();
                        }
                        else {
                            dealerDraw();
                        }
                    }
                    else if (!handDone && split && !onLeft && splitHandDoubled) {
                        if (handValue(dealerHand, true) <= 16 || dealerHitsSoft17()) {
                            dealerDraw();
                        }
                        else {
                            handDone = true;
                            checkRoundEnd();
                        }
                    }
                    else {
                        checkRoundEnd();
                    }
                }
            }
        }).start(game.tweenManager);
    }

}
