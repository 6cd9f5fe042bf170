/*
 * Provides a reusable function object that inflates a MenuBinding from an inflater, an optional
 * parent and an attach flag, passing them straight to MenuBinding.inflate.
 */
package com.ixritec.common.gui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.MenuBinding

internal object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> MenuBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): MenuBinding {
        return MenuBinding.inflate(inflater, container, attachToRoot)
    }

}
