/*
 * Plays the game's dialogs as a player meets them, using App to build MainActivity, run frames and
 * tap world points. Results are read back from the dialog stage, the sound pool's played paths,
 * toasts, started intents and the rating dialog's SharedPreferences. Static and stored state is
 * set before each app starts (guide count, money, ad outcomes, rating launches and days) and reset
 * around the tests, so each test starts from the same point. Card order is forced through stack,
 * which lets the result and split tests predict hands and payouts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's dialogs, opened as the game opens them and worked through their own buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Prefix of the rating dialog's preference file and keys: the file is this plus .prefs, and
     * the keys are this plus .launches, .days and .show.
     */
    static final String RATE = "com.renreto.blackjack21_dialog";
    /**
     * One day in milliseconds, used to set the first launch three days back.
     */
    static final long DAY = 24 * 3600 * 1000L;

    /**
     * GameScene.rateOffered is static and would otherwise keep its value from an earlier test;
     * guide_count is stored as 2 before the app starts so that the table opens without the guide.
     */
    @Before
    public void skipGuide() {
        GameScene.rateOffered = false;
        App.settings().putInt("guide_count", 2).commit();
    }

    /**
     * Ad outcomes are static switches, so they are set back to loading and completing after each
     * test.
     */
    @After
    public void resetStandIns() {
        UnityAds.setFailLoads(false);
        UnityAds.setShowCompletionState(UnityAds.UnityAdsShowCompletionState.COMPLETED);
        RewardedAd.setFailLoads(false);
    }

    /**
     * Compares only the texture, so if several regions share one texture the first actor drawn
     * from it is returned; fails the test when no image uses it.
     */
    static ImageActor image(App app, String key) {
        Texture texture = app.game().resources.getRegion(key).texture;
        for (ImageActor actor : app.actors(ImageActor.class)) {
            if (actor.drawable instanceof ImageRegion && ((ImageRegion) actor.drawable).texture == texture) {
                return actor;
            }
        }
        throw new AssertionError("no image " + key);
    }

    /**
     * Searches from the last button backwards, so when several buttons share a text the one drawn
     * on top is returned.
     */
    static ButtonNode button(App app, String text) {
        List<ButtonNode> buttons = app.actors(ButtonNode.class);
        for (int i = buttons.size() - 1; i >= 0; i--) {
            if (buttons.get(i).label.text.equals(text)) {
                return buttons.get(i);
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Puts the cards on top of the shoe, the first to be dealt first (dealer's hole card, dealer, player, player...). */
    static void stack(BlackjackTable table, Rank... ranks) {
        // Going backwards and moving each card to the end of cards leaves ranks[0] last, where it
        // is dealt first; the suit cycles with the index, so repeated ranks such as the two EIGHTs
        // pick different cards.
        for (int i = ranks.length - 1; i >= 0; i--) {
            TransformableActor card = table.shoe.findCard(Suit.values()[i % 4], ranks[i]);
            table.shoe.cards.removeValue(card, true);
            table.shoe.cards.add(card);
        }
    }

    /**
     * Taps chip5 to bet, then Deal, waiting a second for the chip and two for the deal.
     */
    static App bet(App app) {
        BlackjackTable table = app.table();
        return app.tap(table.chip5.frontSprite).seconds(1).tap(table.dealButton).seconds(2);
    }

    static SharedPreferences rate() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(RATE + ".prefs", 0);
    }

    /**
     * Writes the launch count and the first-launch time, asks the scene to offer a rating, runs
     * one frame and counts the RateDialogs on the stage; dialogs from earlier calls stay open, so
     * the count keeps rising from call to call.
     */
    static int offer(App app, long launches, long firstLaunch) {
        rate().edit().putLong(RATE + ".launches", launches).putLong(RATE + ".days", firstLaunch).commit();
        ((GameScene) app.game().getScreen()).offerRating();
        app.frames(1);
        return app.actors(RateDialog.class).size();
    }

    /**
     * Collects text actors from nested groups too, in drawing order, so index 0 is the first text
     * drawn.
     */
    static List<TextActor> texts(Group group) {
        List<TextActor> texts = new ArrayList<TextActor>();
        App.collect(group.children, TextActor.class, texts);
        return texts;
    }

    /**
     * Reads the sound pool's record of played paths, which clearPlayed empties between result
     * cases.
     */
    static boolean played(String sound) {
        return shadowOf(Engine.audio.pool).wasPathPlayed(Engine.files.internal("sound/" + sound).file().getPath());
    }

    @Test
    public void helpOpensHowToPlayWhoseNextShowsPageTwoAndSkipOrPlayClose() {
        App app = new App().untilTable();
        // The help control sits at x 90, half a line height below CONTROLS_Y, in world units with
        // y pointing up.
        float helpY = GameScene.CONTROLS_Y - app.game().font.getLineHeight() / 2;
        app.tap(90, helpY).seconds(0.6f);
        assertNotNull(app.dialog(HowToPlayScene.class));
        ImageActor help1 = image(app, "help1"), help2 = image(app, "help2"), play = image(app, "play_bt");
        // Only the first page shows at first; next moves to page two and swaps next and skip for
        // play.
        assertTrue(help1.visible && !help2.visible && !play.visible);
        app.tap(image(app, "next")).seconds(0.3f);
        assertTrue(!help1.visible && help2.visible && play.visible);
        assertFalse(image(app, "next").visible || image(app, "skip").visible);
        app.tap(play).seconds(1);
        assertNull(app.dialog(HowToPlayScene.class));
        // Opening help again and tapping skip on the first page also closes it.
        app.tap(90, helpY).seconds(0.6f).tap(image(app, "skip")).seconds(1);
        assertNull(app.dialog(HowToPlayScene.class));
    }

    @Test
    public void notEnoughChipsOffersTheShopAndAVideoWorth500ChipsOnceTheNetworkIsBack() {
        // No video to load, and the table's first round finds no chips.
        App.settings().putLong("money", 0).commit();
        UnityAds.setFailLoads(true);
        RewardedAd.setFailLoads(true);
        App app = new App().untilTable();
        // The active network is saved and then removed, so the first video tap gets the no-network
        // toast; it is put back at the second tap.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNotNull(app.dialog(NotEnoughChipsScreen.class));
        app.tap(image(app, "buy-now")).seconds(1);
        assertNull(app.dialog(NotEnoughChipsScreen.class));
        assertNotNull(app.dialog(ShopDialog.class));
        app.tap(button(app, "CLOSE")).seconds(1);
        assertNull(app.dialog(ShopDialog.class));

        app.tap(app.table().chip5.frontSprite).seconds(1); // a chip tap without chips opens it again
        app.tap(image(app, "video2")).seconds(0.5f);
        assertEquals("Please Enable Network Connection First.", ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.tap(image(app, "video2")).seconds(0.5f);
        // With the network back but no video loaded, the tap gets the unable-to-show toast.
        assertEquals("Unable to show video, Try again later!", ShadowToast.getTextOfLatestToast());

        UnityAds.setFailLoads(false); // a video loads now
        app.activity.loadUnityAd();
        // A SKIPPED show keeps the dialog and the money at 0; the later COMPLETED show pays 500
        // and replaces the dialog with congrats.
        UnityAds.setShowCompletionState(UnityAds.UnityAdsShowCompletionState.SKIPPED);
        app.seconds(0.5f).tap(image(app, "video2")).seconds(1);
        assertNotNull(app.dialog(NotEnoughChipsScreen.class)); // a skipped video grants nothing
        assertEquals(0, app.game().getMoney());
        UnityAds.setShowCompletionState(UnityAds.UnityAdsShowCompletionState.COMPLETED);
        app.tap(image(app, "video2")).seconds(1);
        assertNull(app.dialog(NotEnoughChipsScreen.class));
        assertEquals(500, app.game().getMoney());
        assertEquals("You have received 500 chips.", texts(app.dialog(CongratsScreen.class)).get(0).text);
        app.tap(image(app, "Done")).seconds(1);
        assertNull(app.dialog(CongratsScreen.class));
    }

    @Test
    public void gameResultShowsTheViewAndSoundsOfItsTextAndEndsTheRoundAfterItsHold() {
        App app = new App().untilTable();
        BlackjackTable table = app.table();
        stack(table, Rank.TEN, Rank.SEVEN, Rank.NINE, Rank.QUEEN);
        bet(app).tap(table.standButton); // 19 against 17: the first case comes from a real round
        // Each case gives the message, the region key of the result view (null for the animated
        // blackjack win) and the sound that must play.
        String[][] cases = { { "You Won", "win_chips", "win.wav" }, { "You Busted", "your-busted", "you_busted.mp3" },
                { "Dealer Busted", "dealer-busted", "dealer_busted.mp3" }, { "Game Draw", "draw", "its_a_draw.mp3" },
                { "Dealer Won", "youlose", "you_busted.mp3" }, { "Dealer Won with\nBlack Jack", "youlose", "blackjack.mp3" },
                { "You Won with\nBlack Jack", null, "blackjack.mp3" } };
        for (String[] result : cases) {
            if (result != cases[0]) {
                // Each later case waits until the previous collection and result dialog are gone,
                // then shows its message directly with winnings of 10.
                app.until(() -> !table.collecting && app.dialog(GameResultDialog.class) == null);
                shadowOf(Engine.audio.pool).clearPlayed();
                table.showResultMessage(result[0], 10);
            }
            app.until(() -> app.dialog(GameResultDialog.class) != null);
            GameResultDialog dialog = app.dialog(GameResultDialog.class);
            Actor view = dialog.children.get(0);
            if (result[1] == null) {
                assertTrue(view instanceof ImageSequenceActor && played("blackjack_win1.mp3"));
            } else {
                assertEquals(app.game().resources.getRegion(result[1]).texture, ((ImageRegion) ((ImageActor) view).drawable).texture);
                assertEquals(result[0], result[0].equals("You Won"), played("win.wav"));
                assertFalse(result[0], played("blackjack_win1.mp3"));
            }
            assertTrue(result[0], played(result[2]));
            // The dialog holds for 2 s when blackJack is set and 1 s otherwise; collecting has not
            // begun by the end of the hold and has begun 0.4 s later.
            app.seconds(dialog.blackJack ? 2 : 1);
            assertFalse(result[0], table.collecting);
            app.seconds(0.4f);
            assertTrue(result[0], table.collecting);
            // Only the You Won messages carry the 10 in winnings.first; every other case carries
            // 0.
            assertEquals(result[0].contains("You Won") ? 10 : 0, dialog.winnings.first, 0);
        }
    }

    @Test
    public void splitRoundShowsEachHandsResultAndPaysTheirSumWithCongrats() {
        App app = new App().untilTable();
        BlackjackTable table = app.table();
        // The dealer gets TEN and SEVEN (17) and the player two EIGHTs; after the split, KING and
        // NINE go to the two hands, making 18 and 17.
        stack(table, Rank.TEN, Rank.SEVEN, Rank.EIGHT, Rank.EIGHT, Rank.KING, Rank.NINE);
        bet(app).tap(table.splitButton).seconds(2.5f); // 18 and 17 against 17
        app.tap(table.standButton).seconds(0.5f).tap(table.standButton);
        app.until(() -> app.dialog(RewardResultScene.class) != null);
        List<TextActor> texts = texts(app.dialog(RewardResultScene.class));
        assertEquals("WON", texts.get(0).text);
        // 18 beats the dealer's 17 and 17 ties it, hence WON then PUSH.
        assertEquals("PUSH", texts.get(1).text);
        app.until(() -> app.dialog(CongratsScreen.class) != null);
        // 15 is the two hands' sum shown below: 10 for the won hand and 5 for the push.
        assertEquals(15, table.payout);
        assertEquals("Your Reward\n1st Hand : 10\n2nd Hand : 5", texts(app.dialog(CongratsScreen.class)).get(0).text);
    }

    @Test
    public void rateOfferCountsLaunchesFromTheFirstAndFallsDueAfterThreeDaysAtFiveLaunchesThenEveryOther() {
        long start = System.currentTimeMillis();
        // A first app runs through its whole lifecycle so the next start is a later launch; the
        // first-launch time it stores must fall between the test start and now, and after the two
        // starts the count reads 1.
        new App().untilTable().controller.pause().stop().destroy();
        App app = new App().untilTable();
        long first = rate().getLong(RATE + ".days", -1);
        assertTrue(first >= start && first <= System.currentTimeMillis());
        assertEquals(1, rate().getLong(RATE + ".launches", 0));
        assertEquals(0, app.actors(RateDialog.class).size());
        // Five launches but one hour short of three days: no dialog yet.
        assertEquals(0, offer(app, 5, System.currentTimeMillis() - 3 * DAY + 3600_000)); // 3 days less an hour
        long past = System.currentTimeMillis() - 3 * DAY;
        // Three days have passed now: 4 launches gives none, 5 opens one, 6 adds none and 7 adds a
        // second, so from five on every other launch offers.
        assertEquals(0, offer(app, 4, past));
        assertEquals(1, offer(app, 5, past));
        assertEquals(1, offer(app, 6, past));
        assertEquals(2, offer(app, 7, past));
        // Each offer adds one to the stored count: the last call wrote 7 and 8 is read back, while
        // days keeps the value written.
        assertEquals(8, rate().getLong(RATE + ".launches", 0));
        assertEquals(past, rate().getLong(RATE + ".days", -1));
    }

    @Test
    public void rateDialogWantsStarsMailsLowRatingsSendsHighOnesToTheStoreAndStopsAfterConfirmOrNo() {
        // Seeding 5 launches three days back makes the rating dialog open by itself at start.
        rate().edit().putLong(RATE + ".launches", 5).putLong(RATE + ".days", System.currentTimeMillis() - 3 * DAY).commit();
        App app = new App().untilTable();
        app.tap(button(app, "Confirm")); // no stars yet
        assertEquals("Please rate to confirm.", app.dialog(Toast.class).text);
        assertTrue(rate().getBoolean(RATE + ".show", true));
        // Tapping stars[1] and confirming turns show off but starts nothing until Yes, which then
        // opens the feedback mail chooser.
        app.tap(app.actors(RatingNode.class).get(0).stars[1]).tap(button(app, "Confirm")).seconds(1);
        assertFalse(rate().getBoolean(RATE + ".show", true));
        assertNull(shadowOf(app.activity).getNextStartedActivity());
        app.tap(button(app, "Yes")).seconds(1);
        assertNull(app.dialog(RateDialog.class));
        // The chooser wraps a mailto intent carrying the feedback address and a subject that
        // begins with the game's name.
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertEquals("feedback@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Feedback Blackjack 21"));

        // Turning show back on and offering with days 0 brings a new dialog; rating at the
        // threshold of 3 opens the store's details link instead of mail.
        rate().edit().putBoolean(RATE + ".show", true).commit();
        offer(app, 7, 0);
        app.tap(app.actors(RatingNode.class).get(0)).tap(button(app, "Confirm")).seconds(1); // middle star: 3, the threshold
        assertEquals("market://details?id=com.renreto.blackjack21", shadowOf(app.activity).getNextStartedActivity().getDataString());
        assertFalse(rate().getBoolean(RATE + ".show", true));

        rate().edit().putBoolean(RATE + ".show", true).commit();
        offer(app, 9, 0);
        // No, sorry closes the dialog without starting anything and also turns show off, so the
        // offer at 11 launches opens none.
        app.tap(button(app, "No, sorry")).seconds(1);
        assertNull(app.dialog(RateDialog.class));
        assertNull(shadowOf(app.activity).getNextStartedActivity());
        assertFalse(rate().getBoolean(RATE + ".show", true));
        assertEquals(0, offer(app, 11, 0));

        // Shown twice from one builder, a confirmed rating goes out once and the dialog holding the
        // buttons closes.
        RateDialog.RateDialogBuilder twice = new RateDialog.RateDialogBuilder("Blackjack 21", "twice", app.game().largeFont, app.game().font);
        twice.setPositiveButtonText("Confirm", app.game().font, null);
        twice.withRatingStyle(new RatingNode.RatingStyle(app.game().largeFont, Color.parse("#5a5a5a"), Color.parse("#f0cf4e")));
        List<String> sent = new ArrayList<String>();
        twice.withListener(new RateDialog.RateDialogListener() {
            public void onFeedbackEmail(String email, String subject, String body) {
            }

            public void onFeedbackReceived(String prefix) {
                sent.add(prefix);
            }
        });
        // Two dialogs now sit on the stage, but the builder keeps the buttons of only the last one
        // shown.
        twice.showIfEligible(app.game().dialogLayer, true);
        twice.showIfEligible(app.game().dialogLayer, true);
        // Rating node index 1 belongs to the dialog shown second; Confirm is found from the top,
        // and sent must hold the prefix just once.
        app.frames(1).tap(app.actors(RatingNode.class).get(1)).tap(button(app, "Confirm")).seconds(1);
        assertEquals("[twice]", sent.toString());
        assertEquals(1, app.actors(RateDialog.class).size());
        // A null stage shows that positiveButton left the stage together with its closed dialog.
        assertNull(twice.positiveButton.getStage());
    }
}
