package com.ixritec.common.gui.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.ads.rewarded.AdFlowController
import help.ui.ScreenCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the app's activities: screen decorations run on the root view, coroutines bound to the
 * activity's lifecycle, and the forced-update popup, which shows over any screen while the app
 * update state asks for it.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Decorations (backgrounds, bottom images) that the screen registers before its views exist;
     * they run when the root view is handed to [applyInsets]. Screens name this list in several
     * ways.
     */
    protected val bannerList: MutableList<ScreenCallbacks> = ArrayList()
    protected val selectedItems get() = bannerList
    protected val banners get() = bannerList
    protected val tabsList get() = bannerList
    protected fun banners() = bannerList
    protected fun attrIdSet() = bannerList

    private val updateFlow = AdFlowController()

    /** The support fragment manager, for dialogs that the activity shows. */
    @get:JvmName("supportManager")
    val fragmentManager: FragmentManager
        get() = supportFragmentManager

    /** Runs the registered decorations on the screen's root view. */
    protected fun applyInsets(activity: Activity, view: View, savedInstanceState: Bundle?) =
        bannerList.forEach { it.onViewCreated(activity, view, savedInstanceState) }

    protected fun addSystemUiVisibilityFlags(activity: Activity, view: View, savedInstanceState: Bundle?) =
        applyInsets(activity, view, savedInstanceState)

    protected fun attachRootView(activity: Activity, view: View, savedInstanceState: Bundle?) =
        applyInsets(activity, view, savedInstanceState)

    protected fun initBinding(activity: Activity, view: View, savedInstanceState: Bundle?) =
        applyInsets(activity, view, savedInstanceState)

    protected fun initViews(activity: Activity, view: View, savedInstanceState: Bundle?) =
        applyInsets(activity, view, savedInstanceState)

    /** Starts background work (network, disk) that ends with the activity. */
    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(Dispatchers.IO, block = block)

    fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(block)

    fun launchRequest(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(block)

    /** Starts work on the main thread that ends with the activity. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(Dispatchers.Main, block = block)

    fun launchOnUi(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    /** From background work, runs the block on the main thread and waits for it. */
    suspend fun <T> postToMain(block: suspend CoroutineScope.() -> T): T =
        withContext(Dispatchers.Main, block)

    suspend fun <T> inUiScope(block: suspend CoroutineScope.() -> T): T = postToMain(block)

    suspend fun <T> runSuspend(block: suspend CoroutineScope.() -> T): T = postToMain(block)

    suspend fun <T> launchOnMainThread(block: suspend CoroutineScope.() -> T): T = postToMain(block)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateFlow.attach(this) { finishAffinity() }
    }

    override fun onResume() {
        super.onResume()
        updateFlow.resume()
    }

    override fun onDestroy() {
        updateFlow.release()
        updateFlow.clear()
        super.onDestroy()
    }
}
