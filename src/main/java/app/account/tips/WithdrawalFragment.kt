/*
 * Shows the user's balance, a pay-system spinner and a game-name field, and saves the chosen pay
 * system and name to the server. initViews loads the session from preferences, creates the spinner
 * adapter, shows a loading state and asks ProfileManager for a profile update. A successful
 * profile result goes through handleProfileResult into bindUserProfile, which fills the views and
 * starts observing tips. The button and the spinner both end in sendDataToServer, which disables
 * input and calls ProfileManager.signup. The answer arrives through the updateResult observer in
 * onLoginResult, which reads selectedPaySystemId and showSavedMessage and then clears them.
 */
package app.account.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.BaseBindingFragment
import com.ixritec.common.network.models.withdrawal.PaySystemDto
import com.ixritec.common.network.models.withdrawal.PaySystemDto.PaySystemMetaDto
import app.ui.binding.AccountBinding
import app.dialogs.showFragmentDialog
import app.dialogs.showFragmentResponseErrors as showResponseErrors
import errors.ServerError
import app.session.toSpanned
import navigation.navigateTo
import navigation.showTip
import app.payouts.PaySystemAdapter
import app.account.tips.PsItem as PaySystemItem
import app.network.config.DefaultFormatter
import app.network.config.MessageFormatter
import app.network.config.TipController
import prefs.Balance
import profile.ProfileManager
import profile.SignupResponse
import profile.UpdateResponse
import app.session.MainUserHelper
import app.session.UserSession
import dialog.content.showItemsDialog
import app.tips.TipItem
import app.tips.TipTitleItem
import app.tips.TipsManager
import app.ui.buildFragmentDialog
import app.ui.hide as gone
import app.ui.hide
import app.ui.makeToast as toast
import app.ui.updateVisibility
import app.ui.updateVisibilityAll
import app.ui.show as visible
import app.util.Analytics
import app.util.AppUtils
import app.util.ResourceHelper
import kotlin.math.ceil
import kotlin.math.floor

