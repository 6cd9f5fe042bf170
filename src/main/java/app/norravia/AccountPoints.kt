/*
 * Holds nine styling values for an account points display as one immutable data class with
 * value-based equality and copy.
 */
package app.norravia

data class AccountPoints(
    val pointsIcon: Int,
    val accountPointsDrawable: Int,
    val accountPointsContainerGravity: Int,
    val tasksFontFamily: Int,
    val tasksFontSize: Int,
    val tasksFontColor: Int,
    val tasksUpperCase: Boolean,
    val ptcEarningsColor: Int,
    val ptcEarningsFontFamily: Int
)
