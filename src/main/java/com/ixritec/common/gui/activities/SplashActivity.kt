/*
 * Routing screen with no layout of its own. It asks the config whether the welcome flow should
 * show, starts either onboarding or the launch screen in a new task, and finishes itself at once.
 */
package com.ixritec.common.gui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.config2.AppConfigManager
import logging.Logger
import navigation.Navigator
import app.util.makeNewIntent

class SplashActivity : AppCompatActivity() {


    private fun createStartIntent(): Intent {
        val destinationClass = if (AppConfigManager.shouldShowWelcome())
            OnboardingActivity::class.java
        else LaunchActivity::class.java
        return destinationClass.makeNewIntent().apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.also { Logger.info("start app with %s", destinationClass.name) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Navigator.start(this, createStartIntent())
        // Finishing right after the start request keeps this screen out of the back stack.
        finish()
    }
}
