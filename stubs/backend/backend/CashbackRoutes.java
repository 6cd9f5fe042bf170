/*
 * Part of the backend stand-in (see BackendServer): cashback. It is on while the settings carry a
 * cashbackConfig ({percent, count}): an account starts it, then every offer it completes counts as
 * a task and earns it percent of the offer's reward; once count tasks are done, take adds the
 * earned cashback to the balance and starts the next round. Before the start every call answers
 * CASHBACK_IS_NOT_STARTED_EXCEPTION (HTTP 400), and take refuses before the tasks are done.
 */
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.Store.User;

import com.google.gson.JsonObject;

public final class CashbackRoutes implements BackendServer.Routes {
    /** Event types of app/.../EventTypes.kt: the earnings that count as tasks, and a taken cashback. */
    static final int OFFER_COMPLETED = 2;
    static final int VIDEO_OFFER_COMPLETED = 28;
    static final int CASHBACK = 34;

    /** The cashback settings as the app gets them ({percent, count}), for Store.Settings.cashbackConfig. */
    public static JsonObject config(double percent, long count) {
        JsonObject json = new JsonObject();
        json.addProperty("percent", percent);
        json.addProperty("count", count);
        return json;
    }

    /** One account's cashback: whether started, the first event of this round, and all taken so far. */
    static final class CashbackState {
        boolean started;
        int roundStart;
        long takenTotal;
    }

    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.on("GET", "/cashback", r -> answer(r, false, false));
        server.on("POST", "/cashback/start", r -> answer(r, true, false));
        server.on("POST", "/cashback/take", r -> answer(r, false, true));
    }

    private Reply answer(Request r, boolean start, boolean take) {
        Reply refusal = AccountRoutes.refusal(server, r);
        if (refusal != null) return refusal;
        JsonObject config = server.store.settings.cashbackConfig;
        if (config == null) return Reply.status(404, Reply.error("NOT_FOUND", "Cashback is off"));
        User user = r.user();
        CashbackState state = server.store.state("cashback", user, CashbackState::new);
        synchronized (user) {
            if (start && !state.started) {
                state.started = true;
                state.roundStart = user.events.size();
            }
            if (!state.started) {
                return Reply.status(400, Reply.error("CASHBACK_IS_NOT_STARTED_EXCEPTION", "Cashback has not been started"));
            }
            int target = config.get("count").getAsInt();
            int count = 0;
            long earned = 0;
            for (JsonObject event : user.events.subList(state.roundStart, user.events.size())) {
                int type = event.get("type").getAsInt();
                if (type == OFFER_COMPLETED || type == VIDEO_OFFER_COMPLETED) {
                    count++;
                    earned += event.get("payment").getAsLong();
                }
            }
            long value = Math.round(earned * config.get("percent").getAsDouble() / 100);
            if (take) {
                if (count < target) {
                    return Reply.status(400, Reply.error("CASHBACK_NOT_COMPLETED",
                            "Complete " + (target - count) + " more tasks to take the cashback"));
                }
                user.credit(value, CASHBACK, "Cashback");
                state.takenTotal += value;
                state.roundStart = user.events.size();
                count = 0;
                value = 0;
            }
            JsonObject json = new JsonObject();
            json.addProperty("count", count);
            json.addProperty("totalCount", target);
            json.addProperty("value", value / 100.0);
            json.addProperty("valueTotal", state.takenTotal / 100.0);
            return Reply.ok(json);
        }
    }
}
