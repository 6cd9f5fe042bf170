package io.privonor.protection;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;

import zEBYepfFt.Task;

import androidx.fragment.app.FragmentActivity;

/**
 * Helper class to pick the phone number via the credentials hint picker
 * and to retrieve the verification SMS automatically.
 */
public class PhoneHintHelper {

    /**
     * Receives results of the hint picker, the SMS retriever and the API client connection; every
     * call site checks the listener for null first.
     */
    public interface PhoneHintListener {

        /**
         * Called when the phone number picker reports that no hint is available.
         */
        void onRequestHintNotAvailable();

        /**
         * Called when the phone number picker returns the other account result.
         */
        void onRequestHintOtherAccount();

        /**
         * Called when the code could not be extracted from the SMS.
         */
        void onCannotExtractCode();

        /**
         * Called when the retrieval mechanism has timed out.
         */
        void onSmsTimeout();

        /**
         * Called when the hint picker could not be shown after the client connected.
         */
        void onSmsError(Exception e);

        /**
         * Called on errors, e.g. when the Google API client connection fails or is suspended.
         */
        void onError(Exception e);
    }

    private VKmiofzz.q0HazMHt_ apiClient;
    PhoneHintListener listener;
    /**
     * Guards against showing the hint picker twice when the client reconnects; cleared on failure
     * or suspension so a new connection shows it again.
     */
    private boolean connected;
    private String appHash;

    private PhoneVerification.HintCallback hintCallback;
    private PhoneVerificationBroadcastReceiver smsReceiver;
    private Task<Void> smsTask;

    public PhoneHintHelper(String appHash, PhoneHintListener listener){
        this.appHash = appHash;
        this.listener = listener;
        // The receiver listener is static, so a newer helper replaces the listener of any older
        // one.
        PhoneVerificationBroadcastReceiver.setListener(listener);
    }

    /**
     * Set listener to listen to sms retrieval result.
     *
     * @param listener {@link PhoneVerification.SmsListener}
     */
    public void setSmsListener(PhoneVerification.SmsListener listener) {
        // Also static: the SMS listener is shared by every helper and receiver.
        PhoneVerificationBroadcastReceiver.setSmsListener(listener);
    }

    /**
     * Shows the phone number hint picker.
     *
     * @param activity  activity to request hint from
     * @param apiClient the Google API client
     * @throws ProtectionException If the app hash is null or the hint picker could not be shown
     */
    public void requestHint(Activity activity, VKmiofzz.q0HazMHt_ apiClient) throws ProtectionException {
        // The hash is needed later for the SMS retrieval request, so the picker is not shown
        // without it.
        if (this.appHash == null) {
            throw new ProtectionException("appHash must not be null");
        }
        this.apiClient = apiClient;

        // Construct a request for phone numbers and show the picker
        HintRequest hintRequest = new HintRequest.u().hM120PMKW(true).D();

        PendingIntent intent = o5CB3.u.sdcmlC83.D(apiClient, hintRequest);

        try {
            // 32276 is the request code of the hint picker
            activity.startIntentSenderForResult(intent.getIntentSender(),
                    32276,
                    null,
                    0,
                    0,
                    0);
        } catch (IntentSender.SendIntentException e) {
            throw new ProtectionException("Could not show hint picker", e);
        }
    }

    public void setHintCallback(PhoneVerification.HintCallback hintCallback) {
        this.hintCallback = hintCallback;
    }

