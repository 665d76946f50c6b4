/*
 * Runs the ad adapters under Robolectric and makes Recorder write every callback as a short
 * string, so that each test compares one ordered list. Loads and query generation answer through
 * the main looper, which is why every test idles it for a second of virtual time before it checks
 * loadedAds, queryInfos or the events. Static setters on QueryInfo, InterstitialAd and RewardedAd
 * switch failures on, and the After method switches them off so they cannot carry into the next
 * test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdAdapterTest {

    final Context context = RuntimeEnvironment.getApplication();
    final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    final Recorder recorder = new Recorder();

    @After
    public void resetStandIns() {
        QueryInfo.setFailure(null);
        InterstitialAd.setFailLoads(false);
        RewardedAd.setFailLoads(false);
    }

    @Test
    public void eachAdapterLoadsBothKindsOnTheMainLooperAndRegistersThemOnceLoaded() {
        // The same steps run against each of the three adapters; recorder.events is cleared after
        // query collection, so only the load events are compared.
        for (AdLoaderBase adapter : new AdLoaderBase[] {
                new AdMobLoader(recorder), new RtbAdAdapter(recorder), new BannerAdManager(recorder, "2100")}) {
            // Query info is collected first for placements i and r; a load without it reports
            // QUERY_NOT_FOUND, as the next test shows for AdMobLoader.
            adapter.collectQueryInfo(context, new String[] {"i"}, new String[] {"r"}, recorder);
            looper.idleFor(Duration.ofSeconds(1));
            recorder.events.clear();

            adapter.loadInterstitialAd(context, new AdConfig2("i", "unit-i", "ad-i"), recorder);
            adapter.loadRewardedAd(context, new AdConfig2("r", "unit-r", "ad-r"), recorder);
            // Loads are posted and not run inline, so the looper still has work pending right
            // after the two calls.
            assertFalse(looper.isIdle());
            // idle runs only the work that is due now; both ads are still missing after it and are
            // registered only once more virtual time passes.
            looper.idle();
            assertNull(adapter.loadedAds.get("i"));
            assertNull(adapter.loadedAds.get("r"));

            looper.idleFor(Duration.ofSeconds(1));
            assertTrue(adapter.loadedAds.get("i") instanceof AdMobInterstitialAd);
            assertTrue(adapter.loadedAds.get("r") instanceof RewardedAdLoader);
            // One loaded event per ad kind, in the order the loads were started.
            assertEquals(Arrays.asList("loaded", "loaded"), recorder.events);
        }
    }

    @Test
    public void missingQueryInfoReportsQueryNotFoundAndLoadsNothing() {
        // No collectQueryInfo comes before this load, so placement p has no query info.
        AdMobLoader adapter = new AdMobLoader(recorder);
        adapter.loadInterstitialAd(context, new AdConfig2("p", "unit", "ad"), recorder);
        looper.idleFor(Duration.ofSeconds(1));

        assertNull(adapter.loadedAds.get("p"));
        assertEquals(Arrays.asList("error QUERY_NOT_FOUND for placement p"), recorder.events);
    }

    @Test
    public void failedLoadsRegisterNothingAndTellTheCallback() {
        // While loads fail, each kind reports code 3 with the message No fill. and nothing goes
        // into loadedAds.
        InterstitialAd.setFailLoads(true);
        RewardedAd.setFailLoads(true);
        BannerAdManager adapter = new BannerAdManager(recorder, "2100");
        adapter.loadInterstitialAd(context, new AdConfig2("i", "unit-i", "ad-i"), recorder);
        adapter.loadRewardedAd(context, new AdConfig2("r", "unit-r", "ad-r"), recorder);
        looper.idleFor(Duration.ofSeconds(1));

        assertNull(adapter.loadedAds.get("i"));
        assertNull(adapter.loadedAds.get("r"));
        assertEquals(Arrays.asList("loadFailed 3 No fill.", "loadFailed 3 No fill."), recorder.events);
    }

    @Test
    public void showingAnAdThatIsNotLoadedReportsAnError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This interstitial is built with null query info and shown without being loaded, so it
        // reports AD_NOT_LOADED for p before any other event.
        new AdMobInterstitialAd(context, (QueryInfo) null, new AdConfig2("p", "unit", "ad"), recorder, recorder)
                .show(activity);

        BannerAdManager adapter = new BannerAdManager(recorder, "2100");
        adapter.loadInterstitialAd(context, new AdConfig2("i", "unit-i", "ad-i"), recorder);
        adapter.loadRewardedAd(context, new AdConfig2("r", "unit-r", "ad-r"), recorder);
        looper.idleFor(Duration.ofSeconds(1));
        // Each ad shows once; showing it again, or a placement that never loaded, is an error.
        for (String placement : new String[] {"i", "r", "x"}) {
            adapter.showAdForm(activity, placement, "query");
            adapter.showAdForm(activity, placement, "query");
        }

        // Expected order: p's error, then the two loads; for i the first show opens and closes and
        // the second errors; for r the first show opens, rewards and closes and the second errors;
        // x never loaded, so both of its shows error.
        assertEquals(Arrays.asList("error AD_NOT_LOADED for placement p", "loaded", "loaded",
                "opened", "closed", "error AD_NOT_LOADED for placement i",
                "opened", "reward", "closed", "error AD_NOT_LOADED for placement r",
                "error AD_NOT_LOADED for placement x", "error AD_NOT_LOADED for placement x"),
                recorder.events);
    }

    @Test
    public void queryInfoGenerationAsksForTheFormatAndPassesTheQueryOrTheFailureMessage() {
        // The boolean picks the format: true gives an INTERSTITIAL query and false a REWARDED one;
        // finished follows each result.
        QueryInfoGenerator generator = new QueryInfoGenerator(new AdRequestFactory(new SessionTag("2100")));
        generator.generateQueryInfo(context, "a", true, recorder, recorder);
        generator.generateQueryInfo(context, "b", false, recorder, recorder);
        looper.idleFor(Duration.ofSeconds(1));
        // From here on generation fails with this message, and finished is still reported after
        // the failure.
        QueryInfo.setFailure("no signals");
        generator.generateQueryInfo(context, "c", true, recorder, recorder);
        looper.idleFor(Duration.ofSeconds(1));

        assertEquals(Arrays.asList("a INTERSTITIAL-query", "finished", "b REWARDED-query", "finished",
                "failed no signals", "finished"), recorder.events);
    }

    @Test
    public void collectingQueryInfoReportsEveryQueryAndKeepsTheInfosOrReportsTheFailure() throws Exception {
        AdMobLoader adapter = new AdMobLoader(recorder);
        adapter.collectQueryInfo(context, new String[] {"i"}, new String[] {"r"}, recorder);
        looper.idleFor(Duration.ofSeconds(1));
        // The first event is the JSON of all collected queries keyed by placement; removing it
        // leaves the list empty for the checks below.
        JSONObject queries = new JSONObject(recorder.events.remove(0));
        assertEquals("INTERSTITIAL-query", queries.getString("i"));
        assertEquals("REWARDED-query", queries.getString("r"));
        // The adapter keeps each QueryInfo under its placement so later loads can use it.
        assertEquals("REWARDED-query", adapter.queryInfos.get("r").getQuery());

        QueryInfo.setFailure("no signals");
        // With failure on, collecting for i reports collectionFailed and collecting for no
        // placements reports an empty JSON object; the expected list shows the empty one arriving
        // first, even though it was started second.
        adapter.collectQueryInfo(context, new String[] {"i"}, new String[0], recorder);
        adapter.collectQueryInfo(context, new String[0], new String[0], recorder);
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("{}", "collectionFailed no signals"), recorder.events);
    }

    @Test
    public void sessionTagBuildsItsTagAndItsBundle() {
        SessionTag tag = new SessionTag("2100");
        // The bundle is checked for its single query_info_type entry as well as the tag string.
        assertEquals("UnityScar2100", tag.getSessionTag());
        assertEquals("requester_type_5", tag.toBundle().getString("query_info_type"));
        assertEquals(1, tag.toBundle().size());
    }

    /**
     * Implements every listener the adapters accept, so one instance can be passed in each
     * callback position; each method appends a fixed-form string, and the list keeps the order in
     * which the callbacks arrived.
     */
    static class Recorder implements RewardedAdCallback, ErrorHandler<ErrorInfoSource>, QueryInfoListener,
            GenerationListener, PermissionsListener {
        final List<String> events = new ArrayList<String>();

        public void onAdLoaded() { events.add("loaded"); }
        public void onAdFailedToLoad(int code, String message) { events.add("loadFailed " + code + " " + message); }
        public void onAdOpened() { events.add("opened"); }
        public void onAdClosed() { events.add("closed"); }
        public void onAdImpression() { events.add("impression"); }
        public void onAdFailedToShow(int code, String message) { events.add("showFailed " + message); }
        public void onUserEarnedReward() { events.add("reward"); }
        public void handleError(ErrorInfoSource error) { events.add("error " + error.getDescription()); }
        public void onQueryGenerated(String id, String query) { events.add(id + " " + query); }
        public void onGenerationFailed(String message) { events.add("failed " + message); }
        public void onGenerationFinished() { events.add("finished"); }
        public void onQueryInfoCollected(String queriesJson) { events.add(queriesJson); }
        public void onCollectionFailed(String message) { events.add("collectionFailed " + message); }
    }
}
