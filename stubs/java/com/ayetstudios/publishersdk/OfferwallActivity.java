/*
 * Stand-in for the Ayet publisher SDK (an outside offerwall service that cannot be reached here); see
 * AyetSdk. Only the members the app calls.
 */
package com.ayetstudios.publishersdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/** The SDK's offerwall screen: the server's offers for the user; tapping one stands for doing it. */
public class OfferwallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        String user = AyetSdk.externalIdentifier;
        List<String> offers = AyetSdk.server == null ? Collections.emptyList() : AyetSdk.server.offers(user);
        if (offers.isEmpty()) {
            TextView text = new TextView(this);
            text.setText("No offers are available right now.");
            layout.addView(text);
        }
        for (String offer : offers) {
            Button button = new Button(this);
            button.setText(offer);
            button.setOnClickListener(v -> {
                AyetSdk.server.completed(user, offer);
                layout.removeView(button);
            });
            layout.addView(button);
        }
        setContentView(layout);
    }
}
