/*
 * Part of the backend stand-in (see BackendServer): the account's balance history (its events,
 * newest first, paged by "before") and the bonus codes, which it checks against its own list and
 * credits once per account.
 */
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HistoryRoutes implements BackendServer.Routes {
    /** Event type of EventTypes.kt that a used bonus code records. */
    static final int PAYMENT_BONUS_CODE_USED = 20;

    /** The bonus codes and their amounts in hundredths, and the history's page size; tests change them. */
    public static final class Settings {
        public final Map<String, Long> bonusCodes = new LinkedHashMap<>(Map.of("WELCOME", 1000L, "SPRING", 250L));
        public int pageSize = 20;
    }

    public static Settings settings = new Settings();

    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.resetHooks.add(() -> settings = new Settings());
        server.on("GET", "/*/events", this::events);
        server.on("GET", "/*/bonus-code/use", this::useBonusCode);
    }

    /** One page of the account's events older than "before" (all when absent), newest first; next is the cursor of the page after it. */
    private Reply events(Request r) {
        Reply refusal = AccountRoutes.refusal(server, r);
        if (refusal != null) return refusal;
        User user = r.user();
        Long before = r.query("before") == null ? null : Long.parseLong(r.query("before"));
        JsonArray data = new JsonArray();
        boolean more = false;
        synchronized (user) {
            List<JsonObject> events = user.events;
            for (int i = events.size() - 1; i >= 0; i--) {
                JsonObject event = events.get(i);
                if (before != null && event.get("id").getAsLong() >= before) continue;
                if (data.size() == settings.pageSize) {
                    more = true;
                    break;
                }
                data.add(toDto(event));
            }
        }
        JsonObject json = new JsonObject();
        json.add("data", data);
        if (more) json.addProperty("next", data.get(data.size() - 1).getAsJsonObject().get("id").getAsLong());
        return Reply.ok(json);
    }

    /** An event as EventDto: what it did to the balance as its kind, the amount without sign. */
    private static JsonObject toDto(JsonObject event) {
        long payment = event.get("payment").getAsLong();
        JsonObject dto = event.deepCopy();
        dto.addProperty("kind", payment > 0 ? "INCOME" : payment < 0 ? "OUTCOME" : "OTHER");
        dto.addProperty("payment", Math.abs(payment));
        dto.addProperty("count", 1);
        return dto;
    }

    /** Credits a known code once per account; an empty, unknown or used code is refused. */
    private Reply useBonusCode(Request r) {
        Reply refusal = AccountRoutes.refusal(server, r);
        if (refusal != null) return refusal;
        User user = r.user();
        String code = r.query("code") == null ? "" : r.query("code").trim().toUpperCase(java.util.Locale.ROOT);
        if (code.isEmpty()) return Reply.fail("INVALID_REQUEST", "Enter a code");
        Long amount = settings.bonusCodes.get(code);
        if (amount == null) return Reply.fail("BONUS_CODE_INVALID", "There is no such code");
        Set<String> used = server.store.state("bonusCodes", user, java.util.HashSet::new);
        synchronized (user) {
            if (!used.add(code)) return Reply.fail("BONUS_CODE_INVALID", "This code has already been used");
            user.credit(amount, PAYMENT_BONUS_CODE_USED, "Promo code " + code);
        }
        JsonObject json = new JsonObject();
        json.addProperty("result", "OK");
        json.addProperty("successMessage", String.format(java.util.Locale.US, "+%.2f %s", amount / 100.0, server.store.settings.currencyPlural));
        json.addProperty("hasAvailableBonus", !used.containsAll(settings.bonusCodes.keySet()));
        json.addProperty("balance", user.balance);
        return Reply.ok(json);
    }
}
