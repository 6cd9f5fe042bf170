package com.sysalin.ui.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.norravia.ServiceLocator
import res.ServiceProvider
import viewmodels.LoadingViewModel

internal object LoadingViewModelFactoryHolder : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val serviceLocator = ServiceLocator
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                // Ignores the requested class and always builds a LoadingViewModel, so the cast
                // fails for any other view model type.
                return LoadingViewModel(ServiceProvider.provideLoadingRepository()) as T
            }
        }
    }
}
