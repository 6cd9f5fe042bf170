/*
 * Part of the backend stand-in (see BackendServer): the offerwall settings that every profile reply
 * carries, the provider whose offers the app shows first ("offersProvider", absent for an account
 * whose offers are stopped) and each offerwall provider's keys ("providers", by AdNetwork name).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OfferRoutes implements BackendServer.Routes {
    /** The offerwall settings; tests change them, reset() restores them. */
    public static Settings settings = new Settings();

    public static final class Settings {
        /** The provider the app prepares first; null stops the account's offers. */
        public String offersProvider = "TAPJOY";
        /** Each provider's keys, as its SDK is started with them; a provider left out is not offered. */
        public final Map<String, Map<String, String>> providers = new LinkedHashMap<>();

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
    }
}
