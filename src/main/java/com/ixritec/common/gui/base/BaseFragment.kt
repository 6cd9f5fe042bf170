package com.ixritec.common.gui.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import help.ui.ScreenCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile.ProfileManager
import profile.SignupResponse

/**
 * Base of the app's fragments. It keeps the screen's parts and decorations ([observers]) and hands
 * them the view and the lifecycle, passes each new profile from [ProfileManager] to
 * [onProfileDataChanged], and runs requests off the main thread with their results on it.
 *
 * @param title the screen's title for the action bar, or null to leave the activity's own
 */
abstract class BaseFragment(contentLayoutId: Int, private val title: String?) : Fragment(contentLayoutId) {

    /** Screen parts (ViewDelegate) and decorations (ScreenCallbacks), in order of adding. */
    val observers: MutableList<ScreenCallbacks> = ArrayList()

    private val profileObserver = Observer<SignupResponse?> { data ->
        if (data != null && view != null) onProfileDataChanged(data)
    }

    /** Called with each profile that arrives while the view exists. */
    open fun onProfileDataChanged(data: SignupResponse) {}

    /** Hands the created view to the parts and decorations; the view is ready for them here. */
    open fun setupWithActivity(activity: Activity, view: View, savedInstanceState: Bundle?) {
        observers.forEach { it.onViewCreated(activity, view, savedInstanceState) }
        ProfileManager.signupResult.observe(viewLifecycleOwner, profileObserver)
    }

    /** Shows this screen's title in the given action bar. */
    fun setupActionBar(actionBar: ActionBar) {
        title?.let { actionBar.title = it }
    }

    fun setTitle(title: CharSequence) {
        activity?.title = title
    }

    /** Arguments for a navigation to the given destination. */
    fun createNavArguments(destinationId: Int): Bundle = Bundle()

    /** Runs the block while the fragment has its view; later calls after the view is gone do nothing. */
    fun runWhenReady(block: () -> Unit) {
        if (view != null) block()
    }

    fun withLoading(block: () -> Unit) = runWhenReady(block)

    fun withProgress(block: () -> Unit) = runWhenReady(block)

    fun performRequest(block: () -> Unit) = runWhenReady(block)

    /** Main-thread work bound to the fragment's lifecycle. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(Dispatchers.Main, block = block)

    fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    /** Background work bound to the fragment's lifecycle. */
    fun launchInBackground(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(Dispatchers.IO, block = block)

    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = launchInBackground(block)

    /** Runs the request in the background, then hands its result to onResult on the main thread. */
    fun <T> launchRequest(
        request: suspend (CoroutineScope) -> T,
        onResult: suspend (T) -> Unit,
    ): Job = launchInBackground {
        val result = request(this)
        withContext(Dispatchers.Main) { onResult(result) }
    }

    /** The same, with a result handler that also gets the main-thread scope. */
    @JvmName("launchRequestInScope")
    fun <T> launchRequest(
        request: suspend (CoroutineScope) -> T,
        onResult: suspend (CoroutineScope, T) -> Unit,
    ): Job = launchInBackground {
        val result = request(this)
        withContext(Dispatchers.Main) { onResult(this, result) }
    }

    fun <T> executeRequest(request: suspend (CoroutineScope) -> T, onResult: suspend (T) -> Unit): Job =
        launchRequest(request, onResult)

    fun <T> collectInScope(request: suspend (CoroutineScope) -> T, onResult: suspend (T) -> Unit): Job =
        launchRequest(request, onResult)

    fun <T> launchSafely(request: suspend (CoroutineScope) -> T, onResult: suspend (T) -> Unit): Job =
        launchRequest(request, onResult)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        observers.filterIsInstance<ViewDelegate>().forEach { it.onSaveInstanceState(outState) }
    }

    override fun onDestroyView() {
        observers.filterIsInstance<ViewDelegate>().forEach { it.onDestroyView() }
        super.onDestroyView()
    }

    override fun onDestroy() {
        observers.filterIsInstance<ViewDelegate>().forEach { it.onDestroy() }
        super.onDestroy()
    }
}
