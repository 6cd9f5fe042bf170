/*
 * Part of the backend stand-in (see BackendServer): the offerwall settings that every profile reply
 * carries, the provider whose offers the app shows first ("offersProvider", absent for an account
 * whose offers are stopped) and each offerwall provider's keys ("providers", by AdNetwork name).
 * It also plays the ad networks' servers that the SDK stand-ins reach: Ayet's offers for a user, and
 * the server-to-server credits of a completed Ayet offer and a watched Unity Ads video.
 */
package backend;

import backend.Store.User;

import com.ayetstudios.publishersdk.AyetSdk;
import com.google.gson.JsonObject;
import com.unity3d.ads.UnityAds;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public final class OfferRoutes implements BackendServer.Routes {
    static final int OFFER_COMPLETED = 2;
    static final int VIDEO_OFFER_COMPLETED = 28;

    /** The offerwall settings; tests change them, reset() restores them. */
    public static Settings settings = new Settings();

    public static final class Settings {
        /** The provider the app prepares first; null stops the account's offers. */
        public String offersProvider = "TAPJOY";
        /** Each provider's keys, as its SDK is started with them; a provider left out is not offered. */
        public final Map<String, Map<String, String>> providers = new LinkedHashMap<>();
        /** Ayet's offers and what each pays (hundredths); a user completes each once. */
        public final Map<String, Long> ayetOffers = new LinkedHashMap<>(Map.of("Reach level 5 in a puzzle game", 250L));
        /** What a watched rewarded video pays (hundredths). */
        public long videoReward = 20;

        Settings() {
            providers.put("TAPJOY", Map.of("sdkKey", "tapjoy-sdk-key"));
            providers.put("FYBER", Map.of("appId", "fyber-app-id"));
            providers.put("MINI_GAMES", Map.of("enabled", "true"));
            providers.put("PRIVONOR", Map.of("appKey", "privonor-app-key", "appId", "privonor-app-id"));
            providers.put("ADGATE", Map.of("appId", "adgate-wall-code"));
            providers.put("AYET", Map.of("appId", "ayet-app-id", "appKey", "ayet-app-key", "placement", "ayet-placement"));
            providers.put("TAPRESEARCH", Map.of("apiKey", "tapresearch-api-key", "placementId", "tapresearch-placement"));
            providers.put("UNITYADS", Map.of("appId", "unity-game-id"));
            providers.put("POLLFISH", Map.of("apiKey", "pollfish-api-key"));
        }
    }

    @Override
    public void register(BackendServer server) {
        server.resetHooks.add(() -> settings = new Settings());
        server.profileParts.add((user, json) -> {
            if (settings.offersProvider != null) json.addProperty("offersProvider", settings.offersProvider);
            JsonObject providers = new JsonObject();
            settings.providers.forEach((name, keys) -> providers.add(name, server.gson.toJsonTree(keys)));
            json.add("providers", providers);
        });
        AyetSdk.server = new AyetSdk.Server() {
            @Override
            public List<String> offers(String refCode) {
                User user = user(server, u -> refCode != null && refCode.equals(u.refCode));
                if (user == null) return List.of();
                Set<String> done = server.store.state("ayet", user, HashSet<String>::new);
                return settings.ayetOffers.keySet().stream().filter(o -> !done.contains(o)).collect(Collectors.toList());
            }

            @Override
            public void completed(String refCode, String offer) {
                User user = user(server, u -> refCode != null && refCode.equals(u.refCode));
                if (user != null && settings.ayetOffers.containsKey(offer) && server.store.state("ayet", user, HashSet<String>::new).add(offer)) {
                    user.credit(settings.ayetOffers.get(offer), OFFER_COMPLETED, offer);
                }
            }
        };
        UnityAds.server = new UnityAds.Server() {
            @Override
            public boolean hasAd(String gameId, String placementId) {
                Map<String, String> keys = settings.providers.get("UNITYADS");
                return keys != null && gameId != null && gameId.equals(keys.get("appId"));
            }

            @Override
            public void rewarded(String serverId, String placementId) {
                User user = user(server, u -> String.valueOf(u.id).equals(serverId));
                if (user != null) user.credit(settings.videoReward, VIDEO_OFFER_COMPLETED, "Rewarded video");
            }
        };
    }

    private static User user(BackendServer server, java.util.function.Predicate<User> which) {
        return server.store.users().stream().filter(which).findFirst().orElse(null);
    }
}
