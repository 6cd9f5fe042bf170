/*
 * Drives a home-screen app widget that shows a balance progress bar and three shortcut buttons
 * (chest, payouts, cashback), all drawn from one cached WidgetData. Control enters through
 * onReceive: the enabled and disabled broadcasts toggle WidgetManager's active flag and log
 * analytics, and enabling also tries to close out a tracked promo offer over the network. The
 * custom DATA_CHANGED broadcast replaces the cached data and then rebuilds RemoteViews for every
 * placed instance. Rendering first binds the signed-in or signed-out state, and only a signed-in
 * user gets the progress, buttons and badges.
 */
package com.ixritec.common.gui.widget

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_CANCEL_CURRENT
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.getActivity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.activities.LaunchActivity
import com.ixritec.common.gui.activities.MainActivity
import com.ixritec.common.managers.widget.WidgetButtonData
import com.ixritec.common.managers.widget.WidgetData
import app.network.config.MessageFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.Network2
import prefs.Balance
import prefs.ChestTimer
import app.util.Analytics
import app.util.ResourceHelper
import app.widget.WidgetManager
import kotlin.coroutines.CoroutineContext

@Suppress("unused")
class GldWidgetProvider : AppWidgetProvider() {
    /**
     * A SupervisorJob means a failed promo coroutine does not cancel other coroutines in the
     * scope.
     */
    private val job = SupervisorJob()
    /**
     * This must stay below job: property initializers run top to bottom, so buildCoroutineContext
     * would see an uninitialized job if the order were swapped.
     */
    private val scope = CoroutineScope(buildCoroutineContext())

    /**
     * Starts as a default WidgetData and is replaced only when a DATA_CHANGED intent carries a
     * WidgetData extra; an intent without one redraws with whatever is already cached.
     */
    private var widgetData: WidgetData = WidgetData()

