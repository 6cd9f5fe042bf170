/*
 * Supplies a fragment on demand; each call builds a new HistoryFragment through its factory,
 * passing true.
 */
package com.ixritec.common.gui.activities

import com.ixritec.common.gui.base.ViewBindingFragment
import app.dalnodor.HistoryFragment

internal object CachedSessionProvider : () -> ViewBindingFragment<*> {
    override fun invoke(): ViewBindingFragment<*> {
        return HistoryFragment.Factory.newInstance(true)
    }
}
