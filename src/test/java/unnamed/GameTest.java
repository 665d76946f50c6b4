/*
 * End-to-end Robolectric tests that drive the game through the App helper: taps on the table's
 * sprites or at screen points, then runs of frames or seconds, or until a condition holds. start
 * seeds the saved settings with a guide count and a sum of money and runs until the table is up.
 * stack reorders the shoe so every dealt card is known. Saved settings outlive one App, which the
 * restart and guide tests rely on, so each test writes the values it needs before building its
 * App.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game played as a player plays it: taps on the table's own sprites, frames in between, the
 * shoe stacked so that the cards are known.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    static App start(long money) {
        App.settings().putInt("guide_count", 2).putLong("money", money).commit();
        return new App().untilTable();
    }

    /**
     * Puts cards of these ranks on top of the shoe: the first is dealt first (dealer's hole card,
     * dealer, player, player, then the hits).
     */
    static void stack(BlackjackTable table, Rank... ranks) {
        // Works from the last rank back, moving the first matching card to the end of the list
        // each time, so ranks[0] ends last and is dealt first; for TEN, SEVEN the list ends with
        // SEVEN, then TEN.
        ItemList<TransformableActor> cards = table.shoe.cards;
        for (int i = ranks.length - 1, placed = 0; i >= 0; i--, placed++) {
            // The search stops short of the cards already moved to the end, so a repeated rank
            // such as two TENs picks two different cards.
            for (int j = 0; j < cards.size - placed; j++) {
                if (cards.get(j).getRank() == ranks[i]) {
                    cards.add(cards.removeAt(j));
                    break;
                }
            }
        }
    }

    static String toast(App app) {
        Toast toast = app.dialog(Toast.class);
        return toast == null ? null : toast.text;
    }

    @Test
    public void loadingShowsProgressAndTheLogoThenHandsOverToTheTable() {
        App app = new App().frames(20);
        LoadingScreen loading = (LoadingScreen) app.game().getScreen();
        float early = loading.progressBar.getValue();
        assertNotNull(loading.logoGroup);
        // The asset progress later in the load must exceed the bar's value after 20 frames, which
        // itself must be under 100.
        assertTrue(app.frames(20).game().assets.getProgress() * 100 > early && early < 100);
        app.untilTable();
        assertNotNull(app.game().resources.getRegion("cards/52"));
        assertNotNull(app.game().resources.getRegion("blackjack/image (24)"));
        assertNotNull(app.game().font);
    }

    @Test
    public void betsWithEachChipRefusesWhatMoneyCannotCoverAndGivesTheBetBack() {
        App app = start(1660);
        BlackjackTable table = app.table();
        app.tap(table.dealButton).seconds(1);
        assertEquals("Please place your bet!", toast(app));
        for (SpriteHolder chip : new SpriteHolder[] { table.chip5, table.chip50, table.chip100, table.chip500, table.chip1k }) {
            app.tap(chip.frontSprite).seconds(1);
        }
        // 5 + 50 + 100 + 500 + 1000 = 1655 leaves 5 of the 1660.
        assertEquals(1655, table.betAmount);
        assertEquals(5, app.game().getMoney());
        app.tap(table.chip1k.frontSprite).seconds(1).tap(table.chip5.frontSprite).seconds(1);
        // The 1000 chip is refused for lack of money, while the 5 fits exactly, making 1660.
        assertEquals(1660, table.betAmount);
        app.tap(table.chip50.frontSprite).seconds(1);
        assertEquals("No more chips to bet.", toast(app));
        app.tap(360, 675).seconds(1);
        assertEquals(0, table.betAmount);
        assertEquals(0, table.bets.size);
        assertEquals(1660, app.game().getMoney());
    }

    /**
     * One round for each result of compareHands, with a bet of 100 that the table places again
     * after clearing: the money then changes by the payout less the new bet. The dealer draws to
     * 17 and stands on 17 against the player's soft hand (the soft-17 rule does not apply).
     */
    @Test
    public void everyResultIsPaidTheTableClearedAndTheLastBetPlacedAgain() {
        App app = start(1000);
        BlackjackTable table = app.table();
        app.tap(table.chip100.frontSprite).seconds(1);
        // Each row holds the expected result, the payout, the ranks in dealing order and the
        // action after the deal: 0 none, 1 hit, 2 stand. In the first row the dealer holds 9 + 8 =
        // 17 and the player ACE + KING, paid 250 on the bet of 100.
        Object[][] rounds = {
            { HandResult.PLAYER_WON_BLACKJACK, 250, new Rank[] { Rank.NINE, Rank.EIGHT, Rank.ACE, Rank.KING }, 0 },
            { HandResult.DEALER_WON_BLACKJACK, 0, new Rank[] { Rank.ACE, Rank.QUEEN, Rank.NINE, Rank.EIGHT }, 0 },
            { HandResult.PUSH, 100, new Rank[] { Rank.ACE, Rank.JACK, Rank.ACE, Rank.TEN }, 0 },
            { HandResult.PLAYER_BUSTED, 0, new Rank[] { Rank.TEN, Rank.SEVEN, Rank.TEN, Rank.SIX, Rank.NINE }, 1 },
            { HandResult.DEALER_BUSTED, 200, new Rank[] { Rank.TEN, Rank.SIX, Rank.TEN, Rank.SEVEN, Rank.NINE }, 2 },
            { HandResult.PLAYER_WON, 200, new Rank[] { Rank.TEN, Rank.SIX, Rank.TEN, Rank.NINE, Rank.TWO }, 2 },
            { HandResult.PLAYER_LOOSE, 0, new Rank[] { Rank.TEN, Rank.SEVEN, Rank.ACE, Rank.FIVE }, 2 },
            { HandResult.DEALER_WON, 0, new Rank[] { Rank.TEN, Rank.SIX, Rank.TEN, Rank.NINE, Rank.FIVE }, 2 },
        };
        for (Object[] round : rounds) {
            long money = app.game().getMoney();
            stack(table, (Rank[]) round[2]);
            app.tap(table.dealButton).seconds(2);
            if ((int) round[3] == 1) {
                app.tap(table.hitButton);
            } else if ((int) round[3] == 2) {
                app.tap(table.standButton);
            }
            app.until(() -> table.roundOver);
            assertEquals(round[0], table.compareHands(table.dealerHand, table.playerHand));
            // Ranks the player did not take went to the dealer: in the DEALER_BUSTED row, five
            // ranks less the player's two leave the dealer three.
            assertEquals(((Rank[]) round[2]).length - table.playerHand.size, table.dealerHand.size);
            app.until(() -> !table.roundOver && table.betAmount == 100);
            // The bet of 100 is placed again after clearing, so the change is the payout less 100;
            // the result name labels a failing row.
            assertEquals(round[0].toString(), money + (int) round[1] - 100, app.game().getMoney());
            assertEquals(0, table.playerHand.size);
        }
    }

    @Test
    public void doubleDownTakesOneCardForTwiceTheBet() {
        App app = start(1000);
        BlackjackTable table = app.table();
        app.tap(table.chip100.frontSprite).seconds(1);
        // Dealer 10 + 7 = 17, player 5 + 6 = 11, and the doubled hand takes the TEN for 21 while
        // the dealer stands.
        stack(table, Rank.TEN, Rank.SEVEN, Rank.FIVE, Rank.SIX, Rank.TEN);
        app.tap(table.dealButton).seconds(2).tap(table.doubleButton);
        app.until(() -> table.roundOver);
        assertEquals(3, table.playerHand.size);
        assertEquals(2, table.dealerHand.size);
        assertEquals(200, table.betAmount);
        app.until(() -> !table.roundOver && table.betAmount == 100);
        // Bet 100 plus 100 doubled, payout 400 on 200, then 100 placed again: 1100.
        assertEquals(1000 - 200 + 400 - 100, app.game().getMoney());
    }

    @Test
    public void aDoubleAgainstADealerOnSeventeenOrMoreTurnsTheHoleCardAndSettles() {
        App app = start(1000);
        BlackjackTable table = app.table();
        app.tap(table.chip50.frontSprite).seconds(1);
        // Dealer 10 + 8 = 18 needs no card; the player's 4 + 5 doubles on the NINE to 18, so the
        // doubled 100 comes back as 100: 1000 - 100 + 100 - 50.
        stack(table, Rank.TEN, Rank.EIGHT, Rank.FOUR, Rank.FIVE, Rank.NINE);
        app.tap(table.dealButton).seconds(2).tap(table.doubleButton).seconds(3);
        assertTrue(table.roundOver);
        assertTrue(table.dealerHand.get(0).isFaceUp());
        app.until(() -> !table.roundOver && table.betAmount == 50);
        assertEquals(1000 - 100 + 100 - 50, app.game().getMoney());
    }

    @Test
    public void splitHandsSettledAfterTheRightHandDoublesAreEachPaid() {
        App app = start(1000);
        BlackjackTable table = app.table();
        app.tap(table.chip100.frontSprite).seconds(1);
        // Dealer 10 + 8; the pair of NINEs is split, the hands take TEN and TWO, and the second
        // doubles on the last EIGHT to 19.
        stack(table, Rank.TEN, Rank.EIGHT, Rank.NINE, Rank.NINE, Rank.TEN, Rank.TWO, Rank.EIGHT);
        app.tap(table.dealButton).seconds(2).tap(table.splitButton).seconds(2.5f); // 19 and 11 against 18
        app.tap(table.standButton).seconds(0.5f).tap(table.doubleButton);
        app.until(() -> app.dialog(RewardResultScene.class) != null);
        RewardResultScene result = app.dialog(RewardResultScene.class);
        assertEquals(HandResult.PLAYER_WON, result.firstHandResult);
        assertEquals(HandResult.PLAYER_WON, result.secondHandResult);
        app.until(() -> table.payout > 0);
        // Both hands win: 200 on the first bet of 100 and 400 on the doubled 200.
        assertEquals(200 + 400, table.payout);
    }

    /**
     * Each pause and resume lands at another moment of a round: a chip flying to the bet, a card
     * in flight, the result message. The round goes on as it was, and the music stops meanwhile.
     */
    @Test
    public void goingToTheBackgroundMidRoundLeavesTheRoundAsItWasAndPausesTheMusic() {
        App app = start(1000);
        BlackjackTable table = app.table();
        // The player's 5 + 6 takes the hit's TEN for 21, and a payout of 200 is expected.
        stack(table, Rank.TEN, Rank.SIX, Rank.FIVE, Rank.SIX, Rank.TEN);
        app.tap(table.chip100.frontSprite).controller.pause();
        assertFalse(SoundManager.music.isPlaying());
        app.controller.resume();
        assertTrue(SoundManager.music.isPlaying());
        // The first pause came before any frame ran, with the chip still on its way; this one
        // falls with the hit card in flight, the next half a second after the round ends.
        app.seconds(1).tap(table.dealButton).seconds(2).tap(table.hitButton).controller.pause().resume();
        app.until(() -> table.roundOver).seconds(0.5f).controller.pause().resume();
        app.until(() -> !table.roundOver && table.betAmount == 100);
        assertEquals(1000 - 100 + 200 - 100, app.game().getMoney());
    }

    @Test
    public void insuranceIsOfferedWhenTheDealerShowsAnAce() {
        App app = start(1000);
        BlackjackTable table = app.table();
        app.tap(table.chip100.frontSprite).seconds(1);
        stack(table, Rank.SEVEN, Rank.ACE, Rank.TEN, Rank.EIGHT);
        app.tap(table.dealButton).until(() -> app.dialog(InsuranceDialog.class) != null).seconds(1);
        app.tap(app.dialog(InsuranceDialog.class).children.get(2)).seconds(1);
        assertNull(app.dialog(InsuranceDialog.class));
        assertTrue(table.insuranceTaken);
        assertEquals(50, table.insuranceBet);
        // Insurance costs half the bet, 50, on top of the 100: 1000 - 150 = 850.
        assertEquals(850, app.game().getMoney());
    }

    @Test
    public void theGuideShowsOnTheFirstTwoRoundsOnly() {
        // A count of 1 still shows the guide; the first chip tap moves the arrow up and raises the
        // count to 2, after which a new App leaves the guide off.
        App.settings().putInt("guide_count", 1).commit();
        App app = new App().untilTable();
        BlackjackTable table = app.table();
        assertTrue(table.guideShown);
        float atChips = table.arrow.getY();
        app.tap(table.chip5.frontSprite).seconds(1);
        assertTrue(table.arrow.getY() > atChips);
        assertEquals(2, app.game().config.getInt("guide_count", 0));
        assertFalse(new App().untilTable().table().guideActive);
    }

    @Test
    public void theLastBetAndTheMoneyAreKeptAcrossARestart() {
        App app = start(1000);
        app.tap(app.table().chip50.frontSprite).seconds(1).tap(app.table().chip100.frontSprite).seconds(1);
        // Tearing down with a bet of 150 on the table leaves the saved money at 1000; the next App
        // places the 150 again and takes it from the money.
        app.controller.pause().stop().destroy();
        assertEquals(1000, app.game().getMoney());
        App again = new App().untilTable();
        again.until(() -> again.table().betAmount == 150);
        assertEquals(850, again.game().getMoney());
    }

    @Test
    public void tableControlsAndTheDeck() {
        App app = start(1000);
        BlackjackTable table = app.table();
        app.tap(table.cardFrame);
        assertEquals("Its Deck", toast(app));
        Texture back1 = table.cardFrame.texture;
        // The x is the middle of the second control past the 20 margin; it switches to deck 2,
        // changing the frame's picture and the shoe's card backs.
        app.tap(20 + GameScene.CONTROL_WIDTH * 1.5f, GameScene.CONTROLS_Y - 10);
        assertEquals(2, app.game().getDeckIndex());
        assertSame(app.game().resources.getRegion("card3d2").texture, table.cardFrame.texture);
        assertTrue(back1 != table.cardFrame.texture);
        assertSame(app.game().resources.getRegion("cardback2").texture, table.shoe.cards.get(0).back.texture);
        String chip = Engine.files.internal("sound/tap_chip_3.wav").file().getPath();
        app.tap(20 + GameScene.CONTROL_WIDTH * 2.5f, GameScene.CONTROLS_Y - 10);
        assertFalse(app.game().isSoundOn());
        assertFalse(SoundManager.music.isPlaying());
        shadowOf(Engine.audio.pool).clearPlayed();
        app.tap(table.chip5.frontSprite).seconds(1);
        assertFalse(shadowOf(Engine.audio.pool).wasPathPlayed(chip));
        // The third control turns sound back on, after which the chip tap is heard and the music
        // resumes.
        app.tap(20 + GameScene.CONTROL_WIDTH * 2.5f, GameScene.CONTROLS_Y - 10).tap(table.chip5.frontSprite);
        assertTrue(shadowOf(Engine.audio.pool).wasPathPlayed(chip));
        assertTrue(SoundManager.music.isPlaying());
    }

    @Test
    public void theWholeSoundOffLabelTurnsTheSoundOn() {
        App app = start(1000);
        float y = GameScene.CONTROLS_Y - 10, left = 20 + GameScene.CONTROL_WIDTH * 2;
        app.tap(left + 10, y);
        float width = app.game().font.paint.measureText("SOUND OFF");
        // The label's width is measured with the game font: a tap 5 inside its end turns sound
        // back on, and one 5 past it changes nothing.
        app.tap(left + width - 5, y);
        assertTrue(app.game().isSoundOn());
        app.tap(left + width + 5, y);
        assertTrue(app.game().isSoundOn());
    }

    @Test
    public void aPurchaseInTheShopAnswersUnpaidAndGrantsNothing() {
        App app = start(0);
        // With no money the offer appears at once; its third child opens the shop, whose third
        // child makes the purchase.
        NotEnoughChipsScreen offer = app.dialog(NotEnoughChipsScreen.class);
        app.tap(offer.children.get(2)).seconds(1);
        ShopDialog shop = app.dialog(ShopDialog.class);
        app.tap(shop.children.get(2)).seconds(1);
        assertNull(app.dialog(ShopDialog.class));
        assertEquals(0, app.game().getMoney());
        // The purchase answers unpaid: the shop closes with no money added and no saved purchase
        // flag.
        assertFalse(app.game().config.getBoolean("IN_APP_PURCAHSE", false));
    }
}
