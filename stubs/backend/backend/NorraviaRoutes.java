/*
 * Part of the backend stand-in (see BackendServer): the Norravia offerwall's own backend. It gives
 * the offerwall its config (theme, sources, tab order, promotion), its campaigns (offers with
 * goals), ads and surveys, each with a tracking link for the user, and each user's transactions a
 * page at a time in the order asked for. A browser that opens a tracking link (GET /click) records
 * a click: an ad pays its points at once (a "paid to click"), an offer or survey starts a
 * transaction; the advertiser's postback (POST /postback) credits an offer's goal, and an offer
 * whose goals are all credited is completed and, unless it can be done again, no longer offered.
 * The app's user id is the account's id; the offerwall provider gets its appId from the
 * profile's "providers" (NORRAVIA), which this class adds to the offerwall settings.
 */
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class NorraviaRoutes implements BackendServer.Routes {
    static final String HOST = "https://api.norravia.example/";
    static final int TRANSACTIONS_PAGE = 10;

    /** The offerwall's settings and catalog; tests change them, reset() restores them. */
    public static Settings settings = new Settings();

    public static final class Settings {
        public String appId = "norravia-app-id";
        public String themeKey = "1";
        public List<String> sources = new ArrayList<>(List.of("offers", "ads", "surveys"));
        public List<String> fragmentOrder = new ArrayList<>(List.of("offers", "ads", "surveys"));
        /** The promotion: payouts times multiplier until endsAt (UTC, "yyyy-MM-dd'T'HH:mm:ssZ"); null for none. */
        public Integer multiplier = null;
        public String endsAt = null;
        public final List<JsonObject> campaigns = new ArrayList<>();
        public final List<JsonObject> ads = new ArrayList<>();
        public final List<JsonObject> surveys = new ArrayList<>();
        public Random random = new Random(11);

        Settings() {
            campaigns.add(campaign(1, "Kingdom Builder", "Reach level 10 in the strategy game", true, true, "2026-11-02T10:00:00",
                    goal("g1", "Install and open", "0.5"), goal("g2", "Reach level 10", "4.5")));
            campaigns.add(campaign(2, "Quiz Night", "Answer 20 questions", true, false, "2026-11-20T10:00:00"));
            campaigns.add(campaign(3, "Farm Days", "Harvest your first field", false, false, "2026-10-15T10:00:00",
                    goal("g1", "Plant crops", "1"), goal("g2", "Harvest", "2")));
            campaigns.add(campaign(4, "Puzzle Trail", "Solve 30 puzzles", true, false, "2026-12-01T10:00:00"));
            ads.add(ad(1, "Visit the travel blog", "Read a travel story", "0.2"));
            ads.add(ad(2, "Watch the cooking clip", "A 30 second recipe", "0.3"));
            surveys.add(survey(1, "Your gaming habits", "1.5", "8", 0.84));
            surveys.add(survey(2, "Shopping online", "0.8", "5", null));
        }

        /** A campaign with its payout (the goals' sum when it has goals) and a drawn conversion rate. */
        public JsonObject campaign(int id, String name, String description, boolean android, boolean featured, String createdAt, JsonObject... goals) {
            JsonObject c = new JsonObject();
            c.addProperty("id", id);
            c.addProperty("campaignId", "c" + id);
            c.addProperty("name", name);
            c.addProperty("description", description);
            JsonArray oss = new JsonArray();
            if (android) oss.add("android");
            oss.add("ios");
            c.add("oss", oss);
            double payout = 0;
            JsonArray goalList = new JsonArray();
            for (JsonObject g : goals) {
                payout += Double.parseDouble(g.get("payout").getAsString());
                goalList.add(g);
            }
            if (goals.length == 0) payout = 1 + random.nextInt(9);
            c.addProperty("payout", plain(payout));
            c.add("goals", goalList);
            c.add("categories", new JsonArray());
            c.addProperty("multipleTimes", false);
            c.addProperty("featured", featured);
            c.addProperty("hasGoals", goals.length > 0);
            c.addProperty("createdAt", createdAt);
            c.addProperty("currency", "points");
            c.addProperty("cr", 0.05 + random.nextInt(20) / 100.0);
            return c;
        }

        public JsonObject goal(String id, String name, String payout) {
            JsonObject g = new JsonObject();
            g.addProperty("id", id);
            g.addProperty("name", name);
            g.addProperty("payout", payout);
            return g;
        }

        public JsonObject ad(int id, String name, String description, String payout) {
            JsonObject a = new JsonObject();
            a.addProperty("id", id);
            a.addProperty("name", name);
            a.addProperty("description", description);
            a.addProperty("payout", payout);
            a.addProperty("currency", "points");
            a.addProperty("logo", "");
            return a;
        }

        public JsonObject survey(int id, String name, String payout, String minutes, Double rank) {
            JsonObject s = new JsonObject();
            s.addProperty("id", id);
            s.addProperty("name", name);
            s.addProperty("description", name);
            s.addProperty("payout", payout);
            s.addProperty("currency", "points");
            s.addProperty("logo", "");
            s.addProperty("provider", "panel");
            s.addProperty("maxDuration", minutes);
            if (rank != null) s.addProperty("rank", rank);
            return s;
        }
    }

    /** One user's transactions, newest last, and the totals of the profile. */
    public static final class NorraviaState {
        public final List<JsonObject> transactions = new ArrayList<>();
        public int ptcClicks;
        public double ptcEarnings;
        public int completedOffers;
        /** Minutes since the first transaction, giving each transaction its own time. */
        int clock;
    }

    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        OfferRoutes.settings.providers.put("NORRAVIA", Map.of("appId", settings.appId));
        server.resetHooks.add(() -> {
            settings = new Settings();
            OfferRoutes.settings.providers.put("NORRAVIA", Map.of("appId", settings.appId));
        });
        server.on("GET", "/config", request -> answer(request, (user, state) -> {
            JsonObject config = new JsonObject();
            config.addProperty("themeKey", settings.themeKey);
            config.add("sources", server.gson.toJsonTree(settings.sources));
            config.add("fragmentOrder", server.gson.toJsonTree(settings.fragmentOrder));
            if (settings.multiplier != null) config.addProperty("multiplier", settings.multiplier);
            config.addProperty("isEnabled", settings.multiplier != null);
            if (settings.endsAt != null) config.addProperty("endsAt", settings.endsAt);
            return config;
        }));
        server.on("GET", "/campaigns", request -> answer(request, (user, state) -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : settings.campaigns) {
                String id = c.get("id").getAsString();
                JsonObject done = transaction(state, "campaign", id);
                if (done != null && "completed".equals(done.get("status").getAsString()) && !c.get("multipleTimes").getAsBoolean()) continue;
                JsonObject copy = c.deepCopy();
                copy.addProperty("url", link(user, "campaign", id));
                if (settings.multiplier != null) copy.addProperty("promotionPayout", plain(c.get("payout").getAsDouble() * settings.multiplier));
                list.add(copy);
            }
            return list;
        }));
        server.on("GET", "/ads", request -> answer(request, (user, state) -> {
            JsonArray items = new JsonArray();
            for (JsonObject a : settings.ads) {
                String id = a.get("id").getAsString();
                JsonObject copy = a.deepCopy();
                copy.addProperty("link", link(user, "ad", id));
                copy.addProperty("visited", transaction(state, "ad", id) != null);
                items.add(copy);
            }
            JsonObject reply = new JsonObject();
            reply.add("items", items);
            return reply;
        }));
        server.on("GET", "/surveys", request -> answer(request, (user, state) -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : settings.surveys) {
                JsonObject copy = s.deepCopy();
                copy.addProperty("link", link(user, "survey", s.get("id").getAsString()));
                list.add(copy);
            }
            return list;
        }));
        server.on("GET", "/transactions", request -> answer(request, (user, state) -> {
            List<JsonObject> sorted = new ArrayList<>(state.transactions);
            String sort = String.valueOf(request.query("sort"));
            Comparator<JsonObject> byTime = Comparator.comparing(t -> t.get("time").getAsString());
            if (sort.equals("Oldest")) sorted.sort(byTime);
            else if (sort.equals("Highest reward")) sorted.sort(Comparator.comparingDouble((JsonObject t) -> t.get("reward").getAsDouble()).reversed().thenComparing(byTime.reversed()));
            else sorted.sort(byTime.reversed());
            int page = Integer.parseInt(request.query("page"));
            JsonArray list = new JsonArray();
            for (int i = page * TRANSACTIONS_PAGE; i < Math.min(sorted.size(), (page + 1) * TRANSACTIONS_PAGE); i++) {
                JsonObject t = sorted.get(i).deepCopy();
                t.addProperty("pageId", page);
                t.remove("kind");
                t.remove("itemId");
                list.add(t);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("ptcClicks", state.ptcClicks);
            reply.addProperty("ptcEarnings", state.ptcEarnings);
            reply.addProperty("completedOffers", state.completedOffers);
            reply.add("transactions", list);
            return reply;
        }));
        server.on("GET", "/click", request -> {
            User user = user(request.query("userId"));
            JsonObject item = item(request.query("kind"), request.query("id"));
            if (user == null || item == null) return Reply.status(404, Reply.error("NOT_FOUND", "no such link"));
            click(user, request.query("kind"), item);
            return Reply.bytes("<html><body>Opening the offer</body></html>".getBytes(StandardCharsets.UTF_8), "text/html");
        });
        server.on("POST", "/postback", request -> {
            User user = user(request.query("userId"));
            if (user == null) return Reply.status(404, Reply.error("NOT_FOUND", "no such user"));
            JsonObject t = transaction(state(user), "campaign", request.query("campaign"));
            if (t == null) return Reply.status(409, Reply.error("NOT_CLICKED", "the offer was not started"));
            credit(state(user), t, request.query("goal"));
            return Reply.ok(t);
        });
    }

    interface Answer {
        JsonElement of(User user, NorraviaState state);
    }

    /** Answers for the user of the request's userId, if it has the offerwall's appId. */
    private Reply answer(Request request, Answer answer) {
        if (!settings.appId.equals(request.query("appId"))) return Reply.status(403, Reply.error("WRONG_APP", "unknown appId"));
        User user = user(request.query("userId"));
        if (user == null) return Reply.status(404, Reply.error("USER_NOT_FOUND", "unknown userId"));
        return Reply.ok(answer.of(user, state(user)));
    }

    private User user(String userId) {
        return server.store.users().stream().filter(u -> String.valueOf(u.id).equals(userId)).findFirst().orElse(null);
    }

    public NorraviaState state(User user) {
        return server.store.state("norravia", user, NorraviaState::new);
    }

    private static String link(User user, String kind, String id) {
        return HOST + "click?userId=" + user.id + "&kind=" + kind + "&id=" + id;
    }

    private static JsonObject item(String kind, String id) {
        List<JsonObject> items = "campaign".equals(kind) ? settings.campaigns : "ad".equals(kind) ? settings.ads : "survey".equals(kind) ? settings.surveys : List.of();
        return items.stream().filter(i -> i.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    private static JsonObject transaction(NorraviaState state, String kind, String id) {
        synchronized (state) {
            return state.transactions.stream()
                    .filter(t -> t.get("kind").getAsString().equals(kind) && t.get("itemId").getAsString().equals(id))
                    .reduce((first, second) -> second).orElse(null);
        }
    }

    /** What a click does: an ad pays at once; an offer or a survey is started (once until it is completed). */
    void click(User user, String kind, JsonObject item) {
        NorraviaState state = state(user);
        synchronized (state) {
            String id = item.get("id").getAsString();
            JsonObject open = transaction(state, kind, id);
            if (open != null && !"completed".equals(open.get("status").getAsString())) return;
            JsonObject t = new JsonObject();
            t.addProperty("id", "T" + (state.transactions.size() + 1));
            t.addProperty("kind", kind);
            t.addProperty("itemId", id);
            t.addProperty("currency", "points");
            t.addProperty("name", item.get("name").getAsString());
            t.addProperty("reward", item.get("payout").getAsDouble());
            t.addProperty("time", String.format("2026-12-01T%02d:%02d:00", 8 + state.clock / 60, state.clock % 60));
            t.addProperty("image", "");
            state.clock++;
            JsonArray goals = new JsonArray();
            if (item.has("goals")) {
                for (JsonElement g : item.getAsJsonArray("goals")) {
                    JsonObject goal = g.getAsJsonObject().deepCopy();
                    goal.addProperty("status", "clicked");
                    goals.add(goal);
                }
            }
            t.add("goals", goals);
            if (kind.equals("ad")) {
                t.addProperty("status", "completed");
                state.ptcClicks++;
                state.ptcEarnings += item.get("payout").getAsDouble();
            } else {
                t.addProperty("status", "clicked");
            }
            state.transactions.add(t);
        }
    }

    /** The advertiser reports [goal] done (the whole offer when it has no goals). */
    void credit(NorraviaState state, JsonObject t, String goal) {
        synchronized (state) {
            boolean all = true;
            for (JsonElement g : t.getAsJsonArray("goals")) {
                JsonObject o = g.getAsJsonObject();
                if (o.get("id").getAsString().equals(goal)) o.addProperty("status", "credited");
                all &= o.get("status").getAsString().equals("credited");
            }
            if (!"completed".equals(t.get("status").getAsString())) {
                t.addProperty("status", all ? "completed" : "pending");
                if (all) state.completedOffers++;
            }
        }
    }

    private static String plain(double value) {
        return java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
