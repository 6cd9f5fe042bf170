/*
 * Shows reward feedback for a partner app, either as a system notification or as an in-app toast.
 * notifyReward and notifyRewardEvent check the campaign and its package name, then call
 * showRewardNotification. That method picks a title, body and large icon and posts a notification
 * tagged with the package name. showRewardToast looks the campaign up by id and uses the
 * notification path when SdkUtils.useNotificationForRewards is true. Otherwise it shows a
 * RewardToast unless the "config_BestPlayOfferwall" setting equals "allow".
 */
package io.privonor.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

final class RewardNotifier {

    private static void showRewardNotification(Context c, PartnerApp campaign, long amount, long seconds, NotificationContent entry) {
        try {
            NotificationChannels.createDefaultChannel(c);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(c, "playtime_default");
            String currency = SharedPreferencesProvider.getString(c, "config_Currency", "rewards");
            // Whole minutes with a floor of one: 150 seconds gives 2, while 30 seconds gives 0,
            // which becomes 1.
            long minutes = (seconds / 60 > 0) ? seconds / 60 : 1;
            String title = "";
            // Title precedence is entry, then reward type above zero, then positive playtime under
            // 60 minutes (1800 seconds gives a quantity string for 30), else the currency title;
            // the toast path passes -1 seconds and so reaches the currency title.
            if (entry != null) {
                title = entry.title;
            } else if (campaign.getRewardType() > 0) {
                title = c.getResources().getString(SdkStrings.rewardTitle);
            } else if (seconds > 0 && minutes < 60) {
                if (seconds > 0) {
                    title = c.getResources().getQuantityString(ViewUtils.rewardMinutesTitle, (int) minutes, currency, (int) minutes);
                }
            } else {
                title = c.getResources().getString(SdkStrings.rewardTitleWithCurrency, currency);
            }
            builder.K2AEnoLvAhn(title);
            builder.I6QEYcDQ(title);
            // The body is the entry's text when given, otherwise the reward text formatted with
            // amount and currency.
            builder.giX2YChc6xM(entry != null ? entry.text : c.getResources().getString(SdkStrings.rewardText, amount, currency));
            builder.x3tCtwza(SdkDrawables.notificationIcon);
            // Falls back to the host app's own icon when the partner icon cannot be loaded.
            Bitmap icon = IconLoader.loadIcon(c, campaign.getPackageName());
            if (icon == null) {
                icon = IconLoader.loadIcon(c, c.getPackageName());
            }
            if (icon != null) {
                androidx.core.graphics.drawable.RoundedBitmapDrawable rounded = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(c.getResources(), icon);
                rounded.hfY2jG4(true);
                builder.Jr8gICL52Z0x0(IconLoader.toBitmap(rounded));
            }
            builder.J1lBqiO(2);
            builder.o96doq(5000);
            builder.gb4jpggmeB4mM(false);


            builder.fjuIm8nn(true);



            // Because the tag is also the package name, a later reward for the same package
            // replaces its earlier notification instead of adding another.
            int id = campaign.getPackageName().hashCode() + 84751;
            NotificationManager notificationManager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.notify(campaign.getPackageName(), id, builder.aKmSz());
            }
        } catch (Exception ex) {
            // Any exception while building or posting is logged, and no notification appears.
            SdkLog.error("Pokemon", ex);
        }
    }

    public static void notifyRewardEvent(Context c, PartnerApp pokemonCampaign, long amount, long seconds, NotificationContent entry) {
        if (pokemonCampaign == null || pokemonCampaign.getPackageName() == null) {
            return;
        }

        showRewardNotification(c, pokemonCampaign, amount, seconds, entry);
    }

    static void showRewardToast(Context c, String campaignID, long amount, String titleSuffix) {
        try {
            PartnerApp campaign = SdkDatabase.getPartnerApp(c, campaignID);
            if (campaign == null || campaign.getPackageName() == null) {
                SdkLog.warn("Privonor", "Could not retrieve partner app for reward toast: " + campaignID);
                return;
            }

            // On the notification path the method returns afterwards, so no toast is shown as
            // well.
            if (SdkUtils.useNotificationForRewards(c)) {
                if (campaign.getPackageName() != null) {
                    showRewardNotification(c, campaign, amount, -1, null);
                }
                return;
            }

            String appID = campaign.getPackageName();
            String type = SharedPreferencesProvider.getString(c, "config_BestPlayOfferwall", "");
            // The default empty setting is not "allow", so the toast is shown unless the setting
            // is explicitly "allow".
            if (!"allow".equals(type)) {
                RewardToast.show(c, appID, amount, titleSuffix, "#FFFFFF");
            }
        } catch (Exception ex) {
            SdkLog.error("Privonor", "Exception while displaying reward toast", ex);
        }
    }

    public static void notifyReward(Context c, PartnerApp campaign, long amount, long seconds) {

        if (campaign == null || campaign.getPackageName() == null) {
            return;
        }

        showRewardNotification(c, campaign, amount, seconds, null);
    }

}
