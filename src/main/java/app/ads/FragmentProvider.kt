package app.ads

import androidx.fragment.app.Fragment
import app.function.types.NullaryFunction
import kotlin.jvm.internal.Lambda

/**
 * Zero-arity function that always returns the fragment it was built with.
 */
class FragmentProvider(
    private val fragment: Fragment
) : Lambda<Fragment>(0), NullaryFunction<Fragment> {
    override  operator fun invoke(): Fragment {
        return fragment
    }
}
