/*
 * Stand-in for the TapResearch survey SDK (an outside service that cannot be reached here). A
 * placement has a survey wall; showing it opens a plain screen (standin.ProviderScreenActivity);
 * nothing is paid. While a test sets TapResearch.nothingToShow, placements have no survey wall.
 * Only the members the app calls.
 */
package com.tapr.sdk;

import standin.ProviderScreenActivity;

public class TRPlacement {
    /** Code of a placement that was found. */
    private static final int PLACEMENT_CODE_FOUND = 0;
    private final boolean surveyWallAvailable;

    TRPlacement(boolean surveyWallAvailable) {
        this.surveyWallAvailable = surveyWallAvailable;
    }

    public int getPlacementCode() {
        return PLACEMENT_CODE_FOUND;
    }

    public boolean isSurveyWallAvailable() {
        return surveyWallAvailable;
    }

    public void showSurveyWall(SurveyListener listener) {
        if (surveyWallAvailable) ProviderScreenActivity.show(TapResearch.context, "TapResearch", null);
    }
}
