/*
 * Stand-in for the Privonor offerwall SDK (an outside service that cannot be reached here). It
 * initializes and opens its offerwall screen, which has no offers and only says so; nothing is
 * paid. Only the members the app calls.
 */
package io.privonor.sdk;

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
