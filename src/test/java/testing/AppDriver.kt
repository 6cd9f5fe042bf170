package testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.config.AppInitializer
import app.session.MainUserHelper
import app.session2.AppUpdateStateHolder
import app.session2.UnknownState
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * Runs the app in Robolectric the way Android would: it starts the activities that the app starts,
 * stops the ones underneath, hands results back to their callers and lets the main thread and the
 * backend calls settle in between. The backend stand-in answers every call.
 */
class AppDriver(private val onScreen: (Activity) -> Unit = {}) {
    val backend: BackendServer = BackendServer.shared()

    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int, val intent: Intent) {
        val activity: Activity get() = controller.get()
    }

    private val stack = ArrayList<Entry>()

    /** Intents for screens outside the app (browser, mail, share), in the order they were opened. */
    val outsideIntents = ArrayList<Intent>()

    init {
        System.setProperty(AppInitializer.HOST_REDIRECT, backend.baseUrl())
        installBrowser()
        createProviders()
    }

    /** Creates the manifest's content providers, as Android does when the app's process starts. */
    private fun createProviders() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Each test is a new process: the start-up initializers run again, for its application, and
        // the process lifecycle starts over with no activity started, no update state or server
        // message is known and the offerwall providers start afresh.
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        offers.OfferProviderManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        MainUserHelper::class.java.getDeclaredField("infoMessage").apply { isAccessible = true }.set(null, null)
        val process = androidx.lifecycle.ProcessLifecycleOwner.get()
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
            process.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(process, value)
        }
        // Set at once rather than posted: a post that a test never lets arrive would stay pending,
        // and the holder would take no later state.
        (AppUpdateStateHolder.state as androidx.lifecycle.MutableLiveData).value = UnknownState
        val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
        for (provider in info.providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(provider.name) as Class<out android.content.ContentProvider>
            org.robolectric.Robolectric.buildContentProvider(type).create(provider)
        }
    }

    /** A browser on the device, so that web links resolve to an app outside this one. */
    private fun installBrowser() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val browser = android.content.ComponentName("com.example.browser", "com.example.browser.Browser")
        val packages = shadowOf(app.packageManager)
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
            addDataScheme("market")
        })
    }

    val current: Activity? get() = stack.lastOrNull()?.activity

    /**
     * Starts the manifest's launcher activity and runs the app until it rests. The app config that
     * the application starts loading is let arrive first, as on a device where the splash shows
     * after the process has started.
     */
    fun launch(): Activity? {
        run() // the calls that the application made at its start are answered first
        val loaded = java.util.concurrent.CountDownLatch(1)
        app.config2.AppConfigManager.refreshAppConfig { loaded.countDown() }
        loaded.await(10, java.util.concurrent.TimeUnit.SECONDS)
        settle()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(launcher, -1)
        return run()
    }

    /** Starts one of the app's activities with the intent and runs the app until it rests. */
    fun start(intent: Intent): Activity? {
        start(intent, -1)
        return run()
    }

    /** Lets the app work (clicks already made, calls in flight) until it rests. */
    fun run(): Activity? {
        var quiet = 0
        var rounds = 0
        while (quiet < 4 && rounds++ < 600) {
            val answered = backend.answered()
            settle()
            Thread.sleep(100)
            if (step() || backend.answered() != answered || backend.inFlight() > 0) quiet = 0 else quiet++
        }
        return current
    }

    /** Runs the main thread's queue and waits for backend calls in flight. */
    fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(100) {
            looper.idle()
            Thread.sleep(20)
            if (backend.inFlight() == 0 && looper.isIdle) {
                Thread.sleep(20)
                looper.idle()
                if (backend.inFlight() == 0 && looper.isIdle) return
            }
        }
    }

    /** One round of Android's activity handling; true when something changed. */
    private fun step(): Boolean {
        publishTask()
        var changed = false
        while (true) {
            val started = stack.lastOrNull()?.let { shadowOf(it.activity).nextStartedActivityForResult } ?: break
            changed = true
            start(started.intent, started.requestCode)
        }
        val top = stack.lastOrNull()
        if (top != null && top.activity.isFinishing) {
            changed = true
            finish(top)
        }
        return changed
    }

    private fun start(intent: Intent, requestCode: Int) {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName && !isOwnActivity(info.name)) {
            outsideIntents += intent
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        stack.lastOrNull()?.controller?.pause()?.stop()
        val controller = Robolectric.buildActivity(type, intent).setup()
        stack += Entry(controller, requestCode, intent)
        publishTask()
        settle()
        if (!controller.get().isFinishing) onScreen(controller.get())
    }

    private fun isOwnActivity(name: String) = runCatching { Class.forName(name) }.isSuccess

    /** Tells ActivityManager.getRunningTasks about the app's task, with its top activity. */
    private fun publishTask() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val top = stack.lastOrNull()?.activity ?: return
        val task = android.app.ActivityManager.RunningTaskInfo().apply {
            topActivity = android.content.ComponentName(app, top.javaClass)
            baseActivity = android.content.ComponentName(app, stack.first().activity.javaClass)
            numActivities = stack.size
        }
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setTasks(listOf(task))
    }

    private fun finish(entry: Entry) {
        val activity = entry.activity
        stack.remove(entry)
        val caller = stack.lastOrNull()
        if (caller != null && entry.requestCode >= 0) {
            val result = shadowOf(activity)
            shadowOf(caller.activity).receiveResult(entry.intent, result.resultCode, result.resultIntent)
        }
        // An activity that finished under another one is already paused and stopped.
        val state = (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState
        if (state == null || state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) entry.controller.pause()
        if (state == null || state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) entry.controller.stop()
        entry.controller.destroy()
        if (caller != null && !caller.activity.isFinishing) {
            caller.controller.restart().resume()
            settle()
            onScreen(caller.activity)
        }
    }

    /**
     * Signs a new user in from the launcher (no welcome pages, invite code skipped, agreement
     * accepted) and returns the main screen.
     */
    fun signIn(): com.ixritec.common.gui.activities.MainActivity {
        backend.store.settings.hasOnBoarding = false
        var screen = launch()
        if (screen is com.ixritec.common.gui.activities.InviteCodeActivity) {
            screen = click(com.codesncoins.gimpact.R.id.refCodeCancelBtn)
        }
        if (screen is com.ixritec.common.gui.activities.AgreementActivity) {
            click(com.codesncoins.gimpact.R.id.agreement_checkbox_fl)
            screen = click(com.codesncoins.gimpact.R.id.agreement_accept_btn)
        }
        return screen as com.ixritec.common.gui.activities.MainActivity
    }

    /** The fragment that the main screen shows now. */
    fun shownFragment(): androidx.fragment.app.Fragment? {
        val activity = current as? androidx.fragment.app.FragmentActivity ?: return null
        val host = activity.supportFragmentManager.findFragmentById(com.codesncoins.gimpact.R.id.nav_host_fragment)
        return host?.childFragmentManager?.primaryNavigationFragment
            ?: activity.supportFragmentManager.fragments.lastOrNull()
    }

    /** Closes every screen, as when the user leaves the app and its task is gone. */
    fun closeAll() {
        while (stack.isNotEmpty()) {
            val entry = stack.removeAt(stack.size - 1)
            runCatching { entry.controller.pause().stop().destroy() }
        }
        settle()
    }

    /** Clicks the view and lets the app run until it rests. */
    fun click(view: View): Activity? {
        check(view.performClick()) { "the view took no click: $view" }
        return run()
    }

    fun click(id: Int): Activity? = click(current!!.findViewById<View>(id))

    companion object {
        /** The texts that the screen shows, in view order. */
        fun visibleTexts(root: View): List<String> {
            val texts = ArrayList<String>()
            fun walk(view: View) {
                if (view.visibility != View.VISIBLE) return
                if (view is TextView && view.text.isNotBlank()) texts += view.text.toString().trim()
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(root)
            return texts
        }

        /** Saves a picture of the screen, when Robolectric can draw it; returns the file or null. */
        fun screenshot(activity: Activity, file: File): File? = runCatching {
            val view = activity.window.decorView
            val width = if (view.width > 0) view.width else 480
            val height = if (view.height > 0) view.height else 800
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            view.draw(android.graphics.Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        }.getOrNull()

        fun logToConsole() {
            ShadowLog.stream = System.out
        }
    }
}
