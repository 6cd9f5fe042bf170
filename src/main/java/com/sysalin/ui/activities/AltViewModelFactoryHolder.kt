/*
 * Supplies a fresh ViewModelProvider.Factory on each call; that factory ignores the requested
 * class and always builds an OffersViewModel from ServiceLocator's offers repository.
 */
package com.sysalin.ui.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.norravia.ServiceLocator
import viewmodels.OffersViewModel

internal object AltViewModelFactoryHolder : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val serviceLocator = ServiceLocator
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return OffersViewModel(serviceLocator.provideOffersRepository()) as T
            }
        }
    }
}
