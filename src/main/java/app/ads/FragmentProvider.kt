/*
 * Wraps one held fragment as a zero-argument function returning that same instance.
 */
package app.ads

import androidx.fragment.app.Fragment

class FragmentProvider(
	private val fragment: Fragment,
) : () -> Fragment {
	override operator fun invoke(): Fragment {
		return fragment
	}
}
