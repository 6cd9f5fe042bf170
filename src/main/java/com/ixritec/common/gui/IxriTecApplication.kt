package com.ixritec.common.gui

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import app.config2.AppConfigManager
import app.network.NetworkMonitor
import app.network.config.AppInitializer
import app.session.MainUserHelper
import app.tips.TipsManager
import app.util.analytics
import app.widget.WidgetManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixritec.common.managers.devicePreferences.DevicePreferencesManager
import profile.ProfileManager

/**
 * The application: holds the app context for the code that reads it statically, and makes the
 * start-up calls: logging, analytics, the network and process state, the app config refresh, the
 * profile and tips listeners, the widget's periodic update, and the offerwalls' hooks (consent,
 * the mini games) and titles.
 */
class IxriTecApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        application = this
        AppInitializer.registerDefaults(this)
        analytics = FirebaseAnalytics.getInstance(this)
        tools.isEnabled = true
        DevicePreferencesManager.observeProcessLifecycle()
        NetworkMonitor.start(this)
        AppConfigManager.registerObservers()
        AppConfigManager.start()
        ProfileManager.observeSettings()
        TipsManager.registerListeners()
        WidgetManager.scheduleUpdates()
        MainUserHelper.showOfferwallTypes(this)
    }

    /** WorkManager (the widget's periodic update) starts with the default configuration. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        private lateinit var application: IxriTecApplication

        @get:JvmName("instance")
        val instance: IxriTecApplication
            get() = application

        @JvmStatic
        fun getInstance(): IxriTecApplication = application

        val context: Context
            get() = application.applicationContext

        @JvmStatic
        fun getAppContext(): Context = context
    }
}
