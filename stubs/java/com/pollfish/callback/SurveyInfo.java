/*
 * Stand-in for the Pollfish survey SDK (an outside service that cannot be reached here). It
 * initializes, but no survey is ever available, so nothing is shown and nothing is paid. Only the
 * members the app calls.
 */
package com.pollfish.callback;

public class SurveyInfo {
}
