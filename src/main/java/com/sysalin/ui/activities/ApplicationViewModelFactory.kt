package com.sysalin.ui.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import models.AppConfig
import viewmodels.LoadingViewModel

class ApplicationViewModelFactory(
    private val appConfig: AppConfig,
    private val activity: LoadingScreenActivity,
    private val flag: Boolean,
) : ViewModelProvider.Factory {
    /**
     * Always returns a LoadingViewModel built from the config, the activity's application and the
     * flag, whatever class is asked for.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        val application = activity.application
        return LoadingViewModel(appConfig, application, flag) as T
    }
}
