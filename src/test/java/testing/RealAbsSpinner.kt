package testing

import android.widget.AbsSpinner
import android.widget.SpinnerAdapter
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAdapterView

/**
 * Lets spinners run Android's own selection code: Robolectric's stock shadow reports a selection
 * at once with no selected view, where Android reports it after layout with the view.
 */
@Implements(AbsSpinner::class)
class RealAbsSpinner : ShadowAdapterView<SpinnerAdapter>()
