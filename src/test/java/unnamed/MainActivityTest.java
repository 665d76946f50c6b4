/*
 * Drives MainActivity under Robolectric through the App helper, whose frames, seconds and
 * untilTable calls advance the game. The tests check the banner, full-screen ads, toasts, dialogs,
 * outgoing intents, the back key, the update flow, an offline start and purchase events. Ad
 * callback outcomes collect in got. The ad, update and platform classes keep static switches that
 * tests flip and the @After method puts back. Much rests on timing: ads load only once the table
 * is reached and reload within ten frames of being shown, and a failed load is retried after more
 * than 29 but at most 31 seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.renreto.blackjack21.MainActivity;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Outcomes in call order: the skipped flag as "true" or "false", or "failed". A whole sequence
     * can then be checked through toString, e.g. "[false, failed]".
     */
    final List<String> got = new ArrayList<>();
    final Toggleable callback = new Toggleable() {
        public void onVideoEnded(boolean skipped) {
            got.add("" + skipped);
        }

        public void onVideoFailed() {
            got.add("failed");
        }
    };

    /**
     * The switches are static, so without this reset a test that fails midway would leave its
     * settings for every later test: failing loads or shows, skipped Unity videos, a changed
     * update availability or a paid platform. The defaults are working loads and shows, completed
     * Unity videos, availability 1 and an unpaid platform.
     */
    @After
    public void resetStandIns() {
        InterstitialAd.setFailLoads(false);
        RewardedAd.setFailLoads(false);
        UnityAds.setFailLoads(false);
        UnityAds.setFailShows(false);
        UnityAds.setShowCompletionState(UnityAds.UnityAdsShowCompletionState.COMPLETED);
        AppUpdateManager.setUpdateAvailability(1);
        AndroidPlatform.paid = false;
    }

    /**
     * Robolectric keeps the latest shown AlertDialog; comparing it by identity before and after a
     * call tells whether that call showed a new one.
     */
    static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void bannerStartsHiddenAndFollowsShowAndHide() {
        // Ten frames run before the checks, and the banner is still invisible until showBanner is
        // called.
        MainActivity a = new App().frames(10).activity;
        assertEquals(View.INVISIBLE, a.bannerView.getVisibility());
        assertFalse(a.isBannerVisible());
        a.showBanner();
        assertTrue(a.isBannerVisible());
        a.hideBanner();
        assertFalse(a.isBannerVisible());
    }

    @Test
    public void fullScreenAdsLoadAfterInitializationReloadAndStopWhenPurchased() {
        // Unity loads fail here, so showRewardedAd falls through to rewardedAd and the test can
        // watch that field clear and reload.
        UnityAds.setFailLoads(true);
        App app = new App().seconds(1);
        MainActivity a = app.activity;
        assertNull(a.interstitialAd);
        assertNull(a.rewardedAd);
        // Both fields stay null until the table is reached, so loading begins only after
        // initialization.
        app.untilTable();
        assertNotNull(a.interstitialAd);
        assertNotNull(a.rewardedAd);

        // Showing consumes each ad: its field is null at once and holds a new ad within ten
        // frames.
        a.showInterstitialAd(false);
        a.showRewardedAd(true, null);
        assertNull(a.interstitialAd);
        assertNull(a.rewardedAd);
        app.frames(10);
        assertNotNull(a.interstitialAd);
        assertNotNull(a.rewardedAd);

        // While loads fail the fields stay null. After loads work again the retry still waits: 29
        // seconds are not enough, and 2 more load both.
        InterstitialAd.setFailLoads(true);
        RewardedAd.setFailLoads(true);
        a.showInterstitialAd(false);
        a.showRewardedAd(true, null);
        app.frames(10);
        InterstitialAd.setFailLoads(false);
        RewardedAd.setFailLoads(false);
        app.seconds(29);
        assertNull(a.interstitialAd);
        assertNull(a.rewardedAd);
        app.seconds(2);
        assertNotNull(a.interstitialAd);
        assertNotNull(a.rewardedAd);

        // Once IN_APP_PURCAHSE is set, the interstitial is either not shown or not reloaded, so
        // the field is null or the same object; the rewarded ad still reloads.
        InterstitialAd last = a.interstitialAd;
        app.game().setFlag("IN_APP_PURCAHSE", true);
        a.showInterstitialAd(false);
        a.showRewardedAd(true, null);
        app.frames(10);
        assertTrue(a.interstitialAd == null || a.interstitialAd == last);
        assertNotNull(a.rewardedAd);
    }

    @Test
    public void rewardedVideoThroughUnityElseAdMobElseReset() {
        // Unity has loaded by the table, so a forced show plays its video. The callback gets false
        // (completed, not skipped) and rewardedAd stays loaded.
        App app = new App().untilTable();
        MainActivity a = app.activity;
        a.showRewardedAd(true, callback);
        app.frames(1);
        assertEquals("[false]", got.toString());
        assertNotNull(a.rewardedAd);

        // One frame after the Unity video was used, a call without force reports failed instead of
        // using the rewardedAd that is loaded.
        a.showRewardedAd(false, callback);
        app.frames(1);
        assertEquals("[false, failed]", got.toString());
        // With force, rewardedAd plays at once: the field clears and false is recorded without
        // running a frame.
        a.showRewardedAd(true, callback);
        assertNull(a.rewardedAd);
        assertEquals("[false, failed, false]", got.toString());
        // Both ads are now used. The call with the callback gets failed after a frame, and the
        // call with a null callback records nothing.
        a.showRewardedAd(true, callback);
        a.showRewardedAd(true, null);
        app.frames(1);
        assertEquals("[false, failed, false, failed]", got.toString());

        got.clear();
        // With skipped completions and ten frames for reloading, the next show records true.
        UnityAds.setShowCompletionState(UnityAds.UnityAdsShowCompletionState.SKIPPED);
        app.frames(10);
        a.showRewardedAd(true, callback);
        // A failing Unity show is reported as failed and the loaded rewardedAd is left unused, so
        // the field stays non-null.
        UnityAds.setFailShows(true);
        app.frames(10);
        a.showRewardedAd(true, callback);
        app.frames(1);
        assertEquals("[true, failed]", got.toString());
        assertNotNull(a.rewardedAd);

        UnityAds.setFailShows(false);
        UnityAds.setShowCompletionState(UnityAds.UnityAdsShowCompletionState.COMPLETED);
        // Ten frames give Unity time to load again before the unforced show.
        app.frames(10);
        a.showRewardedAd(false, callback); // without force, the loaded Unity video is shown
        app.frames(1);
        assertEquals("[true, failed, false]", got.toString());
    }

    @Test
    public void toastsShowFromAnyThread() throws InterruptedException {
        // A toast from the main thread shows at once. One from another thread appears only after a
        // frame, as it is passed to the main thread.
        App app = new App();
        app.activity.showToast("main");
        assertEquals("main", ShadowToast.getTextOfLatestToast());
        Thread worker = new Thread(() -> app.activity.showToast("worker"));
        worker.start();
        worker.join();
        app.frames(1);
        assertEquals("worker", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alertsAndConfirmsShowOnlyWithNetwork() {
        MainActivity a = new App().activity;
        // The first argument is the message and the second the title.
        a.showAlert("Saved", "Note");
        assertEquals("Note", shadowOf(alert()).getTitle());
        assertEquals("Saved", shadowOf(alert()).getMessage());
        a.showConfirm("Leave?", false);
        AlertDialog confirm = alert();
        assertEquals("Leave?", shadowOf(confirm).getMessage());

        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network neither the alert nor the confirm is shown, so the latest dialog
        // is still the earlier confirm.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.showAlert("Lost", "Note");
        a.showConfirm("Lost?", false);
        assertSame(confirm, alert());
    }

    @Test
    public void linksStorePageShareAndFeedbackStartTheirIntents() {
        App app = new App();
        MainActivity a = app.activity;
        ShadowActivity shadow = shadowOf(a);
        String link = "https://example.com/help";
        // openLink returns false and starts nothing while no activity resolves the VIEW intent for
        // the link. Once a browser is registered for that exact intent, it returns true and starts
        // it.
        assertFalse(a.openLink(link));
        assertNull(shadow.getNextStartedActivity());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.name = "Browser";
        browser.activityInfo.applicationInfo = new ApplicationInfo();
        browser.activityInfo.applicationInfo.packageName = browser.activityInfo.packageName = "browser";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);
        assertTrue(a.openLink(link));
        Intent started = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(link, started.getDataString());

        // The store page opens as a market details URI with the given package as id.
        a.openStorePage("com.renreto.blackjack21");
        assertEquals("market://details?id=com.renreto.blackjack21", shadow.getNextStartedActivity().getDataString());

        // Share and feedback start a wrapper whose EXTRA_INTENT carries the real intent, as a
        // chooser does.
        a.shareApp();
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Blackjack 21"));

        a.sendFeedbackEmail("help@example.com", "Bug", "It froze");
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("[help@example.com]", Arrays.toString(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        // The subject is the given subject followed by App Version and the version name, 1.0 in
        // the test build.
        assertEquals("Bug App Version 1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("It froze", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backKeyReachesTheGameWhichAsksToLeave() {
        App app = new App().untilTable();
        // A full press, down then up, reaches the game, which opens the leave prompt; its positive
        // button finishes the activity after a frame.
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("Do you want to leave the game?", shadowOf(alert()).getMessage());
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.frames(1);
        assertTrue(app.activity.isFinishing());
    }

    @Test
    public void updateCheckRestartsInProgressOnResumeAndOffersAgainWhenCancelled() {
        App app = new App().untilTable();
        MainActivity a = app.activity;
        ShadowActivity shadow = shadowOf(a);
        // At the default availability 1, reaching the table starts no update flow.
        assertNull(shadow.getNextStartedActivityForResult());

        // At availability 3, a pause and resume followed by a frame starts the flow with request
        // code 2211. Cancelling it shows the Update Cancelled alert.
        AppUpdateManager.setUpdateAvailability(3);
        app.controller.pause().resume();
        app.frames(1);
        ShadowActivity.IntentForResult flow = shadow.getNextStartedActivityForResult();
        assertEquals(2211, flow.requestCode);
        shadow.receiveResult(flow.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Update Cancelled", shadowOf(alert()).getTitle());

        AppUpdateManager.setUpdateAvailability(2);
        // The alert's positive button checks again, here at availability 2, and starts a second
        // flow. RESULT_OK then leaves the update info at availability 1.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.frames(1);
        flow = shadow.getNextStartedActivityForResult();
        assertEquals(2211, flow.requestCode);
        assertEquals(2, a.updateManager.startedFlows.size());
        shadow.receiveResult(flow.intent, Activity.RESULT_OK, null);
        assertEquals(1, a.updateManager.getAppUpdateInfo().result.updateAvailability());
    }

    @Test
    public void offlineAtInitializationMarksTheGameOfflineAndSkipsTheUpdate() {
        // The network is missing only while the game initializes. The game stays marked offline
        // after the network returns, and no update flow starts even though availability is 2.
        AppUpdateManager.setUpdateAvailability(2);
        App app = new App();
        ConnectivityManager cm = (ConnectivityManager) app.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        app.untilTable();
        shadowOf(cm).setActiveNetworkInfo(network);
        assertFalse(app.game().isNetworkConnected());
        assertTrue(app.activity.updateManager.startedFlows.isEmpty());
    }

    @Test
    public void purchaseEventsReachTheGameOnItsThread() {
        App app = new App().untilTable();
        GameContext game = app.game();
        PurchaseObserver observer = (PurchaseObserver) game.platform.observer;
        long money = game.getMoney();
        // While the platform is unpaid, a purchase neither sets IN_APP_PURCAHSE nor shows a toast.
        game.platform.purchase(ShopDialog.CHIPS_PACK);
        app.frames(2);
        assertFalse(game.config.getBoolean("IN_APP_PURCAHSE", false));
        assertNull(app.dialog(Toast.class));

        // A restored record sets IN_APP_PURCAHSE without adding chips.
        observer.onRestore(new PurchaseRecord[] {new PurchaseRecord(ShopDialog.CHIPS_PACK, "restored")});
        app.frames(1);
        assertTrue(game.config.getBoolean("IN_APP_PURCAHSE", false));
        assertEquals(money, game.getMoney());

        // A paid purchase is applied on the game's thread. Idling Android's main looper leaves the
        // money unchanged, and only a game frame adds the pack's chips and shows the toast.
        AndroidPlatform.paid = true;
        game.platform.purchase(ShopDialog.CHIPS_PACK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(money, game.getMoney());
        app.frames(1);
        assertEquals(money + ShopDialog.chipsOf(ShopDialog.CHIPS_PACK), game.getMoney());
        assertEquals("You have received 10,000 chips.", app.dialog(Toast.class).text);

        // With restoring set, an empty restore shows Nothing to restore. A purchase error shows
        // its message after a fixed prefix and a line break.
        observer.restoring = true;
        observer.onRestore(new PurchaseRecord[0]);
        app.frames(1);
        assertEquals("Nothing to restore", app.dialog(Toast.class).text);
        observer.onPurchaseError(new Exception("declined"));
        app.frames(1);
        assertEquals("Error on buying:\ndeclined", app.dialog(Toast.class).text);
    }
}
