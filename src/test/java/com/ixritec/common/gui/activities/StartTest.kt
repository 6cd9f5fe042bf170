package com.ixritec.common.gui.activities

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** The start: the launcher screen picks the welcome pages or the sign-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val screens = ArrayList<String>()
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver { screens += it.javaClass.simpleName }
        driver.backend.reset()
    }

    @Test
    fun firstRunWithWelcomeShowsOnboarding() {
        driver.backend.store.settings.hasOnBoarding = true

        val screen = driver.launch()

        assertTrue(screen is OnboardingActivity)
    }

    @Test
    fun withoutWelcomeSplashLeavesForSignIn() {
        driver.backend.store.settings.hasOnBoarding = false

        driver.launch()

        assertEquals("LaunchActivity", screens.first())
        assertTrue(screens.none { it == "OnboardingActivity" || it == "SplashActivity" })
    }
}
