/*
 * Turns a server reply about already-installed partner apps into stored PartnerApp and RewardLevel
 * records. For each package under "Apps" it loads the stored PartnerApp or creates one, then
 * updates its title, installed flag, notification setting and install time. It reads that
 * package's array under "RewardConfigs" into RewardLevel objects and records the highest level.
 * Both lists are saved after the loop, so an exception before then saves neither, though highest
 * levels already written stay.
 */
package io.privonor.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

class InstalledAppsResponseHandler extends ResponseHandler {

    final Context appContext;

    InstalledAppsResponseHandler(SdkUtils.InstalledAppsLoader helper, Context context, Context appContext) {
        super(context);
        this.appContext = appContext;
    }

    @Override
    public void onResponse(JSONObject response) {
        SdkLog.debug(SdkUtils.TAG, "JSONObject " + response);

        final Set<String> newCampaigns = new HashSet<>();

        try {
            long ts = System.currentTimeMillis();
            JSONObject applist = response.optJSONObject("Apps");
            JSONObject rewardlevels = response.optJSONObject("RewardConfigs");
            // Both objects are required; if either is missing, nothing is stored.
            if (applist == null || rewardlevels == null) {
                return;
            }

            ArrayList<PartnerApp> campaigns = new ArrayList<>();
            ArrayList<RewardLevel> levels = new ArrayList<>();
            Iterator<String> apps = applist.keys();
            while (apps.hasNext()) {
                String packageName = apps.next();
                JSONObject app = applist.getJSONObject(packageName);
                PartnerApp campaign = SdkDatabase.getPartnerApp(appContext, packageName);
                // Campaign type is set only on newly created records; an existing record keeps its
                // stored type.
                if (campaign == null) {
                    campaign = new PartnerApp();
                    newCampaigns.add(packageName);
                    campaign.setCampaignType(app.optString("CampaignType"));
                }
                campaign.setPackageName(packageName);
                // A missing AppTitle or InstalledAt makes getString throw JSONException, which
                // ends processing of the whole reply.
                campaign.setAppTitle(app.getString("AppTitle"));
                campaign.setInstalled(true);


                campaign.setHideEngagementNotification(app.optBoolean("HideEngagementNotification"));
                campaign.setInstalledAt(SdkUtils.parseDate(app.getString("InstalledAt")).getTime());

                JSONArray rewardlevelarray = rewardlevels.optJSONArray(packageName);
                // A package without a reward array is skipped before campaigns.add, so its updated
                // PartnerApp is not saved in this pass.
                if (rewardlevelarray == null) {
                    continue;
                }
                // -1 marks no levels seen; for levels 1, 3 and 2 the value ends at 3, while an
                // empty array leaves -1 and writes nothing.
                int highestMilestone = -1;
                for (int i = 0; i < rewardlevelarray.length(); i++) {
                    JSONObject l = rewardlevelarray.optJSONObject(i);
                    RewardLevel level = new RewardLevel();
                    level.setPackageName(packageName);
                    level.setLevel(l.optInt("Level"));
                    level.setSeconds(l.optLong("Seconds"));
                    level.setCoins(l.optLong("Coins"));
                    level.setCurrency(l.optString("Currency"));

                    if (level.getLevel() > highestMilestone) {
                        highestMilestone = level.getLevel();
                    }

                    levels.add(level);
                }

                if (highestMilestone > -1) {
                    SdkDatabase.setHighestRewardLevel(appContext, packageName, highestMilestone);
                }

                campaigns.add(campaign);
            }
            SdkDatabase.savePartnerApps(appContext, campaigns);
            SdkDatabase.saveRewardLevels(appContext, levels);
            SdkLog.debug(SdkUtils.TAG, "Created " + campaigns.size() + " previously installed campaigns with " + levels.size() + " reward levels in " + (System.currentTimeMillis() - ts) + "ms");
        } catch (Exception ex) {
            SdkLog.error(SdkUtils.TAG, ex);
        }
    }
}
