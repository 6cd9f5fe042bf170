/*
 * Part of the backend stand-in (see BackendServer): settings, signing in with a Google id token,
 * the profile, sign-up (with an invite code), the user agreement, and the promo offer.
 */
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class AccountRoutes implements BackendServer.Routes {
    /** Event types of app/.../EventTypes.kt that these calls record. */
    static final int REFERRAL_ADDED = 3;
    static final int USED_REFERRER_CODE = 4;
    static final int OFFER_COMPLETED = 2;

    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.on("GET", "/*/settings", r -> Reply.ok(settings()));
        server.on("GET", "/*/authorize", this::authorize);
        server.on("GET", "/*/account", this::account);
        server.on("POST", "/*/signup", this::signUp);
        server.on("GET", "/*/agreement/accept", this::acceptAgreement);
        server.on("GET", "/offers/promo/{id}/link", this::promoLink);
        server.on("POST", "/offers/trackings/{id}/complete", this::completeTracking);
        server.on("GET", "/track", r -> Reply.ok(new JsonObject()));
    }

    /** The settings that GET settings sends and that every profile reply carries too. */
    JsonObject settings() {
        Store.Settings s = server.store.settings;
        JsonObject json = new JsonObject();
        json.addProperty("hasOnBoarding", s.hasOnBoarding);
        json.addProperty("hasAgreement", s.hasAgreement);
        json.addProperty("currentClientVersion", s.currentClientVersion);
        json.addProperty("appUrl", s.appUrl);
        json.addProperty("gameTitle", s.gameTitle);
        json.addProperty("showVideoAdsButton", s.showVideoAdsButton);
        json.addProperty("showSkinsScreen", s.showSkinsScreen);
        JsonObject localization = new JsonObject();
        localization.add("currency", server.gson.toJsonTree(s.currency));
        localization.addProperty("currencyPlural", s.currencyPlural);
        json.add("localization", localization);
        JsonObject bonus = new JsonObject();
        bonus.addProperty("registrationBonus", s.registrationBonus);
        bonus.addProperty("referrerInviteBonus", s.referrerInviteBonus);
        bonus.addProperty("referralInviteBonus", s.referralInviteBonus);
        bonus.addProperty("referrerCompletionPercent", s.referrerCompletionPercent);
        json.add("bonusConfig", bonus);
        if (s.twitchConfig != null) json.add("twitchConfig", s.twitchConfig);
        if (s.cashbackConfig != null) json.add("cashbackConfig", s.cashbackConfig);
        return json;
    }

    private Reply authorize(Request r) {
        JsonObject identity = identityOf(r.query("id_token"));
        if (identity == null) {
            return Reply.status(401, Reply.error("INVALID_TOKEN", "The Google id token is not valid"));
        }
        User user = server.store.userForIdentity(identity.get("email").getAsString(),
                identity.has("name") ? identity.get("name").getAsString() : null);
        user.fcmToken = r.query("fcm_token");
        Store.Session session = server.store.openSession(user);
        JsonObject json = new JsonObject();
        json.addProperty("sessionId", session.id);
        json.addProperty("issuedAt", session.issuedAt);
        json.addProperty("validUntil", session.validUntil());
        json.addProperty("state", user.signedUp ? 1 : 0);
        return Reply.ok(json);
    }

    /** The identity in a stand-in Google id token ("stub." + base64url JSON), or null if it is none. */
    private JsonObject identityOf(String idToken) {
        if (idToken == null || !idToken.startsWith("stub.")) return null;
        try {
            String json = new String(Base64.getUrlDecoder().decode(idToken.substring(5)), StandardCharsets.UTF_8);
            JsonObject identity = server.gson.fromJson(json, JsonObject.class);
            return identity.has("email") ? identity : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The signed-up account of the call's session, or the reply that the app gets instead. */
    static Reply refusal(BackendServer server, Request r) {
        if (r.user() == null) return Reply.fail("SESSION_EXPIRED", "The session has expired, sign in again");
        if (!r.user().signedUp) return Reply.fail("USER_NOT_FOUND", "There is no account yet");
        return null;
    }

    private Reply account(Request r) {
        Reply refusal = refusal(server, r);
        return refusal != null ? refusal : Reply.ok(profile(r.user(), false));
    }

    private Reply signUp(Request r) {
        User user = r.user();
        if (user == null) return Reply.fail("SESSION_EXPIRED", "The session has expired, sign in again");
        String gameName = r.query("gname");
        if (gameName != null && !gameName.isBlank()) user.gameName = gameName;
        String paySystem = r.query("paysystem");
        if (paySystem != null) user.paySystemId = Long.parseLong(paySystem) < 0 ? null : Long.valueOf(paySystem);
        if (!user.signedUp) {
            user.signedUp = true;
            user.refCode = server.store.token(6);
            user.agreementAccepted = !server.store.settings.hasAgreement;
            user.credit(server.store.settings.registrationBonus, 0, "Registration bonus");
            User referrer = r.query("ref") == null ? null : server.store.userByRefCode(r.query("ref"));
            if (referrer != null && referrer != user) {
                user.referrer = referrer;
                user.credit(server.store.settings.referralInviteBonus, USED_REFERRER_CODE, "Invite code " + referrer.refCode);
                referrer.gainedRef += server.store.settings.referrerInviteBonus;
                referrer.credit(server.store.settings.referrerInviteBonus, REFERRAL_ADDED, "A friend joined with your code");
            }
        }
        return Reply.ok(profile(user, "true".equals(r.query("get_promo"))));
    }

    private Reply acceptAgreement(Request r) {
        if (r.user() == null) return Reply.status(401, Reply.error("SESSION_EXPIRED", "The session has expired, sign in again"));
        r.user().agreementAccepted = true;
        return Reply.ok(new JsonObject());
    }

    private Reply promoLink(Request r) {
        JsonObject promo = server.store.settings.promo;
        if (promo == null || !promo.get("id").getAsString().equals(r.pathParam("id"))) {
            return Reply.status(404, Reply.error("NOT_FOUND", "No such offer"));
        }
        User user = r.user();
        JsonObject json = new JsonObject();
        json.addProperty("url", "https://rewards.example/offers/" + r.pathParam("id")
                + "?tracking=" + promo.get("trackingId").getAsInt() + (user == null ? "" : "&user=" + user.refCode));
        return Reply.ok(json);
    }

    private Reply completeTracking(Request r) {
        User user = r.user();
        JsonObject promo = server.store.settings.promo;
        JsonObject json = new JsonObject();
        boolean known = promo != null && promo.get("trackingId").getAsString().equals(r.pathParam("id"));
        if (user == null || !known) {
            json.addProperty("success", false);
            return Reply.status(user == null ? 401 : 404, json);
        }
        if (!user.promoCompleted) {
            user.promoCompleted = true;
            user.credit(promo.has("reward") ? promo.get("reward").getAsLong() : 0, OFFER_COMPLETED, promo.get("title").getAsString());
        }
        json.addProperty("success", true);
        return Reply.ok(json);
    }

    /** The profile reply (MainUserResponse): the user, the settings, events not yet shown, and the promo when asked. */
    JsonObject profile(User user, boolean withPromo) {
        Store.Settings s = server.store.settings;
        JsonObject json = settings();
        JsonObject dto = new JsonObject();
        dto.addProperty("id", user.id);
        dto.addProperty("name", user.name);
        dto.addProperty("email", user.email);
        dto.addProperty("userId", user.refCode);
        dto.addProperty("gameName", user.gameName);
        dto.addProperty("gameUid", user.gameUid);
        dto.addProperty("agreementAccepted", user.agreementAccepted);
        dto.addProperty("balance", user.balance);
        dto.addProperty("balanceAsString", user.balanceAsString());
        if (user.paySystemId != null) dto.addProperty("paySystemId", user.paySystemId);
        json.add("user", dto);
        json.addProperty("userName", user.gameName);
        json.addProperty("gainedRef", String.format(java.util.Locale.US, "%.2f", user.gainedRef / 100.0));
        json.addProperty("gainedMoney", String.format(java.util.Locale.US, "%.2f", user.gained / 100.0));
        json.addProperty("minimalSum", s.minimalSum);
        json.add("ps", s.paySystems);
        json.add("events", new JsonArray());
        if (s.maintenanceMessage != null) json.addProperty("maintenanceMessage", s.maintenanceMessage);
        if (s.message != null) json.add("message", s.message);
        if (withPromo && s.promo != null && !user.promoCompleted) json.add("promo", s.promo);
        server.profileParts.forEach(part -> part.accept(user, json));
        return json;
    }
}
