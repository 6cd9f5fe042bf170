package com.ixritec.common.gui.widget

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.dalnodor.CashbackFragment
import app.dalnodor.PayoutsFragment
import backend.CashbackRoutes
import chest.ChestFragment
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.activities.LaunchActivity
import com.ixritec.common.managers.widget.WidgetUpdateWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.ChestTimer
import testing.AppDriver
import java.net.HttpURLConnection
import java.net.URL

/** The home-screen widget: the account's balance and chest, its buttons, its periodic refresh, signed out. */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    @Before
    fun setUp() {
        driver.backend.reset()
    }

    /** Puts the widget on the home screen and lets the app fill it. */
    private fun addWidget(): View {
        val id = widgets.createWidget(GldWidgetProvider::class.java, R.layout.appwidget)
        driver.run()
        return widgets.getViewFor(id)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsBalanceAndChestAndEachButtonOpensItsScreen() {
        driver.backend.store.settings.cashbackConfig = CashbackRoutes.config(10.0, 5)
        driver.signIn()
        val widget = addWidget()

        assertEquals("5", widget.text(R.id.progressBadgeTv))
        assertEquals(app.getString(R.string.main_widget_chest_ready_label), widget.text(R.id.chestBtnBadgeTv))
        assertEquals(View.GONE, widget.findViewById<View>(R.id.authorizeBtn).visibility)

        widget.findViewById<View>(R.id.payoutsBtn).performClick()
        driver.run()
        assertTrue(driver.shownFragment() is PayoutsFragment)
        widget.findViewById<View>(R.id.chestBtn).performClick()
        driver.run()
        assertTrue(driver.shownFragment() is ChestFragment)
        widget.findViewById<View>(R.id.cashbackBtn).performClick()
        driver.run()
        assertTrue(driver.shownFragment() is CashbackFragment)
    }

    @Test
    fun periodicWorkerRefreshesTheWidget() {
        driver.signIn()
        val widget = addWidget()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("widgetUpdateWork").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        val user = driver.backend.store.users().single()
        user.credit(1234, 2, "Offer completed")
        val attempt = URL(driver.backend.baseUrl() + "/gimpact/chest/attempt").openConnection() as HttpURLConnection
        attempt.setRequestProperty("Session-Id", ChestTimer.activeSessionId.string)
        assertEquals(200, attempt.responseCode)
        assertEquals("5", widget.text(R.id.progressBadgeTv))

        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.Builder(WidgetUpdateWorker::class.java).build())
        driver.run()
        assertEquals((user.balance / 100).toString(), widget.text(R.id.progressBadgeTv))
        assertEquals("In 24 h", widget.text(R.id.chestBtnBadgeTv))
    }

    @Test
    fun signedOutWidgetOffersTheSignIn() {
        val widget = addWidget()

        assertEquals(View.GONE, widget.findViewById<View>(R.id.progressBadgeTv).visibility)
        val signIn = widget.findViewById<TextView>(R.id.authorizeBtn)
        assertEquals(app.getString(R.string.main_widget_sign_in), signIn.text.toString())
        signIn.performClick()
        assertEquals(LaunchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
