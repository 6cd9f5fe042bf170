package com.ixritec.common.gui.base

import android.widget.TextView
import app.dialogs.showRetryDialogFragment
import app.session.toSpanned
import errors.ServerError
import navigation.onBackToMain
import profile.SignupResponse
import unnamed.BindingRoot

/**
 * ViewBindingFragment whose layout has text views for messages the server sends with its data.
 *
 * @param messageViewIds the view that shows each message, by message key
 */
abstract class BaseBindingFragment<VB : BindingRoot>(
    contentLayoutId: Int,
    title: String?,
    private val messageViewIds: Map<String, Int>,
) : ViewBindingFragment<VB>(contentLayoutId, title) {

    /** Profile errors that send the user back to the start, where signing in runs again. */
    protected val handledErrors: MutableList<ServerError> = ArrayList()

    override fun onProfileDataChanged(data: SignupResponse) {
        super.onProfileDataChanged(data)
        val exception = data.data?.exception
        if (handledErrors.any { it.matches(exception) }) onBackToMain(this)
    }

    /** Shows each message that has a view here; messages without a view are skipped. */
    protected fun applyMessages(messages: Map<String, String>) {
        messageViewIds.forEach { (key, viewId) ->
            messages[key]?.let { view?.findViewById<TextView>(viewId)?.text = it.toSpanned() }
        }
    }

    /** Starts the load, or without a connection offers a dialog that tries it again. */
    protected fun loadData(load: () -> Unit) {
        if (showRetryDialogFragment({ loadData(load) }) == null) load()
    }
}
