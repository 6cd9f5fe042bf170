/*
 * Base delegate for video ad views that keeps the root view and activity from onViewCreated and
 * saves videoId, initialized and playing across recreation. Each bundle key is the subclass's
 * getKeyPrefix plus a fixed suffix, so several delegates can share one bundle. onDestroy resets
 * the flags and drops the activity.
 */
package app.ads.rewarded

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ixritec.common.gui.base.ViewDelegate

abstract class BaseVideoAdFragment : ViewDelegate() {

    private var rootView: View? = null

    protected var activity: Activity? = null
        private set

    protected var videoId: String? = null

    protected var initialized = false

    protected var playing = false

    fun restoreState(videoId: String?, initialized: Boolean, playing: Boolean) {
        this.videoId = videoId
        this.initialized = initialized
        this.playing = playing
    }

    /**
     * Null when the view is detached or its parent is not a ViewGroup, which makes
     * findViewInLayout return null.
     */
    private fun getParentGroup(view: View): ViewGroup? {
        val parent = view.parent
        return if (parent is ViewGroup) parent else null
    }

    // Looks the view up in an ancestor of the root view; in portrait the layout is nested two levels deeper
    protected fun findViewInLayout(id: Int): View? {
        // With no activity attached the orientation check fails, so the two-level landscape path
        // is used.
        val isVertical = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
        return if (isVertical) {
            getParentGroup(rootView!!)?.let {
                getParentGroup(it)?.let {
                    getParentGroup(it)?.let {
                        getParentGroup(it)?.let {
                            it.findViewById<View>(id)
                        }
                    }
                }
            }
        } else {
            getParentGroup(rootView!!)?.let {
                getParentGroup(it)?.let {
                    it.findViewById<View>(id)
                }
            }
        }
    }

    /**
     * Throws if called before onViewCreated sets rootView.
     */
    protected fun requireViewById(id: Int): View {
        return rootView!!.findViewById(id)
    }

    abstract override fun getKeyPrefix(): String

    override fun onViewCreated(activity: Activity, root: View, savedInstanceState: Bundle?) {
        rootView = root
        this.activity = activity
        if (savedInstanceState != null)
            // For example, prefix "main" reads "mainVideoId"; missing keys fall back to null and
            // false.
            restoreState(
                    savedInstanceState.getString(getKeyPrefix() + "VideoId", null),
                    savedInstanceState.getBoolean(getKeyPrefix() + "Initialized", false),
                    savedInstanceState.getBoolean(getKeyPrefix() + "Playing", false)
            )
    }

    /**
     * Keeps videoId and rootView; only activity and the two flags are reset.
     */
    override fun onDestroy() {
        activity = null
        initialized = false
        playing = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(getKeyPrefix() + "VideoId", videoId)
        outState.putBoolean(getKeyPrefix() + "Initialized", initialized)
        outState.putBoolean(getKeyPrefix() + "Playing", playing)
        super.onSaveInstanceState(outState)
    }
}