open class WithdrawalFragment : BaseBindingFragment<AccountBinding>(
    AccountScreenConfig.layoutRes,
    AccountScreenConfig.accountTitle,
    AccountScreenConfig.messageViewIds,
) {
    /**
     * Set in initViews from preferences and replaced by a reloaded session after each successful
     * save in onLoginResult.
     */
    private lateinit var userProfile: UserSession
    private lateinit var adapter: PaySystemAdapter
    /**
     * Localized prompt taken in bindMessages; it is passed to the adapter and shown as the spinner
     * caption.
     */
    private var serverPrompt: String? = null
    /**
     * Pay system id of the pending save, written by sendDataToServer and read by onLoginResult. It
     * is reset to null after every result, success or failure.
     */
    private var selectedPaySystemId: Long? = null
    /**
     * Whether the pending save should end with a "changes saved" toast; it has the same lifetime
     * as selectedPaySystemId.
     */
    private var showSavedMessage: Boolean? = null

    private var profileLoaded = true
    /**
     * Filled only by tipsObserver; onTipActionClicked shows it for "composed" tip layouts.
     */
    protected var tipList: List<TipItem> = emptyList()
        private set
    /**
     * The setter re-evaluates the extra-instruction link on every emission, so it needs binding
     * and must only be assigned once the views exist.
     */
    protected var extraTips: List<TipItem> = emptyList()
        set(value) {
            field = value
            val visible = value.isNotEmpty() && !binding.extraInstructionTv.text.isBlank()
            with(binding.extraInstructionTv) { updateVisibility(visible) }
        }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> AccountBinding = AccountBinding::inflate

    /**
     * setupViews must run before subscribeToData, because any profile result reaches
     * bindUserProfile, which uses the adapter created there.
     */
    override fun AccountBinding.initViews(view: View, savedInstanceState: Bundle?) {
        userProfile = UserSession.fromPreferences()
        setupViews(this)
        setupLoadingViews(this)
        subscribeToData()
    }

    override fun onProfileDataChanged(data: SignupResponse) {
        super.onProfileDataChanged(data)
        handleProfileResult(data)
    }

    /**
     * Null emissions are ignored, so only real responses re-enable input and reset the pending
     * state.
     */
    private val loginObserver = Observer<UpdateResponse?> { update -> update?.let { onLoginResult(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handledErrors.addAll(ServerError.defaults())
        with(ProfileManager) {
            // Registered once in onCreate with the fragment as owner, not in initViews.
            updateResult.observe(this@WithdrawalFragment, loginObserver)
        }
    }

    /**
     * Views are bound only for a success flag with no exception; every other response is shown
     * through showResponseErrors. The profile is saved before validation, so it is stored even
     * when no pay system resolves.
     */
    private fun handleProfileResult(data: SignupResponse) {
        if (data.success == true) {
            if (data.data?.exception == null) {
                profileLoaded = false

                with(MainUserHelper) {
                    processMainUserResponse(data, userProfile)
                    showUserEvents(activity, userProfile)
                }
                Balance.user.saveProfile(userProfile)

                with(validateSelectedPaySystem()) {
                    // This return leaves handleProfileResult, because with is inline. When
                    // getSelectedPaySystem throws, validation has already navigated back, so
                    // binding is skipped.
                    if (this == null) return
                }

                bindUserProfile(binding)
                return
            }
        }
        showResponseErrors(data.data, data.baseResponse)
    }

    private fun onLoginResult(update: UpdateResponse) {
        // Re-enables the two views disabled by sendDataToServer, whatever the outcome.
        for (view in listOf<TextView>(binding.userNameEt, binding.startLoginBtn)) {
            view.isEnabled = true
        }
        if (update.success != true) {
            Analytics.logError("Login Error", MainUserHelper.cacheHolder.toJson(update.data?.exception))
            showResponseErrors(update.data, update.baseResponse)
        } else {
            if (showSavedMessage == true) {
                toast(R.string.main_base_changes_saved_message)
            }
            // The in-memory pay-system list is carried over onto the session reloaded from
            // preferences.
            val paySystems = userProfile.paySystems
            userProfile = UserSession.fromPreferences()
            userProfile.paySystems = paySystems
            userProfile.userName = getUserNameText()

            // After the placeholder reset the pending id is -1, so find returns null and
            // isServerAccount becomes false.
            TipController.selectedPaySystem = paySystems?.find { it.id == selectedPaySystemId }
            TipController.isServerAccount = TipController.selectedPaySystem?.isServerAccount == true
            TipController.updateFromProfile(userProfile)

            // bindUserProfile calls getSelectedPaySystem, which throws when the list is null or
            // empty, so binding is skipped in that case.
            if (!userProfile.paySystems.isNullOrEmpty()) {
                bindUserProfile(binding)
            }
            Analytics.logEvent("Login Success")
        }
        selectedPaySystemId = null
        showSavedMessage = null
    }

    private fun subscribeToData() {
        loadData { ProfileManager.updateProfile() }
    }

    /**
     * The loading state lasts until bindUserProfile hides the progress indicator and shows the
     * balance block.
     */
    private fun setupLoadingViews(binding: AccountBinding) {
        binding.accountPb.visible()
        binding.balanceFl.hide()
    }

    /**
     * There are three cases. If the name is blank and the system needs one, an invalid-name dialog
     * is shown. If the system needs no name, the selection is sent at once with the saved toast.
     * Otherwise a confirmation dialog opens when unsaved changes exist (its cancel button restores
     * the stored game name); with no changes, the not-enough-money toast is shown.
     */
    private fun proceedWithdrawal() {
        if (getUserNameText().isNullOrBlank() && getSelectedPaySystem().isGameNameRequired) {
            showFragmentDialog(MessageFormatter.formatInvalidUsername())
        } else if (!getSelectedPaySystem().isGameNameRequired) {
            sendDataToServer(getSelectedPaySystem().id, true)
        } else {

            if (hasUnsavedChanges()) {
                buildFragmentDialog {
                    setTitleRes(R.string.main_base_warning_label)
                    setMessage(MessageFormatter.formatUsernameEditing(getUserNameText()))
                    setOkButton { sendDataToServer(getSelectedPaySystem().id, true) }
                    setCancelButton { binding.userNameEt.setText(Balance.gameName.loadString()) }
                }.show()
            } else {
                toast(MessageFormatter.formatNotEnoughMoney())
            }
        }
    }

    private fun getUserNameText() = binding.userNameEt.text?.toString()

    /**
     * Returns Unit when a pay system resolves. If getSelectedPaySystem throws DefaultFormatter, it
     * goes back, shows an error toast and returns null.
     */
    private fun validateSelectedPaySystem(): Unit? {
        return try {
            getSelectedPaySystem().id
            Unit
        } catch (e: DefaultFormatter) {
            with(requireActivity()) {
                onBackPressed()
            }
            toast(R.string.main_internal_error_message)
            null
        }
    }

    /**
     * All texts come from the selected system's localization map. A missing hint falls back to an
     * empty string, but a missing button key sets null as the button text.
     */
    private fun bindMessages(binding: AccountBinding) {
        applyMessages(getSelectedPaySystem().localizations)
        val hint = getSelectedPaySystem().localizations["message.withdrawal_hint"]
        with(binding) {
            userNameEt.hint = hint ?: ""
            // Example: a system that needs a game name with TipController.isServerAccount true
            // gets "message.withdrawal_server_account_hint".
            val buttonTextKey =
                if (!getSelectedPaySystem().isGameNameRequired) {
                    "message.withdrawal_server_hint"
                } else if (TipController.isServerAccount) {
                    "message.withdrawal_server_account_hint"
                } else {
                    "message.withdrawal_account_hint"
                }
            startLoginBtn.text = getSelectedPaySystem().localizations[buttonTextKey]
            serverPrompt = getSelectedPaySystem().localizations["message.withdrawal_server_prompt"]
            adapter.setSelectedServer(serverPrompt)
            paysystemCaptionTv.text = serverPrompt ?: ""
        }
    }

    private fun bindUserProfile(binding: AccountBinding) {
        // Both observers are registered each time a profile is bound.
        TipsManager.accountTipsLiveData.observe(this, tipsObserver)
        TipsManager.generalTipsLiveData.observe(this, extraTipsObserver)
        binding.accountPb.hide()
        binding.balanceFl.visible()
        bindMessages(binding)

        // The stored balance is in hundredths, so 12345 becomes 123.45. balanceStr is parsed and
        // becomes null if it is not numeric.
        val balance: Double? = userProfile.balance?.let { it / 100.0 }
        val gameInfo =
            userProfile.balanceStr?.let {
                it.toDoubleOrNull()
            }
        val messageRes = R.string.account_received_text
        val text = ResourceHelper.getStringFormatted(messageRes, userProfile.userRefCode)
        with(binding) {
            userBalance.text =
                MessageFormatter.formatBalance(
                    userProfile,
                )
            minSum.text =
                MessageFormatter.formatRemainingBalance(
                    userProfile,
                )
            gainedInfo.text = text.toSpanned()

            // The progress bar is set only when both values exist. Example: balanceStr "500.5"
            // gives max 501, and balance 12345 gives progress 123.
            if (gameInfo != null && balance != null) {
                with(progressBar) {
                    max = ceil(gameInfo).toInt()
                    progress = floor(balance).toInt()
                }
            }
            userNameEt.clearFocus()

            // The name field and email prompt are shown only when the system needs a game name.
            listOf<TextView>(userNameEt, emailPromptTv).updateVisibilityAll(
                getSelectedPaySystem().isGameNameRequired,
            )

            // Existing field text is kept when the profile has no name.
            userProfile.userName?.let {
                userNameEt.setText(it)
            }
            with(instructionTv) {
                this.text = ResourceHelper.underlineText(instructionTv.text.toString())
                // The tip link is shown only when the selected system's meta is selectable.
                updateVisibility(getSelectedPaySystem().meta?.isSelectable() == true)
                setOnClickListener { onTipActionClicked() }
            }
            with(extraInstructionTv) {
                this.text = ResourceHelper.underlineText(extraInstructionTv.text.toString())
                updateVisibility(extraTips.isNotEmpty() && !this.text.isBlank())
                setOnClickListener { showExtraTips() }
            }

            userProfile.paySystems?.let {
                // The adapter is rebuilt with a placeholder at position 0 and then one item per
                // pay system, so each system sits one position after its list index.
                adapter.clear()
                adapter.add(PlaceholderItem)
                for (paySystem in it) {
                    adapter.add(PaySystemItem(paySystem))
                }
                adapter.notifyDataSetChanged()

                // With a single system, the button is hidden if the system needs no name; if it
                // does need one, the spinner and its caption are hidden instead.
                if (it.size <= 1) {
                    val paySystem = it.firstOrNull()
                    if (paySystem != null && !paySystem.isGameNameRequired) {
                        with(startLoginBtn) { gone() }
                    } else if (it.firstOrNull()?.isGameNameRequired == true) {
                        with(paysystemCaptionTv) { gone() }
                        with(paysystemSpinner) { gone() }
                    }
                }
                // Moves the spinner to the row matching the profile's saved psId.
                paysystemSpinner.setSelection(
                    adapter.findPositionById(
                        userProfile.psId,
                    ),
                )
            }
        }
    }

    // Выбранная платёжная система, иначе последняя из списка
    protected fun getSelectedPaySystem(): PaySystemDto =
        userProfile.paySystems?.find { it.id == userProfile.psId }
            ?: userProfile.paySystems?.lastOrNull()
            ?: throw DefaultFormatter

    /**
     * Creates the adapter, attaches it to the spinner and wires the button and the spinner
     * selection to this fragment's handlers.
     */
    private fun setupViews(binding: AccountBinding) =
        with(binding) {
            startLoginBtn.setOnClickListener { proceedWithdrawal() }

            adapter = PaySystemAdapter(requireActivity())
            with(paysystemSpinner) {
                adapter = this@WithdrawalFragment.adapter
                onItemSelectedListener =
                    object : SpinnerSelectionListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View,
                            position: Int,
                            id: Long,
                        ) {
                            // The row id from the adapter is resolved back to a pay system in
                            // onPaySystemSelected.
                            onPaySystemSelected(id)
                        }
                    }
            }
        }

    /**
     * An id that matches no pay system, such as the placeholder, clears the stored selection while
     * the adapter has items: psId becomes -1, the label and minimum sum are removed, the spinner
     * returns to position 0 and -1 is sent. A matching id stores its minimum sum, label and id and
     * is then sent.
     */
    protected open fun onPaySystemSelected(psId: Long) {
        val item = adapter.findPaySystemById(psId)
        val paysystemSpinner = binding.paysystemSpinner
        if (item == null && !adapter.isEmpty) {
            with(Balance.user) {
                // Requires a stored profile; handleProfileResult saves one before the spinner is
                // filled.
                val profile = loadProfile()!!
                profile.psId = -1L
                Balance.psLabel.saveString(null)
                saveProfile(profile)
            }
            Balance.minSum.saveString(null)
            Balance.psId.saveLong(-1L)
            paysystemSpinner.setSelection(0)

            sendDataToServer(-1L)
            return
        }

        paysystemSpinner.setSelection(adapter.findPositionById(psId))

        item?.minPaymentSumInCurrency?.let {
            // The minimum sum is stored in Double form, so 10 is saved as "10.0".
            Balance.minSum.saveString(it.toDouble().toString())
        }
        item?.title?.let { Balance.psLabel.saveString(it) }
        item?.let { Balance.psId.saveLong(it.id) }
        item?.let { sendDataToServer(it.id) }
    }

    /**
     * Because && binds tighter than ||, "composed" counts only when TipsManager has account tips.
     * "xml", a video or a link is enough on its own.
     */
    private fun PaySystemMetaDto.isSelectable(): Boolean = tipLayout == "composed" && TipsManager.hasAccountTips() || tipLayout == "xml" || youtubeTipVideo != null || tipLink != null

    /**
     * Empty hook that subclasses override for the "xml" tip layout.
     */
    protected open fun onXmlPaySystemSelected() {
    }

    protected open fun showExtraTips() {
        requireContext().showItemsDialog(extraTips)
    }

    protected open fun showTipList() {
        requireContext().showItemsDialog(tipList)
    }

    /**
     * A "composed" layout with no tips loaded falls through to the link/video branch. There the
     * link takes precedence over the video.
     */
    private fun onTipActionClicked() {
        val meta = getSelectedPaySystem().meta ?: return
        if (!meta.isSelectable()) return
        with(meta) {
            if (tipLayout == "composed" && tipList.isNotEmpty()) {
                showTipList()
            } else if (tipLayout == "xml") {
                onXmlPaySystemSelected()
            } else {
                if (!tipLink.isNullOrBlank()) {
                    navigateTo(tipLink!!)
                } else if (!youtubeTipVideo.isNullOrBlank()) {
                    showTip(MessageFormatter.formatYoutubeVideoUrl(youtubeTipVideo!!))
                }
            }
        }
    }

    /**
     * The name and pay-system id are stored in Balance before the request, so hasUnsavedChanges
     * later compares against the values sent. "gname" is added only when the field's text is not
     * null.
     */
    private fun sendDataToServer(
        psId: Long,
        showSavedMessage: Boolean = false,
    ) {
        with(HashMap<String, String>()) {
            getUserNameText()?.let { put("gname", it) }
            put("paysystem", psId.toString())
            Balance.psId.saveLong(psId)
            Balance.gameName.saveString(getUserNameText())
            // Input stays disabled until onLoginResult handles the response.
            for (view in listOf<TextView>(binding.userNameEt, binding.startLoginBtn)) {
                view.isEnabled = false
            }
            AppUtils.hideKeyboard(this@WithdrawalFragment)
            // Records the pending request for onLoginResult.
            selectedPaySystemId = psId
            this@WithdrawalFragment.showSavedMessage = showSavedMessage

            ProfileManager.signup(this)
        }
    }

    /**
     * Compares the field and selection with the stored values. Requires a stored psId. For systems
     * that need no name, only the pay-system change counts.
     */
    private fun hasUnsavedChanges(): Boolean {
        val gameName = Balance.gameName.loadString()
        val psId = Balance.psId.loadLong()
        val selectedPaySystemId = getSelectedPaySystem().id
        val paySystemChanged = selectedPaySystemId != psId!!

        if (!getSelectedPaySystem().isGameNameRequired) return paySystemChanged

        // Example: with no stored name and "abc" typed in the field, this returns true.
        if (gameName == null && getUserNameText() != null && !getUserNameText()!!.isBlank()) {
            return true
        }

        // Example: stored "abc" with "abd" typed returns true; a blank field falls through to the
        // pay-system check.
        if (gameName != null &&
            gameName != getUserNameText() &&
            !getUserNameText()!!.isBlank()
        ) {
            return true
        }

        return paySystemChanged
    }

    companion object

    /**
     * Updates the tip link's visibility, sets the URL on the first title item in the emitted list
     * (video before link), then stores the list for onTipActionClicked.
     */
    private val tipsObserver =
        Observer<List<TipItem>> { tip ->
            val meta = getSelectedPaySystem().meta
            with(binding.instructionTv) {
                updateVisibility(meta != null && meta.isSelectable())
            }

            // Ссылку для заголовка подсказки берём из видео, а если его нет — из tipLink
            val tipUrl =
                meta?.youtubeTipVideo?.takeIf { !it.isBlank() }?.let {
                    MessageFormatter.formatYoutubeVideoUrl(it)
                } ?: meta?.tipLink?.takeIf { !it.isBlank() }

            tipUrl?.let { url ->
                tip
                    .find { it is TipTitleItem }
                    ?.let { it as TipTitleItem }
                    ?.url = url
            }
            tipList = tip
        }

    /**
     * The assignment runs the extraTips setter, which refreshes the extra-instruction link's
     * visibility.
     */
    private val extraTipsObserver =
        Observer<List<TipItem>> { extraTip ->
            extraTips = extraTip
        }
}
