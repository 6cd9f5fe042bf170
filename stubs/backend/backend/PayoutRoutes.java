/*
 * Part of the backend stand-in (see BackendServer): the pay systems that every profile reply
 * carries, the account screen's tips for the chosen pay system, and the withdrawals: the list with
 * the payout that the balance allows now (ready, or not ready with its reason), the payout request
 * that takes its amount from the balance, and taking and activating a withdrawal's gift code.
 */
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class PayoutRoutes implements BackendServer.Routes {
    /** Event types of EventTypes.kt that these calls record. */
    static final int WITHDRAWAL = 1;
    static final int GIFT_CODE_WITHDRAWAL = 10;

    /** The tip sets by tip id, the gift codes' lifetime and the draw of their codes; tests change them. */
    public static final class Settings {
        public final Map<Integer, JsonArray> tipSets = new LinkedHashMap<>();
        public long giftCodeLifetimeMillis = 30L * 24 * 60 * 60 * 1000;
        public final Random random = new Random(11);
        long nextWithdrawalId = 1;

        Settings() {
            tipSets.put(1, tips("title", "How to redeem a gift card", "bullet", "Take the code on the payouts screen",
                    "bullet", "Open the store's redeem page and enter the code", "separator", null,
                    "subtitle", "The code is valid for 30 days"));
            tipSets.put(2, tips("title", "Good to know", "bullet", "A payout is sent once the balance reaches the minimum"));
        }
    }

    public static Settings settings = new Settings();

    /** One withdrawal of an account. Money is in whole currency units, as the list shows it. */
    static final class Withdrawal {
        long id;
        String account;
        JsonObject paySystem;
        int payment;
        long processedTime;
        /** GIVEN, TAKEN, ACTIVATED, or EMPTY for a transfer without a code. */
        String giftState;
        String code;
        long expireTime;
        /** WITHDRAWAL, or SECRET_CARD for a card won in the blackmarket. */
        String origin = "WITHDRAWAL";
    }

    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        reset();
        server.resetHooks.add(this::reset);
        server.on("GET", "/*/account/withdrawal", this::tips);
        server.on("GET", "/withdrawals/v2", this::list);
        server.on("POST", "/withdrawals/v2", this::create);
        server.on("POST", "/withdrawals/v2/{id}/take", r -> codeAction(r, false));
        server.on("POST", "/withdrawals/v2/{id}/activate", r -> codeAction(r, true));
    }

    private void reset() {
        settings = new Settings();
        server.store.settings.paySystems = paySystems();
    }

    /** A gift card paid in codes and a transfer to the game account that needs the game name. */
    private static JsonArray paySystems() {
        JsonArray list = new JsonArray();
        list.add(paySystem(1, "Gift card", 10, true, false, "composed", 1, 2,
                "Codes are sent within a day of the request.", "How to redeem the code", "Conditions of the payout"));
        list.add(paySystem(2, "Game account (transfer)", 20, false, true, "xml", null, null,
                "Check the game name: coins sent to a wrong account can't be returned.", "How to find your game name", null));
        return list;
    }

    private static JsonObject paySystem(long id, String title, double min, boolean discrete, boolean needsName,
                                        String tipLayout, Integer tipId, Integer extraTipId,
                                        String warning, String instruction, String extraInstruction) {
        JsonObject ps = new JsonObject();
        ps.addProperty("id", id);
        ps.addProperty("title", title);
        ps.addProperty("game", "Blocks");
        ps.addProperty("minPaymentSumInCurrency", min);
        ps.addProperty("withdrawalAvailable", true);
        ps.addProperty("discrete", discrete);
        ps.addProperty("gameNameRequired", needsName);
        ps.addProperty("secretCardEnabled", false);
        if (tipId != null) ps.addProperty("tipId", tipId);
        if (extraTipId != null) ps.addProperty("extraTipId", extraTipId);
        JsonObject meta = new JsonObject();
        meta.addProperty("tipLayout", tipLayout);
        ps.add("meta", meta);
        JsonObject texts = new JsonObject();
        texts.addProperty("message.withdrawal_warning", warning);
        texts.addProperty("message.withdrawal_instruction", instruction);
        if (extraInstruction != null) texts.addProperty("message.withdrawal_extra_instruction", extraInstruction);
        texts.addProperty("message.withdrawal_condition", "The minimum payout is " + (int) min + " coins.");
        texts.addProperty("message.withdrawal_prompt", needsName ? "Your name in the game" : "");
        texts.addProperty("message.withdrawal_hint", "Game name");
        texts.addProperty("message.withdrawal_server_hint", "Save");
        texts.addProperty("message.withdrawal_server_account_hint", "Save the account");
        texts.addProperty("message.withdrawal_account_hint", "Save the game name");
        texts.addProperty("message.withdrawal_server_prompt", "Payout method");
        ps.add("localizations", texts);
        return ps;
    }

    private static JsonArray tips(String... typesAndValues) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < typesAndValues.length; i += 2) {
            JsonObject tip = new JsonObject();
            tip.addProperty("type", typesAndValues[i]);
            if (typesAndValues[i + 1] != null) tip.addProperty("value", typesAndValues[i + 1]);
            list.add(tip);
        }
        return list;
    }

    /** The pay system with this id, or null. */
    JsonObject paySystem(Long id) {
        if (id == null) return null;
        for (JsonElement e : server.store.settings.paySystems) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean flag(JsonObject json, String name) {
        return json.has(name) && json.get(name).getAsBoolean();
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    /** The tips of the account's pay system (the first one while none is chosen, as the app shows it). */
    private Reply tips(Request r) {
        Reply refusal = AccountRoutes.refusal(server, r);
        if (refusal != null) return refusal;
        JsonObject ps = paySystem(r.user().paySystemId);
        if (ps == null && server.store.settings.paySystems.size() > 0) ps = server.store.settings.paySystems.get(0).getAsJsonObject();
        JsonObject json = new JsonObject();
        json.add("tips", tipSet(ps, "tipId"));
        json.add("extraTips", tipSet(ps, "extraTipId"));
        return Reply.ok(json);
    }

    private JsonArray tipSet(JsonObject ps, String idField) {
        JsonArray set = ps != null && ps.has(idField) ? settings.tipSets.get(ps.get(idField).getAsInt()) : null;
        return set != null ? set : new JsonArray();
    }

    /** Why the account can't be paid now, or null when it can (WithdrawalNotReadyReason). */
    private String notReadyReason(User user, JsonObject ps) {
        if (ps == null || !flag(ps, "withdrawalAvailable")) return "INVALID_PAYSYSTEM";
        if (flag(ps, "gameNameRequired") && blank(user.gameName)) return "GAME_UID_NOT_DEFINED";
        return null;
    }

    /** The payout's amount in hundredths: the pay system's minimum (the settings' while none is chosen). */
    private long payoutAmount(JsonObject ps) {
        double min = ps != null ? ps.get("minPaymentSumInCurrency").getAsDouble() : server.store.settings.minimalSum;
        return Math.round(min * 100);
    }

    /** Where the payout goes: the game name for a transfer, the account's e-mail for a gift code. */
    private static String account(User user, JsonObject ps) {
        return ps != null && flag(ps, "gameNameRequired") ? user.gameName : user.email;
    }

    private Reply list(Request r) {
        Reply refusal = AccountRoutes.refusal(server, r);
        return refusal != null ? refusal : Reply.ok(page(r.user(), r.query("before"), r.query("limit"), "true".equals(r.query("success"))));
    }

    /**
     * A page of the account's withdrawals, newest first; the first page with the payout that the
     * balance allows now when asked (READY, or NOT_READY with the reason), none while it is short.
     */
    private JsonObject page(User user, String before, String limit, boolean withNext) {
        List<Withdrawal> all = server.store.state("withdrawals", user, ArrayList::new);
        JsonArray data = new JsonArray();
        JsonObject ps = paySystem(user.paySystemId);
        if (before == null && withNext && user.balance >= payoutAmount(ps)) {
            JsonObject next = new JsonObject();
            String reason = notReadyReason(user, ps);
            next.addProperty("state", reason == null ? "READY" : "NOT_READY");
            if (reason != null) next.addProperty("notReadyReason", reason);
            next.addProperty("account", account(user, ps));
            JsonObject shown = ps != null ? ps : server.store.settings.paySystems.size() > 0 ? server.store.settings.paySystems.get(0).getAsJsonObject() : null;
            next.add("paySystem", shown);
            next.addProperty("paymentInCurrency", payoutAmount(ps) / 100);
            data.add(next);
        }
        int max = limit == null ? 50 : Integer.parseInt(limit);
        synchronized (all) {
            for (int i = all.size() - 1; i >= 0 && data.size() < max; i--) {
                Withdrawal w = all.get(i);
                if (before == null || w.id < Long.parseLong(before)) data.add(toJson(w));
            }
        }
        JsonObject json = new JsonObject();
        json.add("data", data);
        return json;
    }

    private static JsonObject toJson(Withdrawal w) {
        JsonObject json = new JsonObject();
        json.addProperty("id", w.id);
        json.addProperty("origin", w.origin);
        json.addProperty("state", "PROCESSED");
        json.addProperty("account", w.account);
        json.add("paySystem", w.paySystem);
        json.addProperty("paymentInCurrency", w.payment);
        json.addProperty("processedTime", w.processedTime);
        JsonObject gift = new JsonObject();
        gift.addProperty("state", w.giftState);
        if (w.expireTime > 0) gift.addProperty("expireTime", w.expireTime);
        if (w.code != null && !"GIVEN".equals(w.giftState)) gift.addProperty("code", w.code);
        json.add("giftCode", gift);
        return json;
    }

    /** Requests the payout: refused without a usable pay system or game name, or when the balance is short. */
    private Reply create(Request r) {
        Reply refusal = AccountRoutes.refusal(server, r);
        if (refusal != null) return refusal;
        User user = r.user();
        JsonObject body = r.json();
        Long asked = body.has("paySystemId") ? body.get("paySystemId").getAsLong() : null;
        JsonObject ps = paySystem(user.paySystemId);
        String reason = ps != null && (asked == null || ps.get("id").getAsLong() != asked) ? "INVALID_PAYSYSTEM" : notReadyReason(user, ps);
        if (reason != null) return Reply.fail(reason, "INVALID_PAYSYSTEM".equals(reason)
                ? "Choose a payout method on the account screen" : "Enter your game name on the account screen");
        long amount = payoutAmount(ps);
        Withdrawal w = new Withdrawal();
        synchronized (user) {
            if (user.balance < amount) return Reply.fail("NOT_ENOUGH_MONEY", "The balance is below the payout's minimum");
            boolean giftCard = flag(ps, "discrete");
            user.credit(-amount, giftCard ? GIFT_CODE_WITHDRAWAL : WITHDRAWAL, "Payout: " + ps.get("title").getAsString());
            synchronized (settings) {
                w.id = settings.nextWithdrawalId++;
            }
            w.account = account(user, ps);
            w.paySystem = ps;
            w.payment = (int) (amount / 100);
            w.processedTime = System.currentTimeMillis();
            w.giftState = giftCard ? "GIVEN" : "EMPTY";
            if (giftCard) {
                w.code = giftCode();
                w.expireTime = w.processedTime + settings.giftCodeLifetimeMillis;
            }
        }
        List<Withdrawal> all = server.store.state("withdrawals", user, ArrayList::new);
        synchronized (all) {
            all.add(w);
        }
        return Reply.ok(page(user, null, null, true));
    }

    private String giftCode() {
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

    /** Take (GIVEN -> TAKEN) or activate (TAKEN -> ACTIVATED) a withdrawal's gift code; answers its code and state. */
    private Reply codeAction(Request r, boolean activate) {
        Reply refusal = AccountRoutes.refusal(server, r);
        if (refusal != null) return refusal;
        List<Withdrawal> all = server.store.state("withdrawals", r.user(), ArrayList::new);
        long id = Long.parseLong(r.pathParam("id"));
        Withdrawal w = null;
        synchronized (all) {
            for (Withdrawal each : all) if (each.id == id) w = each;
        }
        if (w == null || w.code == null) return Reply.status(404, Reply.error("NOT_FOUND", "There is no such code"));
        synchronized (w) {
            if (activate && "GIVEN".equals(w.giftState)) return Reply.fail("INVALID_REQUEST", "Take the code first");
            if (activate) w.giftState = "ACTIVATED";
            else if ("GIVEN".equals(w.giftState)) w.giftState = "TAKEN";
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", w.id);
        json.addProperty("code", w.code);
        json.addProperty("state", w.giftState);
        return Reply.ok(json);
    }
}
