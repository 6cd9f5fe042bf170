/*
 * Part of the backend stand-in (see BackendServer): the blackmarket's secret card. Each pay system
 * of the settings that has secretCardEnabled offers a card whose cost (whole currency units) and
 * winning chance come from the settings below. A roll takes the cost and decides won or lost with
 * the settings' seeded random; a won card becomes a gift-code withdrawal of the pay system's
 * minimum sum, which the payouts list (PayoutRoutes) then shows as a secret-card payout. A balance below the cost gets the card info
 * without a card and with NOT_ENOUGH_MONEY; the roll itself is then refused (HTTP 400). The winners
 * and losers lists come from past rolls, newest first.
 */
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class BlackmarketRoutes implements BackendServer.Routes {
    /** Event type of app/.../EventTypes.kt that a bought card records. */
    static final int CREDIT_PURCHASE = 31;

    /** The cards' settings; tests change them, reset() restores them. */
    public static Settings settings = new Settings();

    public static final class Settings {
        /** A card by pay system id; pay systems not listed here offer the default card. */
        public final Map<Long, Card> cards = new ConcurrentHashMap<>();
        public Card defaultCard = new Card(5, 0.25);
        public Random random = new Random(11);
        /** Past rolls, newest first. */
        final List<JsonObject> winners = new ArrayList<>();
        final List<JsonObject> losers = new ArrayList<>();
    }

    public static final class Card {
        /** In whole currency units. */
        public final double cost;
        /** From 0 to 1. */
        public final double chance;

        public Card(double cost, double chance) {
            this.cost = cost;
            this.chance = chance;
        }
    }

    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.resetHooks.add(() -> settings = new Settings());
        server.on("GET", "/withdrawals/v2/blackmarket", this::info);
        server.on("POST", "/withdrawals/v2/blackmarket/try", this::roll);
    }

    private JsonObject paySystem(long id) {
        for (JsonElement element : server.store.settings.paySystems) {
            JsonObject ps = element.getAsJsonObject();
            if (ps.get("id").getAsLong() == id && ps.has("secretCardEnabled") && ps.get("secretCardEnabled").getAsBoolean()) {
                return ps;
            }
        }
        return null;
    }

    private Reply info(Request r) {
        Reply refusal = AccountRoutes.refusal(server, r);
        if (refusal != null) return refusal;
        String id = r.query("paySystemId");
        JsonObject ps = id == null ? null : paySystem(Long.parseLong(id));
        if (ps == null) return Reply.status(404, Reply.error("NOT_FOUND", "This pay system has no secret card"));
        Card card = settings.cards.getOrDefault(ps.get("id").getAsLong(), settings.defaultCard);
        JsonObject json = common(r.user(), ps);
        if (r.user().balance < Math.round(card.cost * 100)) {
            json.add("exception", Reply.error("NOT_ENOUGH_MONEY", "Not enough coins for the secret card").get("exception"));
        } else {
            json.add("secretCard", card(card, null));
        }
        return Reply.ok(json);
    }

    private Reply roll(Request r) {
        Reply refusal = AccountRoutes.refusal(server, r);
        if (refusal != null) return refusal;
        JsonObject body = r.json();
        JsonObject ps = body.has("paySystemId") ? paySystem(body.get("paySystemId").getAsLong()) : null;
        if (ps == null) return Reply.status(404, Reply.error("NOT_FOUND", "This pay system has no secret card"));
        Card card = settings.cards.getOrDefault(ps.get("id").getAsLong(), settings.defaultCard);
        User user = r.user();
        long cost = Math.round(card.cost * 100);
        boolean won;
        synchronized (user) {
            if (user.balance < cost) {
                return Reply.status(400, Reply.error("NOT_ENOUGH_MONEY", "Not enough coins for the secret card"));
            }
            user.credit(-cost, CREDIT_PURCHASE, "Secret card");
            synchronized (settings) {
                won = settings.random.nextDouble() < card.chance;
            }
        }
        double payment = ps.has("minPaymentSumInCurrency") ? ps.get("minPaymentSumInCurrency").getAsDouble() : 0;
        JsonObject item = new JsonObject();
        item.addProperty("name", user.gameName != null ? user.gameName : user.name);
        item.addProperty("cost", card.cost);
        item.addProperty("payment", won ? payment : 0);
        item.addProperty("chance", card.chance);
        item.addProperty("createTime", System.currentTimeMillis());
        synchronized (settings) {
            (won ? settings.winners : settings.losers).add(0, item);
        }
        if (won) {
            PayoutRoutes.Withdrawal w = new PayoutRoutes.Withdrawal();
            synchronized (PayoutRoutes.settings) {
                w.id = PayoutRoutes.settings.nextWithdrawalId++;
            }
            w.account = user.gameName;
            w.paySystem = ps;
            w.payment = (int) payment;
            w.processedTime = System.currentTimeMillis();
            w.giftState = "GIVEN";
            w.code = giftCode();
            w.expireTime = w.processedTime + PayoutRoutes.settings.giftCodeLifetimeMillis;
            w.origin = "SECRET_CARD";
            List<PayoutRoutes.Withdrawal> withdrawals = server.store.state("withdrawals", user, ArrayList::new);
            synchronized (withdrawals) {
                withdrawals.add(w);
            }
        }
        JsonObject json = common(user, ps);
        json.add("secretCard", card(card, won ? "WON" : "LOSE"));
        return Reply.ok(json);
    }

    /** A gift card's code, drawn like the payouts' own (XXXX-XXXX-XXXX-XXXX). */
    private static String giftCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        synchronized (settings) {
            for (int i = 0; i < 16; i++) {
                if (i > 0 && i % 4 == 0) sb.append('-');
                sb.append(alphabet.charAt(settings.random.nextInt(alphabet.length())));
            }
        }
        return sb.toString();
    }

    /** What both calls carry: the balance, the winners and losers, and the pay system. */
    private JsonObject common(User user, JsonObject ps) {
        JsonObject json = new JsonObject();
        JsonObject dto = new JsonObject();
        dto.addProperty("balance", user.balance);
        json.add("user", dto);
        synchronized (settings) {
            JsonArray winners = new JsonArray();
            settings.winners.forEach(winners::add);
            JsonArray losers = new JsonArray();
            settings.losers.forEach(losers::add);
            json.add("winners", winners);
            json.add("losers", losers);
        }
        json.add("paySystem", ps);
        return json;
    }

    private static JsonObject card(Card card, String result) {
        JsonObject json = new JsonObject();
        json.addProperty("chance", card.chance);
        json.addProperty("cost", card.cost);
        if (result != null) json.addProperty("result", result);
        return json;
    }
}
