/*
 * Base stream screen that inflates StreamFragmentBinding and, in onCreate, asks the subclass for a
 * player plugin built from TipController's current item. A plugin that is created is added to
 * observers. Setting callback passes it on to every TwitchPlayerFragment already in observers.
 */
package app.stream

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.rewarded.BaseVideoAdFragment
import app.ads.rewarded.TwitchPlayerFragment
import app.network.config.TipController
import app.network.config.TipState
import app.ui.binding.StreamFragmentBinding
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.ViewBindingFragment

abstract class BaseStreamFragment : ViewBindingFragment<StreamFragmentBinding>(R.layout.stream_fragment, null) {
    /**
     * Shared factory that getBindingInflater returns for every instance.
     */
    object Inflater : (LayoutInflater, ViewGroup?, Boolean) -> StreamFragmentBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attach: Boolean
        ): StreamFragmentBinding = StreamFragmentBinding.inflate(inflater, parent, attach)
    }

    protected abstract fun createPlugin(state: TipState?): BaseVideoAdFragment?

    var callback: (() -> Unit)? = null
        set(value) {
            field = value
            // Pass the new callback on to player plugins that are already attached
            for (plugin in observers) {
                // Plugins of other types are skipped and keep their own callback.
                if (plugin is TwitchPlayerFragment) {
                    plugin.onCloseCallback = value
                }
            }
        }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> StreamFragmentBinding = Inflater

    override fun StreamFragmentBinding.initViews(view: View, savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance is not created again on configuration changes, so the plugin is
        // built once per fragment instance.
        retainInstance = true
        val plugin = createPlugin(TipController.currentItem)
        // When no plugin is created, nothing is added and the callback setter has no plugin to
        // update.
        if (plugin != null) {
            observers.add(plugin)
        }
    }

}
