package com.sysalin.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Reads the host's view model store on each call rather than capturing it once.
 */
class ViewModelStoreProvider(
    private val host: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = host.viewModelStore
}
