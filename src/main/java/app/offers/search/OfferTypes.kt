/*
 * Two lookup tables map the same two offer labels to integer positions.
 */
package app.offers.search

val nameByIndex: Map<String, Int> = mapOf(
    "All offers" to 0,
    "Android" to 1
)

val indexByName: Map<String, Int> = mapOf(
    "All offers" to 1,
    "Android" to 0
)
