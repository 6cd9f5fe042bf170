/*
 * Stand-in for the Ayet publisher SDK (an outside offerwall service that cannot be reached
 * here). It initializes with a zero balance; its offerwall is a plain screen saying that offers are
 * not available here, so nothing is paid. Only the members the app calls.
 */
package com.ayetstudios.publishersdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/** The SDK's offerwall screen: here it only says that no offers are available. */
public class OfferwallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("This offerwall is not available here.");
        setContentView(text);
    }
}
