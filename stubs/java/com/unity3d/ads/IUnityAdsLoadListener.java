/*
 * Stand-in for the Unity Ads SDK (an outside ad service that cannot be reached here); see UnityAds.
 * Only the members the app calls.
 */
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
