/*
 * Part of the backend stand-in (see BackendServer): the accounts, sessions and settings that it
 * keeps in memory, shared by all features' routes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {
    /** How long a session lasts. */
    public static final long SESSION_MILLIS = 24 * 60 * 60 * 1000L;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByEmail = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Per-feature state of each account, kept by the features' routes under their own key. */
    private final Map<String, Map<Long, Object>> featureState = new ConcurrentHashMap<>();
    private long nextUserId = 1;
    public Settings settings = new Settings();

    public synchronized void reset() {
        usersByEmail.clear();
        sessions.clear();
        featureState.clear();
        nextUserId = 1;
        settings = new Settings();
    }

    /** The account of a Google identity, made on its first sign-in (not yet signed up). */
    public synchronized User userForIdentity(String email, String name) {
        return usersByEmail.computeIfAbsent(email, e -> new User(nextUserId++, e, name));
    }

    public User userByRefCode(String refCode) {
        for (User user : usersByEmail.values()) {
            if (user.signedUp && user.refCode.equalsIgnoreCase(refCode)) return user;
        }
        return null;
    }

    public List<User> users() {
        return new ArrayList<>(usersByEmail.values());
    }

    public Session openSession(User user) {
        Session session = new Session(token(24), user.id, System.currentTimeMillis());
        sessions.put(session.id, session);
        return session;
    }

    /** The account of a live session; null for an unknown or expired one. */
    public User userOfSession(String sessionId) {
        Session session = sessionId == null ? null : sessions.get(sessionId);
        if (session == null || session.expired()) return null;
        for (User user : usersByEmail.values()) {
            if (user.id == session.userId) return user;
        }
        return null;
    }

    public boolean isExpired(String sessionId) {
        Session session = sessionId == null ? null : sessions.get(sessionId);
        return session != null && session.expired();
    }

    /** Ends every session now, as their time running out would. */
    public void expireSessions() {
        for (Session session : sessions.values()) session.expiresAt = System.currentTimeMillis() - 1;
    }

    /** A feature's state for one account, made by the factory on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T state(String feature, User user, java.util.function.Supplier<T> factory) {
        return (T) featureState.computeIfAbsent(feature, f -> new ConcurrentHashMap<>())
                .computeIfAbsent(user.id, id -> factory.get());
    }

    public String token(int length) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    public static final class Session {
        public final String id;
        final long userId;
        public final long issuedAt;
        long expiresAt;

        Session(String id, long userId, long issuedAt) {
            this.id = id;
            this.userId = userId;
            this.issuedAt = issuedAt;
            this.expiresAt = issuedAt + SESSION_MILLIS;
        }

        boolean expired() {
            return System.currentTimeMillis() > expiresAt;
        }

        public long validUntil() {
            return expiresAt;
        }
    }

    /** An account. Money is in hundredths of the currency. */
    public static final class User {
        public final long id;
        public final String email;
        public String name;
        public boolean signedUp;
        public String refCode;
        public User referrer;
        public String gameName;
        public String gameUid;
        public long balance;
        public long gainedRef;
        public long gained;
        public Long paySystemId;
        public boolean agreementAccepted;
        public String fcmToken;
        public final List<JsonObject> events = new ArrayList<>();
        public boolean promoCompleted;

        User(long id, String email, String name) {
            this.id = id;
            this.email = email;
            this.name = name;
        }

        /** Adds money (or takes it, for a negative amount) and records why. */
        public synchronized void credit(long amount, int eventType, String message) {
            balance += amount;
            if (amount > 0) gained += amount;
            addEvent(eventType, amount, message);
        }

        public synchronized void addEvent(int type, long payment, String message) {
            JsonObject event = new JsonObject();
            event.addProperty("id", events.size() + 1);
            event.addProperty("type", type);
            event.addProperty("payment", payment);
            event.addProperty("message", message);
            event.addProperty("createTime", System.currentTimeMillis());
            events.add(event);
        }

        public String balanceAsString() {
            return String.format(java.util.Locale.US, "%.2f", balance / 100.0);
        }
    }

    /** What GET settings and the profile calls send; tests and features change it. */
    public static final class Settings {
        public boolean hasOnBoarding = true;
        public boolean hasAgreement = true;
        public int currentClientVersion = 75;
        public String appUrl = "https://rewards.example/app";
        public String gameTitle = "Blocks";
        public Map<String, String> currency = new LinkedHashMap<>(Map.of("ONE", "coin", "FEW", "coins", "MANY", "coins"));
        public String currencyPlural = "coins";
        public double minimalSum = 10.0;
        public long registrationBonus = 500;
        public long referrerInviteBonus = 1000;
        public long referralInviteBonus = 500;
        public long referrerCompletionPercent = 10;
        public boolean showVideoAdsButton = false;
        public boolean showSkinsScreen = false;
        public String maintenanceMessage = null;
        public JsonObject message = null;
        public JsonObject twitchConfig = null;
        public JsonObject cashbackConfig = null;
        public JsonArray paySystems = new JsonArray();
        /** The promo offer that sign-up hands out, or null for none. */
        public JsonObject promo = null;
    }
}
