package com.ixritec.common.gui

import android.app.Application
import android.content.Context

/**
 * The application: holds the app context for the code that reads it statically, and makes the
 * start-up calls.
 */
class IxriTecApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
    }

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
