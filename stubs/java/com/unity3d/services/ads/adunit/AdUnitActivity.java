/*
 * Stand-in for the Unity Ads SDK (an outside ad service that cannot be reached here): its ad screen.
 * The ad plays for AD_MILLIS; closing the screen after that counts as watched (the ad server rewards
 * the player), before it as skipped. Only the members the app calls.
 */
package com.unity3d.services.ads.adunit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class AdUnitActivity extends Activity {
    public static final long AD_MILLIS = 15000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IUnityAdsShowListener listener = UnityAds.showListener;
    private String placementId;
    private boolean watched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        placementId = getIntent().getStringExtra("placementId");
        TextView text = new TextView(this);
        text.setText("Advertisement");
        Button close = new Button(this);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text);
        layout.addView(close);
        setContentView(layout);
        if (listener != null) listener.onUnityAdsShowStart(placementId);
        handler.postDelayed(() -> {
            watched = true;
            if (UnityAds.server != null) UnityAds.server.rewarded(UnityAds.serverId, placementId);
            text.setText("The ad has ended");
        }, AD_MILLIS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (listener != null) listener.onUnityAdsShowComplete(placementId,
                watched ? UnityAds.UnityAdsShowCompletionState.COMPLETED : UnityAds.UnityAdsShowCompletionState.SKIPPED);
        super.onDestroy();
    }
}
