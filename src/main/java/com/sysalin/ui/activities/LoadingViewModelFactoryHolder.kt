package com.sysalin.ui.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.norravia.ServiceLocator
import viewmodels.SurveysViewModel

internal object LoadingViewModelFactoryHolder : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val serviceLocator = ServiceLocator
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                // Ignores the requested class and always builds a SurveysViewModel, so the cast
                // fails for any other view model type.
                return SurveysViewModel(serviceLocator.provideSurveysRepository()) as T
            }
        }
    }
}
