/*
 * Stand-in for the TapResearch survey SDK (an outside service that cannot be reached here). A
 * placement has a survey wall; showing it opens a plain screen (standin.ProviderScreenActivity);
 * nothing is paid. While a test sets TapResearch.nothingToShow, placements have no survey wall.
 * Only the members the app calls.
 */
package com.tapr.sdk;

public interface SurveyListener {
}
