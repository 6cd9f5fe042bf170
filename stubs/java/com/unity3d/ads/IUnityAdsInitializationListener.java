/*
 * Stand-in for the Unity Ads SDK (an outside ad service that cannot be reached here); see UnityAds.
 * Only the members the app calls.
 */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
