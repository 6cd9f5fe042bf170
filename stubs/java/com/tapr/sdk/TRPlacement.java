/*
 * Stand-in for the TapResearch survey SDK (an outside service that cannot be reached here). Its
 * placements exist but never have surveys, so nothing is shown and nothing is paid. Only the members
 * the app calls.
 */
package com.tapr.sdk;

public class TRPlacement {
    /** Code of a placement that was found (it has no surveys here). */
    private static final int PLACEMENT_CODE_FOUND = 0;

    TRPlacement() {
    }

    public int getPlacementCode() {
        return PLACEMENT_CODE_FOUND;
    }

    public boolean isSurveyWallAvailable() {
        return false;
    }

    /** There is no survey wall to show. */
    public void showSurveyWall(SurveyListener listener) {
    }
}
