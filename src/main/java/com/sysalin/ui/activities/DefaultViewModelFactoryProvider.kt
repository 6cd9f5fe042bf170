/*
 * Hands out the host activity's default view model factory, read from the activity on every call.
 */
package com.sysalin.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val host: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = host.defaultViewModelProviderFactory
}
