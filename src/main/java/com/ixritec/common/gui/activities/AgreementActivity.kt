/*
 * Shows a consent screen where ticking a checkbox enables an accept button. Accepting runs a
 * server status call in the background. On success it returns RESULT_OK and closes; on failure it
 * logs the error and shows dialogs. Declining just closes. A BooleanRef created in onCreate is
 * shared across accept clicks to block overlapping requests.
 */
package com.ixritec.common.gui.activities

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import help.ui.BannerConfigs
import app.ui.binding.AgreementActivityBinding
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.ViewBindingActivity
import app.network.config.MessageFormatter
import app.dialogs.ErrorDialogs
import kotlin.jvm.internal.Ref
import logging.Logger
import app.network2.Network2
import api.error
import prefs.ChestTimer
import app.session.toSpanned
import app.util.Analytics
import app.util.ResourceHelper

class AgreementActivity : ViewBindingActivity<AgreementActivityBinding>() {
    override fun getBindingInflater(): (LayoutInflater) -> AgreementActivityBinding =
        AgreementActivityBinding::inflate

    /**
     * The flag is set before the background work starts and cleared only on the UI scope, so at
     * most one status request runs at a time.
     */
    private fun submitAgreement(isWorking: Ref.BooleanRef) {
        // Ignore repeated taps while a request is in flight
        if (isWorking.element) return
        isWorking.element = true
        launchInScope {
            val res = Network2.getServerStatus()
            // Consent is stored as true once the call returns, before the result is checked, so it
            // is also set when the call fails or returns null.
            ChestTimer.gdprConsent.set(true)

            inUiScope {
                isWorking.element = false
                // A null response counts as failure, and the error dialog is shown only when a
                // response object exists.
                if (res?.isSuccessful == true) {
                    Analytics.logEvent("agreement_accept")
                    setResult(RESULT_OK)
                    finish()
                } else {
                    val errorText = res?.error.toString()
                    Logger.error("Agreement accept error: $errorText")
                    Analytics.logEventIfPresent("Agreement Error", res)
                    res?.let { ErrorDialogs.showResultErrors(this@AgreementActivity, it) }
                }
            }
        }
    }

    /**
     * Flips the checkbox by hand because clicks come from the surrounding frame, and keeps the
     * accept button enabled only while the box is checked.
     */
    private fun toggleAgreementCheck() = with(binding) {
        agreementCheckbox.isChecked = !agreementCheckbox.isChecked
        agreementAcceptBtn.isEnabled = agreementCheckbox.isChecked
    }

    private fun onDeclineClick() {
        Analytics.logEvent("Agreement Decline")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedItems += BannerConfigs.getBannerSlots()
        val constraintRoot = binding.constraintRoot
        applyInsets(this, constraintRoot, savedInstanceState)
        // Reset on every creation, so consent reads false until an accept request completes.
        ChestTimer.gdprConsent.set(false)

        binding.run {
            agreementCheckboxFl.setOnClickListener { toggleAgreementCheck() }
            agreementCheckboxTv.apply {
                text = MessageFormatter.formatPrivacyTerms().toSpanned()
                // Lets the user tap the links inside the spanned terms text.
                movementMethod = LinkMovementMethod.getInstance()
            }
            val isWorking = Ref.BooleanRef()
            agreementAcceptBtn.setOnClickListener { submitAgreement(isWorking) }
            agreementDeclineBtn.setOnClickListener { onDeclineClick() }
        }

        supportActionBar?.apply {
            title = ResourceHelper.getString(R.string.main_base_user_agreement_label)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Re-syncs the button after the checkbox state is restored, since its enabled state is
        // otherwise changed only in toggleAgreementCheck.
        binding.agreementAcceptBtn.isEnabled = binding.agreementCheckbox.isChecked
    }
}
