/*
 * Stand-in for the Pollfish survey SDK (an outside service that cannot be reached here). It
 * initializes, but no survey is ever available, so nothing is shown and nothing is paid. Only the
 * members the app calls.
 */
package com.pollfish;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pollfish.builder.Params;

public final class Pollfish {
    private Pollfish() {
    }

    public static void initWith(Activity activity, Params params) {
        if (params.getSurveyNotAvailableListener() != null) {
            new Handler(Looper.getMainLooper())
                    .post(params.getSurveyNotAvailableListener()::onPollfishSurveyNotAvailable);
        }
    }

    /** There is no survey to show. */
    public static void show(Activity activity) {
    }
}
