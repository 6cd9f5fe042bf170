/*
 * Builds the home-screen widget's WidgetData from the profile, the cashback task counts and the
 * session state, and broadcasts it to GldWidgetProvider. Profile changes arrive through
 * userObserver, and counts arrive through updateCounts or refreshData. Each rebuild goes through
 * buildWidgetData and is published only when it differs from the last stored value. Broadcasts go
 * out only while setActive(true) is in effect. scheduleUpdates registers the profile observer and
 * a periodic WorkManager job, and must run on the main thread.
 */
package app.widget

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.network2.Network2
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.IxriTecApplication
import com.ixritec.common.gui.widget.GldWidgetProvider
import com.ixritec.common.managers.widget.WidgetButtonData
import com.ixritec.common.managers.widget.WidgetData
import com.ixritec.common.managers.widget.WidgetUpdateWorker
import com.ixritec.common.network.models.base.AppConfigBaseResponse
import com.ixritec.common.network.models.main.MainUserResponse
import app.config2.AppConfigStore
import app.network.config.MessageFormatter
import profile.ProfileManager
import profile.SignupResponse
import prefs.ChestTimer as SessionPreferences
import app.util.getStringFormatted
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Centralized manager for home screen widget state and updates.
 */
object WidgetManager {
  /**
   * Completed and required cashback task counts. Null means unknown, and buildWidgetData treats
   * negative values as unknown too.
   */
  private var currentCount: Int? = null
  private var targetCount: Int? = null
  /**
   * Last published data, read only to skip republishing equal data; because of setValue it must be
   * touched on the main thread.
   */
  private val widgetDataState = MutableLiveData<WidgetData>()
  /**
   * When false, data is still stored but not broadcast.
   */
  private var active = false

  private val scope = CoroutineScope(Dispatchers.IO)

  /**
   * Latest profile data from userObserver; null until the observer delivers a non-null result.
   */
  private var user: MainUserResponse? = null

  /**
   * Runs on the main thread through observeForever, so the setValue in publishWidget is allowed
   * here.
   */
  private val userObserver = Observer<SignupResponse?> {
    user = it?.data
    val data = buildWidgetData()
    if (widgetDataState.value != data) {
      publishWidget(data)
    }
  }

  private fun hasEnabledPaySystem(user: MainUserResponse): Boolean {
    // A null paySystems list counts as having no enabled pay system.
    return user.paySystems?.any { it.withdrawalAvailable == true } ?: false
  }

  private fun isPast(date: Date): Boolean {
    // Compares whole minutes, so a time later in the current minute already counts as past.
    return TimeUnit.MILLISECONDS.toMinutes(date.time) <= TimeUnit.MILLISECONDS.toMinutes(Date().time)
  }

  private fun hoursUntil(dateTime: Long): Long {
    // Truncates to minutes and then to whole hours: 150 minutes ahead gives 2, and a past time
    // gives zero or a negative count.
    val deltaMinutes = TimeUnit.MILLISECONDS.toMinutes(dateTime) - TimeUnit.MILLISECONDS.toMinutes(Date().time)
    return TimeUnit.MINUTES.toHours(deltaMinutes)
  }

  private fun Long?.toDate(): Date? {
    if (this == null) return null
    return Date(this)
  }

