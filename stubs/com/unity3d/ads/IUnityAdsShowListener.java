// Stand-in for Unity Ads (not served on Maven Central): told how the show of a placement goes.
package com.unity3d.ads;

public interface IUnityAdsShowListener {
    void onUnityAdsShowStart(String placementId);

    void onUnityAdsShowClick(String placementId);

    void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state);

    void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message);
}
