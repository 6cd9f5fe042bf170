/*
 * Part of the backend stand-in (see BackendServer): the chest ("lottery"). Its price, prize table
 * and free-attempt interval come from the settings below; each account keeps when its next free
 * attempt is due and how many chests it opened today. An attempt takes the price (nothing when the
 * free one is due), draws a prize with the settings' seeded random and adds it to the balance; a
 * short balance is refused with NOT_ENOUGH_MONEY. The profile reply carries the free attempt and
 * its time (hasFreeLotteryAttempt, nextFreeLotteryAttempt).
 */
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.Store.User;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class ChestRoutes implements BackendServer.Routes {
    /** Event types of app/.../EventTypes.kt: a chest prize, the jackpot. */
    static final int LOTTERY_PRIZE = 14;
    static final int LOTTERY_JACKPOT = 15;

    /** The chest's settings; tests change them, reset() restores them. */
    public static Settings settings = new Settings();

    public static final class Settings {
        /** What an attempt costs, in hundredths, when no free one is due. */
        public long price = 1000;
        /** Time from a free attempt to the next one. */
        public long freeIntervalMillis = 24 * 60 * 60 * 1000L;
        /** Attempts an account may make per day. */
        public int attemptsPerDay = 10;
        /** Prizes by name, each with its payment in hundredths and its chance; what is left over is NO_PRIZE. */
        public final List<Prize> prizes = new ArrayList<>(List.of(
                new Prize("SMALL_PRIZE", 500, 0.30),
                new Prize("MEDIUM_PRIZE", 1500, 0.15),
                new Prize("BIG_PRIZE", 5000, 0.05),
                new Prize("JACKPOT", 50000, 0.01)));
        public Random random = new Random(7);
    }

    public static final class Prize {
        public final String name;
        public final long payment;
        public final double chance;

        public Prize(String name, long payment, double chance) {
            this.name = name;
            this.payment = payment;
            this.chance = chance;
        }
    }

    /** One account's chest: when the next free attempt is due, and today's attempts. */
    static final class ChestState {
        long nextFreeAt;
        long day;
        int attemptsToday;

        boolean freeDue() {
            return System.currentTimeMillis() >= nextFreeAt;
        }

        int attemptsToday() {
            return day == today() ? attemptsToday : 0;
        }

        static long today() {
            return System.currentTimeMillis() / (24 * 60 * 60 * 1000L);
        }
    }

    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.resetHooks.add(() -> settings = new Settings());
        server.on("GET", "/*/chest/info", this::info);
        server.on("GET", "/*/chest/attempt", this::attempt);
        server.profileParts.add((user, json) -> {
            ChestState chest = state(user);
            json.addProperty("hasFreeLotteryAttempt", chest.freeDue());
            json.addProperty("nextFreeLotteryAttempt", chest.nextFreeAt);
        });
    }

    private ChestState state(User user) {
        return server.store.state("chest", user, ChestState::new);
    }

    /** ChestSettingsResponseDto: the price now (0 when the free attempt is due), the jackpot and its chance. */
    private JsonObject info(User user) {
        ChestState chest = state(user);
        Prize jackpot = settings.prizes.stream().filter(p -> p.name.equals("JACKPOT")).findFirst().orElse(null);
        JsonObject json = new JsonObject();
        json.addProperty("canAttempt", chest.attemptsToday() < settings.attemptsPerDay);
        json.addProperty("expense", chest.freeDue() ? 0 : settings.price);
        json.addProperty("jackpotWinRate", jackpot == null ? 0 : jackpot.chance);
        json.addProperty("jackpotPayment", jackpot == null ? 0 : jackpot.payment);
        json.addProperty("nextFreeLotteryAttempt", chest.nextFreeAt);
        return json;
    }

    private Reply info(Request r) {
        Reply refusal = AccountRoutes.refusal(server, r);
        return refusal != null ? refusal : Reply.ok(info(r.user()));
    }

    private Reply attempt(Request r) {
        Reply refusal = AccountRoutes.refusal(server, r);
        if (refusal != null) return refusal;
        User user = r.user();
        ChestState chest = state(user);
        synchronized (user) {
            if (chest.attemptsToday() >= settings.attemptsPerDay) {
                return Reply.status(400, Reply.error("LOTTERY_LIMIT", "No more chests today"));
            }
            boolean free = chest.freeDue();
            long price = free ? 0 : settings.price;
            if (user.balance < price) {
                return Reply.status(400, Reply.error("NOT_ENOUGH_MONEY", "The balance is too low to open the chest"));
            }
            if (free) chest.nextFreeAt = System.currentTimeMillis() + settings.freeIntervalMillis;
            if (price > 0) user.credit(-price, LOTTERY_PRIZE, "Chest opened");
            chest.attemptsToday = chest.attemptsToday() + 1;
            chest.day = ChestState.today();
            Prize prize = draw();
            if (prize.payment > 0) {
                user.credit(prize.payment, prize.name.equals("JACKPOT") ? LOTTERY_JACKPOT : LOTTERY_PRIZE, "Chest prize " + prize.name);
            }
            JsonObject prizeJson = new JsonObject();
            prizeJson.addProperty("name", prize.name);
            prizeJson.addProperty("payment", prize.payment);
            JsonObject json = new JsonObject();
            json.add("lotteryInfoData", info(user));
            json.add("prizeData", prizeJson);
            json.addProperty("userBalance", user.balance);
            return Reply.ok(json);
        }
    }

    /** A prize by the table's chances; NO_PRIZE when the draw falls past them all. */
    private Prize draw() {
        double roll = settings.random.nextDouble();
        for (Prize prize : settings.prizes) {
            if (roll < prize.chance) return prize;
            roll -= prize.chance;
        }
        return new Prize("NO_PRIZE", 0, 0);
    }
}
