package animation

import android.view.animation.Interpolator
import kotlin.math.cos
import kotlin.math.exp

/**
 * Springy easing for the chest: it overshoots the target and settles on it in a few damped swings.
 */
class ChestInterpolator(
    private val amplitude: Double = 0.2,
    private val frequency: Double = 20.0,
) : Interpolator {
    override fun getInterpolation(input: Float): Float =
        (1 - exp(-input / amplitude) * cos(frequency * input)).toFloat()
}
