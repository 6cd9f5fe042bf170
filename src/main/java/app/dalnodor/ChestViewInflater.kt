/*
 * Inflates the chest fragment binding, passing the inflater, optional parent and attach flag
 * unchanged to ChestFragmentBinding.inflate.
 */
package app.dalnodor

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ChestFragmentBinding

internal object ChestViewInflater : (LayoutInflater, ViewGroup?, Boolean) -> ChestFragmentBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ChestFragmentBinding {
        return ChestFragmentBinding.inflate(inflater, root, attachToRoot)
    }
}
