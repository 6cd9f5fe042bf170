/*
 * Shows one promotional offer whose fields travel as intent extras. createIntent writes OfferDto
 * fields under string keys, and onCreate reads them back into the views. The start button saves
 * the offer's tracking id and then opens the offer URL. If the URL is not marked as a direct link,
 * it is first resolved on a coroutine before the browser is opened on the main thread. Opening the
 * URL closes the screen on success, or shows an error toast on failure.
 */
package com.ixritec.common.gui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.ViewBindingActivity
import com.ixritec.common.network.models.main.OfferDto
import com.squareup.picasso.Picasso
import app.ui.binding.PromoOfferBinding
import logging.Logger
import navigation.Navigator
import app.network2.Network2
import prefs.Balance
import app.ui.makeToast
import app.util.Analytics

class PromoActivity : ViewBindingActivity<PromoOfferBinding>() {

    companion object {
        /**
         * The extra keys here must match the keys read in onCreate. FLAG_ACTIVITY_NO_HISTORY drops
         * this screen from the history once the user leaves it.
         */
        fun createIntent(context: Context?, data: OfferDto): Intent {
            return Intent(context, PromoActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY
                )
                putExtra("title", data.title)
                putExtra("description", data.description)
                putExtra("disclaimer", data.disclaimer)
                putExtra("payment", data.paymentText)
                putExtra("url", data.url)
                putExtra("iconUrl", data.iconUrl)
                putExtra("directLink", data.directLink)
                putExtra("trackingId", data.trackingId)
            }
        }
    }

    /**
     * On success the screen closes; on failure it stays open with a toast, so the user can still
     * tap again or cancel.
     */
    private fun openUrl(url: String) {
        try {
            Analytics.logEvent("promo_offer_click")
            Navigator.openInBrowser(this, url)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error(e, "error while opening url")
            makeToast(R.string.main_internal_error_message)
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> PromoOfferBinding =
        { inflater -> PromoOfferBinding.inflate(inflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        // -1 marks a missing tracking id. directLink defaults to true, so a missing extra means
        // the URL is opened as it stands.
        val trackingId = intent.getIntExtra("trackingId", -1)
        val dsc = intent.getStringExtra("description")
        val disclaimer = intent.getStringExtra("disclaimer")
        val payment = intent.getStringExtra("payment")
        val url = intent.getStringExtra("url")
        val logoUrl = intent.getStringExtra("iconUrl")
        val directLink = intent.getBooleanExtra("directLink", true)
        binding.titleTv.text = title
        binding.descriptionTv.text = dsc
        binding.disclaimerTv.text = disclaimer
        binding.awardTv.text = payment
        binding.logoIv.also {
            try {
                Picasso.get().load(logoUrl).into(it)
            } catch (e: Exception) {
                Logger.error(e, "error while loading image with Picasso")
            }
        }
        binding.cancelBtn.setOnClickListener { finish() }
        binding.startOfferBtn.setOnClickListener {
            Logger.info("click offer $url")
            // Saves this offer's tracking id, or -1 when none was passed, replacing whatever an
            // earlier offer stored.
            if (trackingId != -1) Balance.promoOfferTrackingId.set(trackingId)
            else Balance.promoOfferTrackingId.set(-1)
            // Resolution runs off the main thread, and openUrl or finish is posted back to it; a
            // null result closes the screen without opening anything.
            if (!directLink) launchCoroutine {
                // the offer url has to be resolved before it can be opened
                val directLink = Network2.getDirectLink(url!!)
                launchOnMainThread {
                    if (directLink != null) openUrl(directLink)
                    else finish()
                }
            }
            else openUrl(url!!)
        }
    }
}