    @Suppress("OverridingDeprecatedMember")
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // No views are built here; the widget is only redrawn from the DATA_CHANGED branch of
        // onReceive.
        WidgetManager.refreshData()
    }

    @Suppress("UseCheckOrError")
    override fun onReceive(context: Context?, intent: Intent) {
        // The base class runs first so the standard widget actions still reach their callbacks,
        // such as onUpdate, before the custom handling below.
        super.onReceive(context, intent)
        when (intent.action) {
            // Sent when the first instance of this widget is placed.
            AppWidgetManager.ACTION_APPWIDGET_ENABLED -> {
                WidgetManager.setActive()
                checkPromoTracking()
                Analytics.logEvent("widget_added")
            }

            // Sent when the last instance is removed.
            AppWidgetManager.ACTION_APPWIDGET_DISABLED -> {
                WidgetManager.setActive(false)
                Analytics.logEvent("widget_removed")
            }

            "gui.widget.DATA_CHANGED" -> {
                // Получаем данные из интента
                intent.getParcelableExtra<WidgetData>("gui.widget.DATA_TAG")?.let { newData ->
                    // Обновляем наш внутренний кеш данных виджета
                    widgetData = newData
                }
                // И обновляем все активные на экране виджеты
                updateAllWidgets(context)
            }
        }
    }

    private fun checkPromoTracking() {
        val pto = Balance.promoOfferTrackingId
        // -1 marks that no promo offer is waiting to be completed.
        if (pto.get() == -1) {
            return
        }
        // Completion is attempted only while a chest session id is present; a null or blank id
        // skips it.
        if (ChestTimer.activeSessionId.value.isNullOrBlank()) {
            return
        }
        val id = pto.get()
        // The value is read again and also checked for null, because get() can return null as well
        // as the -1 marker.
        if (id == null || id == -1) {
            return
        }
        scope.launch {
            val response = Network2.completeTrackedPromo(id)
            // The id is cleared only when a response came back with no exception and no network
            // exception; otherwise it stays stored and is tried again on the next enable
            // broadcast.
            if (response?.hasException() == false && response.isNetworkException != true) {
                withContext(Dispatchers.IO) {
                    // Writing -1 puts the stored value back to the marker checked above, so the
                    // same promo is not completed twice.
                    pto.set(-1)
                }
            }
        }
    }

    private fun updateAllWidgets(context: Context?) {
        val widgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context ?: return, GldWidgetProvider::class.java)
        // Returns the ids of every placed instance of this provider, so one broadcast refreshes
        // all of them.
        val appWidgetIds = widgetManager.getAppWidgetIds(componentName)
        updateWidgets(context, widgetManager, appWidgetIds)
    }

    private fun updateWidgets(
        context: Context,
        widgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Each instance gets a fresh RemoteViews filled from the same snapshot of widgetData.
        appWidgetIds.forEach { appWidgetId ->
            val views = RemoteViews(context.packageName, R.layout.appwidget)
            val data = widgetData
            updateViews(views, context, data)
            widgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    private fun updateViews(views: RemoteViews, context: Context, data: WidgetData) {
        // A null result means the signed-out layout was already bound, so none of the content
        // below is set.
        if (bindAuthState(views, context, data) == null) {
            return
        }
        val requiredProgress = data.required
        val progress = data.balance
        // Progress
        views.setTextViewText(R.id.progressBadgeTv, progress.toString())
        // The bar's max is the required amount and its value is the balance; with required 500 and
        // balance 120 the bar is 24% full and the badge reads "120".
        views.setProgressBar(R.id.earnedPb, requiredProgress, progress, false)
        views.setTextViewText(R.id.takeCurrencyBtn, MessageFormatter.formatOffersButton())
        views.setOnClickPendingIntent(R.id.takeCurrencyBtn, createMainPendingIntent(context))
        val widgetButtons = listOf(
            Triple(
                R.id.chestBtn,
                ResourceHelper.getString(R.string.main_widget_chest),
                createChestPendingIntent(context)
            ),
            Triple(
                R.id.payoutsBtn,
                ResourceHelper.getString(R.string.main_menu_payouts_title),
                createPayoutsPendingIntent(context)
            ),
            Triple(
                R.id.cashbackBtn,
                ResourceHelper.getString(R.string.main_menu_cashback_title),
                createCashbackPendingIntent(context)
            ),
        )
        // Each Triple is id, label, click intent, so every button's text and target are set in one
        // pass.
        widgetButtons.forEach { (id, title, pendingIntent) ->
            views.setTextViewText(id, title)
            views.setOnClickPendingIntent(id, pendingIntent)
        }
        val btnBadges = listOf(
            R.id.chestBtnBadgeTv to data.chestData,
            R.id.payoutsBtnBadgeTv to data.payoutData,
            R.id.cashbackBtnBadgeTv to data.cashbackData,
        )
        // Badges with null text become INVISIBLE rather than GONE, so they keep their space in the
        // layout.
        btnBadges.forEach { (id, btnData) ->
            views.setViewVisibility(id, getButtonVisibility(btnData))
            views.setTextViewText(id, btnData.badgeText)
        }
        styleButton(
            views = views,
            buttonId = R.id.chestBtn,
            activeIcon = R.drawable.widget_chest_active_icon,
            passiveIcon = R.drawable.widget_chest_passive_icon,
            isActive = data.chestData.isActive
        )
        styleButton(
            views = views,
            buttonId = R.id.payoutsBtn,
            activeIcon = R.drawable.widget_payouts_active_icon,
            passiveIcon = R.drawable.widget_payouts_passive_icon,
            isActive = data.payoutData.isActive
        )
        styleButton(
            views = views,
            buttonId = R.id.cashbackBtn,
            activeIcon = R.drawable.widget_cashback_active_icon,
            passiveIcon = R.drawable.widget_cashback_passive_icon,
            isActive = data.cashbackData.isActive
        )
    }

    private fun styleButton(
        views: RemoteViews,
        @IdRes buttonId: Int,
        @DrawableRes activeIcon: Int,
        @DrawableRes passiveIcon: Int,
        isActive: Boolean
    ) {
        // The active and passive states swap the background, icon and text color together, so a
        // button never mixes the two styles.
        if (isActive) {
            views.setInt(buttonId, "setBackgroundResource", R.drawable.widget_button_active_background)
            // Arguments are start, top, end, bottom, so the icon sits above the button label.
            views.setTextViewCompoundDrawablesRelative(buttonId, 0, activeIcon, 0, 0)
            views.setTextColor(buttonId, ResourceHelper.getColor(R.color.widget_common_active_button_text_color))
        } else {
            views.setInt(buttonId, "setBackgroundResource", R.drawable.widget_button_passive_background)
            views.setTextViewCompoundDrawablesRelative(buttonId, 0, passiveIcon, 0, 0)
            views.setTextColor(buttonId, ResourceHelper.getColor(R.color.widget_common_passive_button_text_color))
        }
    }

    /**
     * Each target uses its own request code (0 main, 1 chest, 2 payouts, 3 cashback). With
     * FLAG_CANCEL_CURRENT, PendingIntents that share a code and an equal intent would cancel and
     * replace each other.
     */
    private fun createPayoutsPendingIntent(context: Context): PendingIntent {
        return getActivity(
            context,
            2,
            MainActivity.getPayoutsIntent(context),
            getPendingIntentFlags()
        )
    }

    private fun getButtonVisibility(widgetButtonData: WidgetButtonData): Int {
        // The badge is shown exactly when badgeText is non-null; an empty string still shows it.
        return if (widgetButtonData.badgeText != null) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    private fun createCashbackPendingIntent(context: Context): PendingIntent {
        return getActivity(
            context,
            3,
            MainActivity.getCashbackIntent(context),
            getPendingIntentFlags()
        )
    }

    /**
     * The returned string is only a flag: an empty string means signed in, and null means the
     * sign-in layout was bound.
     */
    private fun bindAuthState(views: RemoteViews, context: Context, data: WidgetData): String? {
        val idsToCleanUp = listOf(
            R.id.progressBadgeIv,
            R.id.progressBadgeTv,
            R.id.earnedPb,
            R.id.buttonsLl,
            R.id.takeCurrencyBtn
        )
        if (data.isAuthorized) {
            // The cashback row is removed entirely (GONE) when showBtn is false.
            val cashbackVisibility = if (data.cashbackData.showBtn) View.VISIBLE else View.GONE
            views.setViewVisibility(R.id.authorizeBtn, View.GONE)
            views.setViewVisibility(R.id.cashbackRl, cashbackVisibility)
            // Both branches set every listed view, so whichever state is bound fully decides their
            // visibility.
            idsToCleanUp.forEach {
                views.setViewVisibility(it, View.VISIBLE)
            }
        } else {
            idsToCleanUp.forEach {
                views.setViewVisibility(it, View.GONE)
            }
            views.setTextViewText(
                R.id.authorizeBtn,
                ResourceHelper.getString(R.string.main_widget_sign_in)
            )
            views.setViewVisibility(R.id.authorizeBtn, View.VISIBLE)
            // The sign-in button opens the same main-menu intent, with the same request code, as
            // the take-currency button.
            views.setOnClickPendingIntent(R.id.authorizeBtn, createAuthorizePendingIntent(context))
            return null
        }
        return ""
    }

    private fun getPendingIntentFlags(): Int {
        // FLAG_IMMUTABLE exists only from API 23, so older devices get just FLAG_CANCEL_CURRENT.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FLAG_IMMUTABLE or FLAG_CANCEL_CURRENT
        } else {
            FLAG_CANCEL_CURRENT
        }
    }

    private fun createChestPendingIntent(context: Context): PendingIntent {
        return getActivity(
            context,
            1,
            MainActivity.getChestIntent(context),
            getPendingIntentFlags()
        )
    }

    private fun createMainPendingIntent(context: Context): PendingIntent {
        // Request code 0 is shared with createAuthorizePendingIntent, which builds the same
        // intent, so both calls resolve to the same PendingIntent.
        return getActivity(context, 0, LaunchActivity.createMainMenuIntent(context), getPendingIntentFlags())
    }

    private fun createAuthorizePendingIntent(context: Context): PendingIntent {
        return getActivity(context, 0, LaunchActivity.createMainMenuIntent(context), getPendingIntentFlags())
    }

    /**
     * Coroutines launched from scope run on the main thread unless they switch dispatcher, as the
     * promo write does with Dispatchers.IO.
     */
    private fun buildCoroutineContext(): CoroutineContext = job + Dispatchers.Main

    companion object {
    }
}
