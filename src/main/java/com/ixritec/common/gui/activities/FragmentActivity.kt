/*
 * Hosts one fragment, chosen by the "TAG" intent extra, and a loading dialog that callers can show
 * and dismiss. onCreate sets up the views, builds the dialog and reads the tag and the optional
 * pay system. It then looks the tag up in the tabs map and adds the new fragment only on a fresh
 * start, passing the intent extras as the fragment's arguments. The BLACKMARKET factory reads
 * paySystem when it runs, so onCreate assigns that field before calling the factory.
 */
package com.ixritec.common.gui.activities

import android.os.Bundle
import android.view.LayoutInflater
import app.account.tips.AccountTipFragment
import help.ui.BannerConfigs
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.BaseFragment
import com.ixritec.common.gui.base.ViewBindingActivity
import com.ixritec.common.network.models.withdrawal.PaySystemDto
import app.ui.binding.ActivityFragmentBinding
import dialogs.LoadingDialog
import app.offerwall.OfferwallsFragment
import app.dalnodor.BlackmarketFragment
import app.dalnodor.CashbackFragment
import chest.ChestFragment
import app.dalnodor.DalnodorFragment
import screens.EnterBonusCodeFragment
import app.dalnodor.HelpFragment
import app.dalnodor.HistoryFragment
import app.dalnodor.InviteFragment
import app.terms.UserTermsFragment as LegalDocumentFragment
import app.dalnodor.PayoutsFragment
import app.dalnodor.SupportFaqFragment

class FragmentActivity : ViewBindingActivity<ActivityFragmentBinding>() {
    /**
     * Built in onCreate and null until then, so show and dismiss calls made earlier do nothing.
     */
    private var loadingDialog: LoadingDialog? = null
    private var paySystem: PaySystemDto? = null
    override fun getBindingInflater(): (LayoutInflater) -> ActivityFragmentBinding = ActivityFragmentBinding::inflate

    /**
     * Builds the dialog once, and every later show and dismiss reuses that one instance;
     * isCancelable false keeps the user from closing it with back.
     */
    private fun createLoadingDialog() {
        loadingDialog = LoadingDialog().apply {
            setImages(
                listOf(
                    R.drawable.ic_base_loading_dialog,
                    R.drawable.ic_base_loading_dialog_full,
                ),
            )
            isCancelable = false
            setHideOnTouch(false)
            setDimAmount(0.5f)
            offset = 0
            duration = 16
            delay = 200
            repeat = 10
            property = "rotationY"
            animationDuration = 600
            startValue = 0f
            endValue = 180f
            pivot = 0f
            setAlpha(1f)
        }
    }

    /**
     * Goes through launchOnUi, as showLoadingDialog does, so both calls work from any thread that
     * launchOnUi accepts.
     */
    fun dismissLoadingDialog() {
        launchOnUi {
            loadingDialog?.dismiss()
        }
    }

    fun showLoadingDialog() {
        launchOnUi {
            // A null dialog makes this comparison false, so nothing is shown; a dialog that is
            // already added is not shown a second time.
            if (loadingDialog?.isAdded == false) {
                loadingDialog?.show(fragmentManager, "")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tabsList.addAll(BannerConfigs.getRowSlots())
        val tagString: String?

        val container = binding.fragmentContainer
        initViews(this, container, savedInstanceState)
        createLoadingDialog()
        tagString = intent.extras?.getString("TAG")
        paySystem = intent.extras?.getParcelable("PAY_SYSTEM")

        intent.extras?.remove("TAG")
        // A black market request without a pay system returns early and adds no fragment, which
        // leaves the container empty.
        if (paySystem == null && tagString == "BLACKMARKET") {
            return
        } else {
            // A missing or unknown tag matches no entry, so no fragment is added.
            tabs.entries
                .firstOrNull { it.key == tagString }
                ?.let {
                    // On recreation the fragment manager restores the fragment that was added
                    // before, so adding it again here would stack a duplicate.
                    if (savedInstanceState == null) {
                        supportFragmentManager.beginTransaction().apply {
                            val fragment = it.value()
                            fragment.arguments = intent.extras
                            add(R.id.container, fragment, it.key)
                            commit()
                        }
                    }
                }
        }
    }

    // Fragment factories keyed by the "TAG" intent extra
    private val tabs: Map<String, () -> BaseFragment> = mapOf(
        "ACCOUNT_FRAGMENT" to { AccountTipFragment() },
        "PAYOUTS" to { PayoutsFragment() },
        "CHEST" to { ChestFragment() },
        "BONUS_CODE" to { InviteFragment() },
        "DALNODOR" to { DalnodorFragment.newInstance() },
        "CASHBACK" to { CashbackFragment.newInstance() },
        "HISTORY" to { HistoryFragment.newInstance() },
        "BALANCE_HISTORY" to { HistoryFragment.newInstance(true) },
        "SUPPORT" to { HelpFragment.newInstance() },
        "FAQ" to { SupportFaqFragment.newInstance() },
        "PRIVACY" to { LegalDocumentFragment.newInstance(true) },
        "USER_AGREEMENT" to { LegalDocumentFragment.newInstance(false) },
        "OFFERWALLS" to { OfferwallsFragment.newInstance() },
        "ENTER_BONUS_CODE" to { EnterBonusCodeFragment() },
        "BLACKMARKET" to { BlackmarketFragment.create(paySystem) },
    )
}
