package mathutil

import kotlin.math.ceil

/**
 * Rounds up to the next whole number, e.g. 2.5 gives 3 and 2.0 stays 2.
 */
fun ceilToInt(value: Double): Int = ceil(value).toInt()
