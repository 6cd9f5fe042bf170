/*
 * Supplies a reusable function object that inflates the history view binding from an inflater, an
 * optional parent and an attach flag.
 */
package app.dalnodor

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.HistoryBinding as FragmentHistoryBinding

/**
 * As a singleton of the three-argument function type, it can be passed wherever an inflate lambda
 * is expected.
 */
internal object FragmentHistoryBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHistoryBinding {

    /**
     * Forwards all three arguments unchanged.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentHistoryBinding =
        FragmentHistoryBinding.inflate(inflater, parent, attach)
}
