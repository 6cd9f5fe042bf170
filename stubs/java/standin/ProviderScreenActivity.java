/*
 * Stand-in screen of the offerwall and survey SDKs (outside ad services that cannot be reached here)
 * that have something to show: Tapjoy, Fyber, AdGate, Pollfish and TapResearch. It names the
 * provider and closes with its Close button; nothing is paid. Closing runs the SDK's own close or
 * dismiss callback, where it has one.
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class ProviderScreenActivity extends Activity {
    private static final String EXTRA_PROVIDER = "provider";
    /** What runs when a provider's screen closes, by provider. */
    private static final Map<String, Runnable> closeCallbacks = new HashMap<>();
    private static ProviderScreenActivity open;
    private String provider;

    public static Intent intent(Context context, String provider) {
        return new Intent(context, ProviderScreenActivity.class).putExtra(EXTRA_PROVIDER, provider);
    }

    /** Opens the provider's screen from any context; onClosed (or null) runs when it closes. */
    public static void show(Context context, String provider, Runnable onClosed) {
        closeCallbacks.put(provider, onClosed);
        context.startActivity(intent(context, provider).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean isOpen(String provider) {
        return open != null && !open.isFinishing() && provider.equals(open.provider);
    }

    public static void close(String provider) {
        if (isOpen(provider)) open.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        provider = getIntent().getStringExtra(EXTRA_PROVIDER);
        open = this;
        TextView text = new TextView(this);
        text.setText(provider + " offerwall");
        Button close = new Button(this);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text);
        layout.addView(close);
        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        if (open == this) open = null;
        Runnable onClosed = closeCallbacks.remove(provider);
        if (onClosed != null) onClosed.run();
        super.onDestroy();
    }
}
