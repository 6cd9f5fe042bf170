/*
 * Stand-in for the Unity Ads SDK (an outside ad service that cannot be reached here): the player's
 * metadata, whose server id names the player in the reward of a watched ad. Only the members the app
 * calls.
 */
package com.unity3d.ads.metadata;

import android.content.Context;

import com.unity3d.ads.UnityAds;

public class PlayerMetaData {
    private String serverId;

    public PlayerMetaData(Context context) {
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void commit() {
        UnityAds.serverId = serverId;
    }
}
