/*
 * Part of the backend stand-in (see BackendServer): the Steam Community Market's search listing
 * (market/search/render/?norender=1), which the skins screen reads and which can't be reached here.
 * It answers in the market's JSON form from a small list of skins that tests change; while the
 * market is set unavailable it answers HTTP 503 with success false.
 */
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class SkinRoutes implements BackendServer.Routes {
    /** The market's skins; tests change them, reset() restores them. */
    public static Settings settings = new Settings();

    public static final class Settings {
        public boolean available = true;
        public final List<JsonObject> skins = new ArrayList<>(List.of(
                skin("AK-47 | Redline (Field-Tested)", "$12.40", 214, "ak47redline"),
                skin("AWP | Asiimov (Battle-Scarred)", "$61.05", 97, "awpasiimov")));
    }

    /** One listing as the market sends it: its name, lowest price, number of offers and picture path. */
    public static JsonObject skin(String name, String price, int listings, String iconPath) {
        JsonObject description = new JsonObject();
        description.addProperty("icon_url", iconPath);
        description.addProperty("market_hash_name", name);
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("app_icon", "https://community.example/apps/730.jpg");
        json.addProperty("app_name", "Counter-Strike 2");
        json.addProperty("sell_listings", listings);
        json.addProperty("sell_price_text", price);
        json.addProperty("sale_price_text", price);
        json.add("asset_description", description);
        return json;
    }

    @Override
    public void register(BackendServer server) {
        server.resetHooks.add(() -> settings = new Settings());
        server.on("GET", "/market/search/render/", this::search);
    }

    private Reply search(Request r) {
        JsonObject json = new JsonObject();
        json.addProperty("success", settings.available);
        if (!settings.available) return Reply.status(503, json);
        JsonArray results = new JsonArray();
        settings.skins.forEach(results::add);
        json.addProperty("start", 0);
        json.addProperty("pagesize", results.size());
        json.addProperty("total_count", results.size());
        json.add("results", results);
        return Reply.ok(json);
    }
}
