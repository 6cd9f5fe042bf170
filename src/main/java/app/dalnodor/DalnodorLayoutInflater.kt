/*
 * Wraps DalnodorBinding.inflate in a singleton function object, passing the inflater, optional
 * parent and attach flag straight through.
 */
package app.dalnodor

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DalnodorBinding

internal object DalnodorLayoutInflater : (LayoutInflater, ViewGroup?, Boolean) -> DalnodorBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): DalnodorBinding {
        return DalnodorBinding.inflate(inflater, parent, attach)
    }
}