  private fun buildWidgetData(): WidgetData {
    val data = user
    val userData = data?.user
    // With no profile the minimum is zero, so minimalSumDelta is 0 and payouts count as enabled.
    val minimalSum = data?.minimalSum ?: 0.0

    // Balance is divided by 100 and floored, so 12345 becomes 123. With minimalSum 150.5, required
    // is 151 and the delta is ceil(27.5) = 28.
    val currentBalance = userData?.let { floor(it.balance / 100.0).toInt() } ?: 0
    val minimalSumCeil = ceil(minimalSum).toInt()
    val minimalSumDelta = ceil(minimalSum.minus(currentBalance).coerceAtLeast(0.0)).toInt()

    // Negative counts are discarded as if absent.
    val target = targetCount?.takeIf { it >= 0 }
    val current = currentCount?.takeIf { it >= 0 }

    // The chest fields are read through the profile's AppConfigBaseResponse type.
    val appConfig: AppConfigBaseResponse? = user
    val chestPast = appConfig?.nextFreeChestAttempt?.toDate()?.let {
      isPast(it)
    } ?: false

    // Indicates there are enabled paysystems available for withdrawal
    // or that minimal cashout sum is already reached
    val payoutsEnabled = user?.let { hasEnabledPaySystem(it) } == true || minimalSumDelta == 0

    // Target 5 with current 5 counts as available; if either count is missing, it does not.
    val cashbackAvailable = target != null && current != null && current >= target

    val chestLabel = when (appConfig?.nextFreeChestAttempt.toDate()) {
      null -> null
      else -> {
        if (chestPast) {
          R.string.main_widget_chest_ready_label.getStringFormatted()
        } else {
          // One hour is added so that a partial hour rounds up: 2h30m left truncates to 2 and
          // shows 3, while exactly 24 hours stays 24.
          var hours = appConfig?.nextFreeChestAttempt?.let { hoursUntil(it) } ?: 23L
          if (hours != 24L) {
            hours += 1
          }
          MessageFormatter.formatHoursMask(hours)
        }
      }
    }

    var payoutsLabel: String? = null
    if (payoutsEnabled) {
      payoutsLabel = R.string.main_widget_available_label.getStringFormatted()
    }

    var cashbackLabel: String? = null
    if (cashbackAvailable) {
      cashbackLabel = R.string.main_widget_available_label.getStringFormatted()
    } else {
      // Otherwise shows the remaining task count, so target 5 with current 3 gives 2; the label is
      // null when either count is missing.
      cashbackLabel = target?.let { t ->
        current?.let { c ->
          t.minus(c).toString()
        }
      }
    }

    val active = hasActiveSession()

    // isAuthorized comes from the stored session id, not from whether a profile is loaded.
    return WidgetData(
        isAuthorized = active,
        balance = currentBalance,
        required = minimalSumCeil,
        cashbackTasksCount = target,
        cashbackCompletedTasksCount = current,
        chestData = WidgetButtonData(
          showBtn = appConfig?.hasFreeChestAttempt ?: false,
          isActive = chestPast,
          badgeText = chestLabel
        ),
        payoutData = WidgetButtonData(
          showBtn = true,
          isActive = payoutsEnabled,
          badgeText = payoutsLabel
        ),
        cashbackData = WidgetButtonData(
          showBtn = AppConfigStore.hasCashback(),
          isActive = cashbackAvailable,
          badgeText = cashbackLabel
        )
    )
  }

  /**
   * Stores the new widget data and, when the widget is active, broadcasts it to the home screen widget.
   */
  private fun publishWidget(data: WidgetData) {
    // setValue requires the main thread, so every caller of publishWidget must be on it.
    widgetDataState.setValue(data)
    if (active) {
      IxriTecApplication.context.apply {
        // Explicit intent to the provider that carries the full data as an extra.
        Intent(this, GldWidgetProvider::class.java).let {
          it.action = "gui.widget.DATA_CHANGED"
          it.putExtra("gui.widget.DATA_TAG", data)
          sendBroadcast(it)
        }
      }
    }
  }

  /**
   * Must be called on the main thread, because publishing uses setValue.
   */
  fun updateCounts(current: Int?, target: Int?) {
    currentCount = current
    targetCount = target
    val data = buildWidgetData()
    if (widgetDataState.value != data) {
      publishWidget(data)
    }
  }

  /**
   * A missing or blank session id means the widget shows as not authorized.
   */
  private fun hasActiveSession(): Boolean = !SessionPreferences.activeSessionId.get().isNullOrBlank()

  fun refreshData() {
    scope.launch {
      withContext(Dispatchers.IO) {
        // A null response or a null body leaves both counts unchanged.
        val r = Network2.getCashbackInfo()
          ?.body()
        // The counts are stored without publishing; they reach the widget on the next rebuild,
        // such as the next userObserver call.
        r?.let { currentCount = it.count }
        r?.let { targetCount = it.totalCount }
        ProfileManager.updateProfile()
      }
    }
  }

  /**
   * Activating always publishes freshly built data, even when it equals the stored value;
   * deactivating only stops broadcasts.
   */
  fun setActive(active: Boolean = true) {
    this.active = active
    if (active)
      publishWidget(buildWidgetData())
  }

  fun scheduleUpdates() {
    // observeForever requires the main thread and immediately delivers any current signup result.
    ProfileManager.getSignupResult().observeForever(userObserver)
    val workRequest = PeriodicWorkRequest.Builder(
        WidgetUpdateWorker::class.java, 15, TimeUnit.MINUTES
    ).build()

    // KEEP leaves an already enqueued job under this name unchanged; 15 minutes is WorkManager's
    // minimum periodic interval.
    WorkManager
        .getInstance(IxriTecApplication.context)
        .enqueueUniquePeriodicWork(
            "widgetUpdateWork",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
  }
}
