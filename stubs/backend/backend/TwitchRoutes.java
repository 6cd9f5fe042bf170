/*
 * Part of the backend stand-in (see BackendServer): the Twitch streams and the streamers'
 * tournament ("dalnodor"). It is on while the settings carry a twitchConfig (see config()). The
 * stream list holds the account's own linked channel, the other accounts' linked channels and the
 * live channels of the settings below; start links a channel ("https://www.twitch.tv/<name>", the
 * name made of letters, digits and underscores, refused otherwise); the tournament top lists the
 * linked accounts by their earnings. The profile reply carries the linked channel (twitchChannel).
 * The player page that the app's WebView loads from the streaming site is served here as a plain
 * page that names its channel (GET /?channel=<name>).
 */
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TwitchRoutes implements BackendServer.Routes {
    private static final Pattern CHANNEL_URL = Pattern.compile("https://www\\.twitch\\.tv/([A-Za-z0-9_]+)");

    /** The streams' settings; tests change them, reset() restores them. */
    public static Settings settings = new Settings();

    public static final class Settings {
        /** Channels that stream now besides the linked ones. */
        public final List<String> liveChannels = new ArrayList<>(List.of("first_stream", "second_stream", "third_stream"));
        /** Linked channels that stream now. */
        public final Set<String> onlineChannels = ConcurrentHashMap.newKeySet();
    }

    /** The Twitch settings as the app gets them, for Store.Settings.twitchConfig. */
    public static JsonObject config(boolean tournament, boolean loadingOnAppStart, int adFrequency) {
        JsonObject json = new JsonObject();
        json.addProperty("request", "streams");
        json.addProperty("clientId", "stand-in-client");
        json.addProperty("dalnodorEnabled", tournament);
        json.addProperty("loadingOnAppStart", loadingOnAppStart);
        json.addProperty("adFrequency", adFrequency);
        return json;
    }

    /** One account's linked channel. */
    static final class ChannelState {
        String name;
    }

    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.resetHooks.add(() -> settings = new Settings());
        server.on("GET", "/twitch/v2/streams", this::streams);
        server.on("POST", "/twitch/start", this::start);
        server.on("GET", "/twitch/tournament/top", this::top);
        server.on("GET", "/", this::playerPage);
        server.profileParts.add((user, json) -> {
            String name = channel(user);
            if (name != null && server.store.settings.twitchConfig != null) json.add("twitchChannel", channel(name));
        });
    }

    private String channel(User user) {
        return server.store.state("twitch", user, ChannelState::new).name;
    }

    /** DalnodorUserResponse of a channel. */
    private static JsonObject channel(String name) {
        JsonObject json = new JsonObject();
        json.addProperty("url", "https://www.twitch.tv/" + name);
        json.addProperty("channelUrl", "https://www.twitch.tv/" + name);
        if (settings.onlineChannels.contains(name) || settings.liveChannels.contains(name)) json.addProperty("state", "ONLINE");
        json.addProperty("name", name);
        json.addProperty("iconUrl", "https://rewards.example/avatars/" + name + ".png");
        return json;
    }

    private Reply off() {
        return Reply.status(404, Reply.error("NOT_FOUND", "Streams are off"));
    }

    private Reply streams(Request r) {
        Reply refusal = AccountRoutes.refusal(server, r);
        if (refusal != null) return refusal;
        if (server.store.settings.twitchConfig == null) return off();
        JsonObject json = new JsonObject();
        String own = channel(r.user());
        if (own != null) json.add("userStream", channel(own));
        JsonArray registered = new JsonArray();
        for (User user : server.store.users()) {
            String name = channel(user);
            if (user != r.user() && name != null) registered.add(channel(name));
        }
        JsonArray live = new JsonArray();
        settings.liveChannels.forEach(name -> live.add(channel(name)));
        json.add("registered", registered);
        json.add("live", live);
        return Reply.ok(json);
    }

    private Reply start(Request r) {
        Reply refusal = AccountRoutes.refusal(server, r);
        if (refusal != null) return refusal;
        if (server.store.settings.twitchConfig == null) return off();
        JsonObject body = r.json();
        String url = body.has("channelUrl") ? body.get("channelUrl").getAsString() : "";
        Matcher m = CHANNEL_URL.matcher(url);
        if (!m.matches()) {
            return Reply.status(400, Reply.error("INVALID_CHANNEL", "The channel link is not valid"));
        }
        server.store.state("twitch", r.user(), ChannelState::new).name = m.group(1);
        return Reply.ok(channel(m.group(1)));
    }

    private Reply top(Request r) {
        Reply refusal = AccountRoutes.refusal(server, r);
        if (refusal != null) return refusal;
        if (server.store.settings.twitchConfig == null) return off();
        JsonArray top = new JsonArray();
        server.store.users().stream()
                .filter(user -> channel(user) != null)
                .sorted(Comparator.comparingLong((User user) -> user.gained).reversed())
                .forEach(user -> top.add(channel(channel(user))));
        return Reply.ok(top);
    }

    /** The streaming site's player page, plainly: the channel that it plays. */
    private Reply playerPage(Request r) {
        String channel = r.query("channel");
        String html = "<!DOCTYPE html><html><body><p>Playing " + (channel == null ? "nothing" : channel.replaceAll("[^A-Za-z0-9_]", ""))
                + "</p></body></html>";
        return Reply.bytes(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
