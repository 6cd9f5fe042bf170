/*
 * Shows a screen where the user types an invite code and hands it back to the caller as an
 * activity result. Confirm checks the field: a blank entry shows an error dialog and leaves the
 * screen open, otherwise the text goes into the "refCode" extra with RESULT_OK and the activity
 * finishes. Cancel finishes with RESULT_CANCELED and an empty Intent. The lifecycle overrides only
 * log, then defer to super.
 */
package com.ixritec.common.gui.activities

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.ViewBindingActivity
import help.ui.BannerConfigs
import app.ui.binding.RefCodeDialogBinding
import app.dialogs.ErrorDialogs
import app.network.config.MessageFormatter
import app.function.types.UnaryFunction
import logging.Logger
import app.util.ResourceHelper

class InviteCodeActivity : ViewBindingActivity<RefCodeDialogBinding>(), View.OnKeyListener {
    /**
     * The function reference routes inflation through the private BindingInflater object below.
     */
    override fun getBindingInflater(): (LayoutInflater) -> RefCodeDialogBinding = BindingInflater::invoke

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        banners.addAll(BannerConfigs.getFaqItems())
        Logger.debug(TAG, "onCreate")
        binding.refCodeTipLabel.text = MessageFormatter.formatInviteCodeLabel()

        binding.refCodeBtn.setOnClickListener() { onConfirmClick(it) }
        binding.refCodeCancelBtn.setOnClickListener() { onCancelClick(it) }

        // The lookup is nullable, so the system UI flags are applied only when the inflated layout
        // contains this root id.
        val rootView = findViewById<View?>(R.id.enter_code_root_cl)
        if (rootView != null) {
            addSystemUiVisibilityFlags(this, rootView, savedInstanceState)
        }
    }

    override fun onDestroy() {
        Logger.debug(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        Logger.verbose(TAG, "onKey? keyCode=" + keyCode)
        // Returning false leaves every key event unconsumed, so default handling still runs.
        return false;
    }

    private fun onConfirmClick(v: View) {
        val et: EditText = binding.refCode
        val refCode = et.text.toString()
        val mandatory = ResourceHelper.getString(R.string.enter_code_empty_invite_code_failure_message)
        // isBlank treats whitespace-only input such as "   " the same as empty, so it triggers the
        // dialog and an early return.
        if (refCode.isBlank()) {
            showActivityDialog(
                this@InviteCodeActivity,
                mandatory
            )
            return
        }
        returnResult()
    }

    private fun showActivityDialog(activity: InviteCodeActivity, message: String) {
        ErrorDialogs.showActivityDialog(activity, message)
    }

    private fun returnResult() {
        val data = Intent()
        val editText = binding.refCode
        // The field is read again without trimming, so an entry of " ab " is returned with its
        // spaces.
        data.putExtra("refCode", editText.editableText.toString())
        setResult(RESULT_OK, data)
        finish()
    }

    private fun onCancelClick(v: View) {
        setResult(RESULT_CANCELED, Intent())
        finish()
    }

    override fun onStart() {
        Logger.debug(TAG, "onStart")
        super.onStart()
    }

    override fun onStop() {
        Logger.debug(TAG, "onStop")
        super.onStop()
    }

    // Inflates the view binding for this screen.
    private object BindingInflater : UnaryFunction<LayoutInflater, RefCodeDialogBinding> {
        override fun invoke(inflater: LayoutInflater): RefCodeDialogBinding {
            return RefCodeDialogBinding.inflate(inflater)
        }
    }

    companion object {
        private val TAG =
            InviteCodeActivity::class.java.name
    }
}
