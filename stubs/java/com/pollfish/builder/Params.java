/*
 * Stand-in for the Pollfish survey SDK (an outside service that cannot be reached here). It
 * initializes, but no survey is ever available, so nothing is shown and nothing is paid. Only the
 * members the app calls.
 */
package com.pollfish.builder;

import com.pollfish.callback.PollfishSurveyNotAvailableListener;
import com.pollfish.callback.PollfishSurveyReceivedListener;
import com.pollfish.callback.PollfishUserNotEligibleListener;

public class Params {
    private final PollfishSurveyNotAvailableListener surveyNotAvailableListener;

    private Params(Builder builder) {
        surveyNotAvailableListener = builder.surveyNotAvailableListener;
    }

    public PollfishSurveyNotAvailableListener getSurveyNotAvailableListener() {
        return surveyNotAvailableListener;
    }

    public static class Builder {
        private PollfishSurveyNotAvailableListener surveyNotAvailableListener;

        public Builder(String apiKey) {
        }

        public Builder releaseMode(boolean releaseMode) {
            return this;
        }

        public Builder offerwallMode(boolean offerwallMode) {
            return this;
        }

        public Builder rewardMode(boolean rewardMode) {
            return this;
        }

        public Builder requestUUID(String requestUUID) {
            return this;
        }

        public Builder pollfishSurveyReceivedListener(PollfishSurveyReceivedListener listener) {
            return this;
        }

        public Builder pollfishUserNotEligibleListener(PollfishUserNotEligibleListener listener) {
            return this;
        }

        public Builder pollfishSurveyNotAvailableListener(PollfishSurveyNotAvailableListener listener) {
            surveyNotAvailableListener = listener;
            return this;
        }

        public Params build() {
            return new Params(this);
        }
    }
}
