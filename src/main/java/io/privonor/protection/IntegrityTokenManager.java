/*
 * A process-wide singleton runs an integrity check for one cloud project number. checkIntegrity
 * builds the common event fields and derives a nonce from the user uuid, the hashed advertising id
 * and the current time. It then asks a token provider for a token for that nonce and project
 * number, and on success sendIntegrityRequest posts an IntegrityPayload through ProtectionClient.
 * When the services availability check returns non-zero, the payload is posted with a fixed text
 * in place of a token and an error is reported. Every failure path ends in logger.reportError with
 * "integrity token error".
 */
package io.privonor.protection;

import android.content.Context;

import java.security.NoSuchAlgorithmException;

import net.jalvovia.LibraryInfo;

import org.json.JSONException;
import org.json.JSONObject;

import pwFAdlvP6.mD;
import pwFAdlvP6.x;

import vY.Task;

class IntegrityTokenManager {

    private final ProtectionClient logger;
    private final UserInfo userInfo;
    private final LibraryInfo appInfo;
    /**
     * Volatile publication pairs with the synchronized getInstance so every thread sees the one
     * constructed instance.
     */
    private static volatile IntegrityTokenManager instance;
    private Task<mD> tokenTask;

    private IntegrityTokenManager(ProtectionClient logger,
                                  UserInfo userInfo,
                                  LibraryInfo appInfo) {
        this.logger = logger;
        this.userInfo = userInfo;
        this.appInfo = appInfo;
    }


    /**
     * Only the first call's arguments are kept; later calls return the existing instance and
     * ignore what they pass.
     */
    protected static synchronized IntegrityTokenManager getInstance(
            ProtectionClient logger,
            UserInfo userInfo,
            LibraryInfo appInfo) {
        if (instance != null) {
            return instance;
        }
        instance = new IntegrityTokenManager(
                logger,
                userInfo,
                appInfo
        );
        return instance;
    }

    protected synchronized void checkIntegrity(Context appContext, String cloudNumber) {
        // a request that is still running is not started again
        if (tokenTask != null && !tokenTask.xMdxbf() && !tokenTask.giX2YChc6xM() && !tokenTask.xNnulnkxAj()) {
            return;
        }

        EventFields commonParams = EventPayloads.buildCommonParams(appContext, userInfo, appInfo);
        commonParams.put("event", "integrity");
        commonParams.put("cloud_project_number", cloudNumber);

        NonceSource data = new NonceSource(
                userInfo.getUuid(),
                userInfo.getHashedAdvertisingId(),
                System.currentTimeMillis()
        );

        // A non-numeric cloudNumber makes parseLong throw NumberFormatException, which is not
        // caught here and reaches the caller.
        long cloudProjectNumber = Long.parseLong(cloudNumber);
        // A non-zero result still posts the payload, carrying "play services unavailable" where
        // the token would be, and then reports the error.
        if (com.google.android.gms.common.Er_2BvX_XGA.xNnulnkxAj().ToFBtF(appContext) != 0) {
            sendIntegrityRequest(appContext, commonParams, cloudProjectNumber, "play services unavailable", data.getTimestamp());
            logger.reportError("integrity token error", commonParams, new ProtectionException("play services unavailable"));
            return;
        }

        String nonce;
        // If createNonce throws NoSuchAlgorithmException, the check stops after reporting and no
        // token is requested.
        try {
            nonce = data.createNonce();
        } catch (NoSuchAlgorithmException e) {
            logger.reportError("integrity token error", commonParams, new ProtectionException("failed to get a nonce", e));
            return;
        }

        // The same timestamp that went into the nonce is sent with the payload.
        requestIntegrityToken(appContext, commonParams, cloudProjectNumber, nonce, data.getTimestamp());
    }

    private void requestIntegrityToken(
            Context appContext,
            EventFields commonParams,
            long cloudProjectNumber,
            String nonce,
            long timestamp) {
        // Storing the task here lets later checkIntegrity calls, made under the same lock, see it
        // as pending and return early.
        tokenTask = pwFAdlvP6.bpLZahskjh.vNhB(appContext).vNhB(
                x.vNhB()
                        .aKmSz(cloudProjectNumber)
                        .fRaUhBc(nonce)
                        .vNhB()
        );
        tokenTask.bEtOUn(d -> onTokenReceived(appContext, commonParams, cloudProjectNumber, timestamp, d));
        tokenTask.hfY2jG4(e -> reportTokenError(commonParams, e));
    }

    /**
     * Exceptions of that API exception type are wrapped with their status code and message; any
     * other exception is reported unchanged.
     */
    private void reportTokenError(EventFields commonParams, Exception e) {
        if (e instanceof Iw0E.bpLZahskjh) {
            Iw0E.bpLZahskjh apiException = (Iw0E.bpLZahskjh) e;
            String message = "integrity token api error" + ", "
                    + "Status code: " + apiException.aKmSz()
                    + " Message: " + apiException.getMessage();
            logger.reportError(
                    "integrity token error",
                    commonParams,
                    new ProtectionException(message, apiException));
            return;
        }

        logger.reportError(
                "integrity token error", commonParams, e);
    }

    /**
     * Forwards the string value taken from the token response to the shared posting path.
     */
    private void onTokenReceived(
            Context appContext,
            EventFields commonParams,
            long cloudProjectNumber,
            long timestamp,
            mD response) {

        sendIntegrityRequest(appContext, commonParams, cloudProjectNumber, response.vNhB(), timestamp);
    }

    /**
     * response is either the received token or the fixed unavailability text; both are posted the
     * same way.
     */
    private void sendIntegrityRequest(
            Context appContext,
            EventFields commonParams,
            long cloudProjectNumber,
            String response,
            long timestamp) {
        try {
            JSONObject data = IntegrityPayload
                    .create(
                            appContext,
                            userInfo.getExternalUserId(),
                            userInfo.getClientUserId(),
                            userInfo.getAdvertisingId(),
                            cloudProjectNumber,
                            response,
                            timestamp
                    );

            logger.postIntegrityData(data.toString(), new ProtectionClient.ResponseCallback() {
                // A non-empty reply needs no action; only empty replies and failures are reported.
                @Override
                void onResponse(JSONObject response) {

                }

                @Override
                void onEmptyResponse() {
                    logger.reportError(
                            "integrity token error", commonParams,
                            new ProtectionException("callback without response"));
                }

                @Override
                void onFailure(Exception e) {
                    logger.reportError(
                            "integrity token error",
                            commonParams,
                            new ProtectionException("onFailure", e));
                }
            });
        } catch (JSONException e) {
            logger.reportError(
                    "integrity token error",
                    commonParams,
                    new ProtectionException("caught JSONException", e));
        }
    }

}
