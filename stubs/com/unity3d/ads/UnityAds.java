// Stand-in for Unity Ads (not served on Maven Central): the SDK entry point. load reports 100 ms later on the main
// looper: onUnityAdsAdLoaded, or onUnityAdsFailedToLoad (NO_FILL) while setFailLoads(true) holds.
// show calls onUnityAdsShowStart then onUnityAdsShowComplete with the state given to
// setShowCompletionState (COMPLETED until set), or only onUnityAdsShowFailure (INTERNAL_ERROR)
// while setFailShows(true) holds or when the placement has no loaded ad.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static boolean failLoads;
    private static boolean failShows;
    private static UnityAdsShowCompletionState completionState = UnityAdsShowCompletionState.COMPLETED;
    private static final Set<String> loaded = new HashSet<>();

    /** Test hook: while true, loads started from now on fail. */
    public static void setFailLoads(boolean fail) {
        failLoads = fail;
    }

    /** Test hook: while true, shows fail. */
    public static void setFailShows(boolean fail) {
        failShows = fail;
    }

    /** Test hook: how the following shows end. */
    public static void setShowCompletionState(UnityAdsShowCompletionState state) {
        completionState = state;
    }

    public static void initialize(Context context, String gameId) {}

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        final boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (fail) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for " + placementId);
            } else {
                loaded.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            }
        }, 100);
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (failShows || !loaded.remove(placementId)) {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.INTERNAL_ERROR, "Show failed for " + placementId);
        } else {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, completionState);
        }
    }
}
