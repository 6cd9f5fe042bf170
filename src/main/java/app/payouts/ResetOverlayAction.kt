package app.payouts

import android.widget.ImageView
import com.codesncoins.gimpact.R
import java.util.concurrent.atomic.AtomicReference

/**
 * Resets the shared overlay state; the flag is set false rather than null, so readers see an
 * explicit "not active" value.
 */
class ResetOverlayAction(
    private val flag: AtomicReference<Boolean?>,
    private val view: ImageView
) : () -> Unit {

    // Clears the flag, stops the overlay animation and restores the default button background.
    override operator fun invoke() {
        flag.set(false)
        view.clearAnimation()
        view.setBackgroundResource(R.drawable.overlay_button)
    }

}
