/*
 * Forwards system locale changes: on ACTION_LOCALE_CHANGED it reads the system language through
 * AppUtils and pushes it into DevicePreferencesManager.
 */
package com.ixritec.common.managers.devicePreferences

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.AppUtils

class ChangeLangReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Other actions and a null intent are ignored.
        if (intent?.action == Intent.ACTION_LOCALE_CHANGED) {
            val lang = AppUtils.getSystemLanguage()
            DevicePreferencesManager.setLanguage(this, lang)
        }
    }
}
