/*
 * Stand-in for the Unity Ads SDK (an outside ad service that cannot be reached here). It
 * initializes, but no ad ever loads, so nothing is shown and nothing is rewarded. Only the members
 * the app calls.
 */
package com.unity3d.ads.metadata;

import android.content.Context;

public class PlayerMetaData {
    private String serverId;

    public PlayerMetaData(Context context) {
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    /** There is no ad server to send the metadata to. */
    public void commit() {
    }
}
