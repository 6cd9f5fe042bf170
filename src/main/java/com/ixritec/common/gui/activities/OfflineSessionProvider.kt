/*
 * Supplies a fragment on demand; each call builds a new SessionFragment, passing false.
 */
package com.ixritec.common.gui.activities

import com.ixritec.common.gui.base.ViewBindingFragment
import app.terms.UserTermsFragment as SessionFragment

internal object OfflineSessionProvider : () -> ViewBindingFragment<*> {
    override fun invoke(): ViewBindingFragment<*> {
        return SessionFragment.newInstance(false)
    }
}
