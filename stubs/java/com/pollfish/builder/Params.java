/*
 * Stand-in for the Pollfish survey SDK (an outside service that cannot be reached here). It
 * initializes and receives a survey; showing it opens a plain screen
 * (standin.ProviderScreenActivity); nothing is paid. While a test sets Pollfish.nothingToShow, no
 * survey is available. Only the members the app calls.
 */
package com.pollfish.builder;

import com.pollfish.callback.PollfishSurveyNotAvailableListener;
import com.pollfish.callback.PollfishSurveyReceivedListener;
import com.pollfish.callback.PollfishUserNotEligibleListener;

public class Params {
    private final PollfishSurveyNotAvailableListener surveyNotAvailableListener;
    private final PollfishSurveyReceivedListener surveyReceivedListener;

    private Params(Builder builder) {
        surveyNotAvailableListener = builder.surveyNotAvailableListener;
        surveyReceivedListener = builder.surveyReceivedListener;
    }

    public PollfishSurveyReceivedListener getSurveyReceivedListener() {
        return surveyReceivedListener;
    }

    public PollfishSurveyNotAvailableListener getSurveyNotAvailableListener() {
        return surveyNotAvailableListener;
    }

    public static class Builder {
        private PollfishSurveyNotAvailableListener surveyNotAvailableListener;
        private PollfishSurveyReceivedListener surveyReceivedListener;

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
            surveyReceivedListener = listener;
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