    /**
     * Builds the Google API client if needed, otherwise requests the phone number hint right away.
     *
     * @param activity activity to request hint from
     */
    public void connectApiClient(final FragmentActivity activity) throws ProtectionException {
        if (this.appHash == null) {
            throw new ProtectionException("appHash must not be null");
        }

        // The client is built once; on later calls the existing client is reused and the picker is
        // shown straight away.
        if (this.apiClient == null) {
            this.apiClient = new VKmiofzz.q0HazMHt_.u(activity)
                    .fiATQOfTO50NF(activity, new VKmiofzz.q0HazMHt_.ZJ1GNBZL35() {
                        @Override
                        public void HupBbcUr(ConnectionResult connectionResult) {
                            connected = false;
                            if(listener != null){
                                listener.onError(new ProtectionException("GoogleApiClient: connection failed ("+connectionResult.fKAYlHyg()+")"));
                            }
                        }
                    })
                    .D(o5CB3.u.hM120PMKW)
                    .A(new VKmiofzz.q0HazMHt_.bH() {
                        @Override
                        public void nqfLWx(Bundle bundle) {
                            try {
                                if (!connected) {
                                    // connected is set only after the picker was shown, so a
                                    // failed attempt can be retried on the next connection.
                                    requestHint(activity, apiClient);
                                    connected = true;
                                }
                            } catch (ProtectionException e) {
                                if(listener != null)
                                {
                                    listener.onSmsError(e);
                                }
                            }
                        }

                        @Override
                        public void tg7QVwv(int i) {
                            connected = false;
                            if(listener != null){
                                listener.onError(new ProtectionException("GoogleApiClient: connection suspended ("+i+")"));
                            }
                        }
                    })
                    .sdcmlC83();

        } else {
            // This path does not check whether the existing client is currently connected.
            requestHint(activity,apiClient);
        }
    }

    /**
     * Registers the SMS receiver
     *
     * @param activity {@link Activity}
     */
    public void registerSmsReceiver(final Activity activity) {
        final IntentFilter tokenSmsIntentFilter = new IntentFilter();
        tokenSmsIntentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        smsReceiver = new PhoneVerificationBroadcastReceiver();
        // Each call creates a new receiver and drops the reference to the previous one, so only
        // the latest can be unregistered.
        activity.registerReceiver(smsReceiver, tokenSmsIntentFilter,
                "com.google.android.gms.auth.api.phone.permission.SEND", null);
    }


    /**
     * Unregisters the SMS receiver
     *
     * @param activity {@link Activity}
     */
    public void unregisterSmsReceiver(final Activity activity) {
        // Safe to call more than once; after the first call the receiver reference is null.
        if(smsReceiver != null) {
            activity.unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /**
     * Starts the SMS retriever and requests the verification SMS
     *
     * @param context specifies context where this process happens
     * @param phoneNumber specifies phoneNumber to use for otp sending
     */
    public void startSmsRetriever(Context context, String phoneNumber) {
        // A pending retriever start is reused instead of starting a second one, but the SMS
        // request below is always sent.
        if (smsTask == null || smsTask.ySdp() || smsTask.LOZ6mA() || smsTask.W()) {
            // start the SMS retriever unless a previous start is still pending
            smsTask = xWyW5.u.D(context).W();
            smsTask.HYFDBVy(new OnSmsSuccessListener(this));
            smsTask.sdcmlC83(new OnSmsFailureListener(this));
        }

        PhoneVerification.requestSmsRetrieval(context,
                phoneNumber,
                appHash,
                hintCallback);
    }

    /**
     * Handles the result of the phone number hint picker.
     * @param activity {@link Activity}
     * @param requestCode request code
     * @param resultCode result code
     * @param data intent data
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only results with the hint picker request code are handled; any other code is ignored
        // without a callback.
        if (requestCode == 32276
                && resultCode == Activity.RESULT_OK) {

            //Obtain the phone number from the result
            Credential credentials = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
            String phoneNumber = credentials.np1w_XvpSDl();

            startSmsRetriever(activity, phoneNumber);

        } else if (requestCode == 32276 &&
                resultCode == 1001) {
            if(listener != null){
                listener.onRequestHintOtherAccount();
            }

        } else if (requestCode == 32276 &&
                resultCode == 1002) {
            if(listener != null){
                listener.onRequestHintNotAvailable();
            }
        }
    }

    public void setAppHash(String appHash) {
        this.appHash = appHash;
    }
}
