/*
 * Posts or cancels one engage notification per partner app, depending on a stored config flag,
 * each app's settings and how long the user has already spent in that app. showEngageNotifications
 * runs once per process. It reads all partner apps and cancels every notification when the flag is
 * off. Otherwise it builds a notification for each enabled app with no engaged time, and a tap on
 * it broadcasts to NotificationBroadcastReceiver. Each notification is keyed by the package name
 * as tag and its hash plus an offset as id, and cancellation reuses that same key.
 */
package io.privonor.sdk;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.Collection;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

final class EngageNotificationHelper {
    private final static String LOG_TAG = EngageNotificationHelper.class.getSimpleName();

    private EngageNotificationHelper() {
    }

    /**
     * Process-wide guard: once set, later calls to showEngageNotifications return at once, even if
     * the first run cancelled everything.
     */
    private static final AtomicBoolean initialised = new AtomicBoolean();


    /**
     * On API 31 and above the result is FLAG_MUTABLE combined with FLAG_UPDATE_CURRENT; below that
     * it is FLAG_UPDATE_CURRENT alone.
     */
    public static int getPendingIntentFlags() {
        int flag;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // android 12 requires more explicit control over whether we want mutable or immutable
            flag = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else  {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return flag;
    }

    /**
     * Only ever cancels: it removes the app's notification when engage is disabled or any engaged
     * time exists, and otherwise leaves it in place.
     */
    public static void updateEngageNotification(final Context context, final PartnerApp partnerApp) {
        if (!partnerApp.isEngageEnabled()) {
            cancelEngageNotification(context, partnerApp.getPackageName());
            return;
        }

        if (getEngagedMillis(context, partnerApp.getPackageName()) > 0) {
            cancelEngageNotification(context, partnerApp.getPackageName());
            return;
        }
    }

    public static void showEngageNotifications(final Context context) {

        // Returns before the guard is set, so a later call with a real context can still run.
        if (context == null) {
            return;
        }

        // getAndSet returns the previous value, so only the first caller sees false and continues.
        if (initialised.getAndSet(true)) {
            // only run once
            return;
        }

        final Collection<PartnerApp> partnerApps = PartnerAppStore.getPartnerApps(context).values();

        // Defaults to false when the preference was never stored.
        final boolean engageNotificationEnabled = SharedPreferencesProvider.getBoolean(context, "config_EnableEngageNotification", false);

        if (!engageNotificationEnabled) {
            // engage notification are disabled, all engage notifications need to be cancelled
            for (final PartnerApp partnerApp : partnerApps) {
                cancelEngageNotification(context, partnerApp.getPackageName());
            }
            return;
        }

        for (final PartnerApp partnerApp : partnerApps) {
            // Apps marked notification-only never get an engage notification, and a null name is
            // only logged.
            if (partnerApp.isNotificationOnly()) {
                if (partnerApp.getName()==null) {
                    PrivonorLog.warn(LOG_TAG, "Partner App name is null. This is used in user notification.", new Exception("Partner App name is null"));
                }
                cancelEngageNotification(context, partnerApp.getPackageName());
                continue;
            }

            // Zero engaged time means the app has no sessions, or its sessions sum to zero.
            if (partnerApp.isEngageEnabled() && getEngagedMillis(context, partnerApp.getPackageName()) <= 0) {
                // engage notifications are enabled and app is not engaged, create notification
                try {
                    final String partnerAppId = partnerApp.getPackageName();
                    // Falls back to "rewards" when no currency is configured.
                    final String partnerAppCurrency = SharedPreferencesProvider.getString(context, "config_Currency", "rewards");
                    final String purchaserPackageName = partnerApp.getName();
                    // The title is formatted with the currency and the content text with the
                    // partner name.
                    final String contentTitle = context.getResources().getString(R.string.engage_reward_text, partnerAppCurrency);
                    final String contentText = context.getResources().getString(R.string.engage_title, purchaserPackageName);

                    final Bitmap largeIcon = BitmapLoader.loadIcon(context, partnerAppId);

                    NotificationChannelHelper.ensureChannel(context);

                    androidx.core.app.ihCv7XTcjPvl.xyK builder = new androidx.core.app.ihCv7XTcjPvl.xyK(context, "playtime_default");
                    builder.LOZ6mA(contentTitle);
                    builder.u(contentText);
                    builder.t0JwMQVeSJe(contentText);
                    builder.lnr(NotificationResources.ACCENT_COLOR);

                    final androidx.core.graphics.drawable.ihCv7XTcjPvl roundedIconDrawable = androidx.core.graphics.drawable.zc.D(context.getResources(), largeIcon);
                    roundedIconDrawable.sdcmlC83(true);
                    builder.fDR8n(BitmapLoader.toBitmap(roundedIconDrawable));

                    builder.JEMx0V5NOwUCR(2);
                    builder.Mg4Gg(true);
                    builder.lQ(true);

                    final Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
                    intent.putExtra("privonor_action", "open_app");
                    intent.putExtra("app_id", partnerAppId);
                    intent.putExtra("privonor_user_event", "app_engage_clicked");
                    intent.putExtra("privonor_user_event_context", "{\"app_id\":\"" + partnerAppId + "\"}");

                    // Using the app's hash as request code keeps one PendingIntent per app, so
                    // FLAG_UPDATE_CURRENT does not replace another app's extras.
                    final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, partnerAppId.hashCode(), intent, getPendingIntentFlags());

                    builder.nqfLWx(pendingIntent);

                    final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (manager != null) {
                        // The id wraps around on int overflow, but it is computed the same way in
                        // cancelEngageNotification, so both calls target the same notification.
                        manager.notify(partnerAppId, partnerAppId.hashCode() + 4367, builder.hM120PMKW());
                    }

                    // fire an app_engage_created event, so we can track the number of notifications
                    final JSONObject payload = new JSONObject();
                    payload.put("app_id", partnerAppId);
                    // Sent after the notify attempt, even when no NotificationManager was
                    // available.
                    PrivonorBackend.getInstance(context).sendEvent(context, "app_engage_created", "system", payload, null, null, true);
                } catch (Exception e) {
                    // A failure for one app is logged and the loop goes on, and
                    // updateEngageNotification still runs for that app.
                    PrivonorLog.error("Pokemon", e);
                }
            }

            updateEngageNotification(context, partnerApp);
        }
    }

    /**
     * Sums end minus start over every stored session; for example, sessions 1000–4000 and
     * 5000–6000 give 4000, and an empty set gives 0.
     */
    private static long getEngagedMillis(final Context context, final String appId) {
        final TreeSet<EngagedSession> sessions = PartnerAppStore.getSessions(context, appId);
        long duration = 0;
        for (final EngagedSession session : sessions) {
            duration += session.getEndTime() - session.getStartTime();
        }
        return duration;
    }

    /**
     * Any exception is logged rather than thrown, so callers in loops can keep cancelling the
     * other apps.
     */
    private static void cancelEngageNotification(final Context context, final String appId) {

        try {
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(appId, appId.hashCode() + 4367);
            }
        } catch (Exception e) {
            PrivonorLog.error("Pokemon", e);
        }
    }

    /**
     * From API 23 on, adds FLAG_IMMUTABLE to FLAG_UPDATE_CURRENT; older versions get
     * FLAG_UPDATE_CURRENT alone.
     */
    public static int getUpdateCurrentFlags() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
    }
}
