/*
 * Returns the optional builder's creation extras, and falls back to the host activity's defaults
 * when no builder is given.
 */
package com.sysalin.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val builder: (() -> CreationExtras)?,
    private val host: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        builder?.invoke() ?: host.defaultViewModelCreationExtras
}
