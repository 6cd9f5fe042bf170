/*
 * Stand-in for the Pollfish survey SDK (an outside service that cannot be reached here). It
 * initializes and receives a survey; showing it opens a plain screen
 * (standin.ProviderScreenActivity); nothing is paid. While a test sets Pollfish.nothingToShow, no
 * survey is available. Only the members the app calls.
 */
package com.pollfish;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pollfish.builder.Params;
import com.pollfish.callback.SurveyInfo;

import standin.ProviderScreenActivity;

public final class Pollfish {
    /** Set only by tests: no survey is available. */
    public static boolean nothingToShow;
    private static boolean surveyReceived;

    private Pollfish() {
    }

    public static void initWith(Activity activity, Params params) {
        surveyReceived = !nothingToShow;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (surveyReceived && params.getSurveyReceivedListener() != null) {
                params.getSurveyReceivedListener().onPollfishSurveyReceived(new SurveyInfo());
            } else if (!surveyReceived && params.getSurveyNotAvailableListener() != null) {
                params.getSurveyNotAvailableListener().onPollfishSurveyNotAvailable();
            }
        });
    }

    /** Shows the received survey, if there is one. */
    public static void show(Activity activity) {
        if (surveyReceived) ProviderScreenActivity.show(activity, "Pollfish", null);
    }
}
