/*
 * Stand-in for the TapResearch survey SDK (an outside service that cannot be reached here). Its
 * placements exist but never have surveys, so nothing is shown and nothing is paid. Only the members
 * the app calls.
 */
package com.tapr.sdk;

public interface PlacementListener {
    void onPlacementReady(TRPlacement placement);
}
