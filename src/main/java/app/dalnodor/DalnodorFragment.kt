/*
 * Shows a screen where the user links a Twitch channel and sees a list of top users. initViews
 * puts the views in the loading state, wires two mutually exclusive expandable checkboxes, fills
 * the instruction texts and then calls loadData. The top-list response goes to
 * handleTopUsersResponse, which fills the list and picks the starting or the linked state
 * depending on whether MainUserHelper holds a current user. submitLink validates the typed link,
 * reduces it to a channel name and sends a canonical Twitch URL. The response to that request goes
 * to handleUserResponse, which moves the screen to the linked state on success. All of these
 * methods act on the shared binding, so they only run while the fragment's views exist.
 */
package app.dalnodor

import android.os.Bundle
import android.text.Selection
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import api.ApiResponse
import api.data
import help.ui.BannerConfigs
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.ViewBindingFragment
import com.ixritec.common.gui.util.views.DalnodorTop
import com.ixritec.common.network.models.dalnodor.DalnodorStartUsingRequest
import com.ixritec.common.network.models.dalnodor.DalnodorUserResponse
import app.network.config.MessageFormatter
import app.ui.binding.DalnodorBinding
import app.dialogs.ErrorDialogs
import app.session.MainUserHelper
import app.session.NetworkService
import app.config2.AppConfigStore
import app.session.invokeIfConnected as withInternet
import app.ui.hide
import app.ui.makeToast
import app.ui.show
import app.ui.updateVisibility
import app.util.ResourceHelper

/**
 * Passes the layout and the translated menu title to the base fragment, which builds the binding
 * from the inflater returned below.
 */
class DalnodorFragment constructor() :
    ViewBindingFragment<DalnodorBinding>(
        R.layout.dalnodor,
        ResourceHelper.getString(R.string.main_menu_dalnodor_title)
    ) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DalnodorBinding {
        return DalnodorBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the banner icon slots are added to the base class's observer list
        // before any view is created.
        observers.addAll(BannerConfigs.getIconSlots())
    }

    /**
     * The checkbox listeners keep at most one of the two sections expanded, and loadData runs last
     * so its response finds every view already set up.
     */
    override fun DalnodorBinding.initViews(view: View, savedInstanceState: Bundle?) {
        setupLoadingState(this)

        // Set while one checkbox unchecks the other, so the triggered listener does not react back
        var forceClose: Boolean = false
        // Example: terms is checked and the user checks twitch. This listener shows howToStart,
        // sets forceClose and unchecks terms. The terms listener hides instruction, sees the flag,
        // clears it and returns without unchecking twitch. Without the flag, each listener would
        // uncheck the other box.
        twitchCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            updateVisibility(howToStart.rootLayout, isChecked)
            if (forceClose) {
                forceClose = false
                return@setOnCheckedChangeListener
            }
            if (termsCheckBox.isChecked()) {
                forceClose = true
                termsCheckBox.setChecked(false)
            }
        }
        termsCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            updateVisibility(instruction.rootLayout, isChecked)
            if (forceClose) {
                forceClose = false
                return@setOnCheckedChangeListener
            }
            if (twitchCheckBox.isChecked()) {
                forceClose = true
                twitchCheckBox.setChecked(false)
            }
        }
        // Tapping an expanded section collapses it: unchecking its box makes the listener above
        // hide the section.
        howToStart.rootLayout.setOnClickListener({ v: View? -> twitchCheckBox.setChecked(false) })
        instruction.rootLayout.setOnClickListener({ v: View? -> termsCheckBox.setChecked(false) })

        // Pull to refresh reloads the top list. It stays disabled until a state setup or an error
        // path enables it again.
        refreshLayout.setOnRefreshListener { loadData() }

        // One link colour is shared by all three linked instruction and terms texts.
        val linkColor = ResourceHelper.getColor(R.color.dalnodor_link_text_color)

        val formattedDalnodorInstructionFirst = ResourceHelper.getStringFormatted(
            R.string.dalnodor_how_to_start_stream_instruction_first,
            DalnodorFragment.DALNODOR_CHANNEL_URL
        )
        val firstTextView =
            view.findViewById<TextView>(R.id.dalnodor_how_to_start_stream_instruction_first)
        // findViewById returns null if this layout has no such view, so the text is only applied
        // when the view exists.
        if (firstTextView != null) {
            NetworkService.applyLinkText(
                firstTextView,
                formattedDalnodorInstructionFirst,
                linkColor = linkColor
            )
        }

        val formattedDalnodorInstructionSecond = ResourceHelper.getStringFormatted(
            R.string.dalnodor_how_to_start_stream_instruction_second,
            DalnodorFragment.DALNODOR_BROADCAST_URL
        )
        val secondTextView =
            view.findViewById<TextView>(R.id.dalnodor_how_to_start_stream_instruction_second)
        if (secondTextView != null) {
            NetworkService.applyLinkText(
                secondTextView,
                formattedDalnodorInstructionSecond,
                linkColor = linkColor
            )
        }

        // The terms text is formatted with both the app name and the configured web store URL.
        val webStoreUrl = AppConfigStore.webStoreUrl
        val formattedDalnodorTermsConditionThird = ResourceHelper.getStringFormatted(
            R.string.dalnodor_terms_condition_third,
            NetworkService.getAppName(), webStoreUrl
        )
        val thirdTextView = view.findViewById<TextView>(R.id.dalnodor_terms_condition_third)
        if (thirdTextView != null) {
            NetworkService.applyLinkText(
                thirdTextView,
                formattedDalnodorTermsConditionThird,
                linkColor = linkColor
            )
        }

        val formattedDalnodorTermsConditionFifthRu = ResourceHelper.getStringFormatted(
            R.string.dalnodor_terms_condition_fifth,
            NetworkService.getCurrencyName(),
            ResourceHelper.getString(R.string.dalnodor_terms_condition_fifth_earned_ru_word)
        )

        val fifthTextView = view.findViewById<TextView>(R.id.dalnodor_terms_condition_fifth)
        // Unlike the texts above, this terms line is styled with the plain text colour, not the
        // link colour.
        NetworkService.applyLinkText(
            fifthTextView,
            formattedDalnodorTermsConditionFifthRu,
            textColor = ResourceHelper.getColor(R.color.dalnodor_text_color)
        )

        val dalnodorInstructionSixthTextView =
            view.findViewById<TextView?>(R.id.dalnodor_how_to_start_stream_instruction_sixth)
        if (dalnodorInstructionSixthTextView != null) {
            // The sixth and eighth instruction lines come fully formatted from MessageFormatter,
            // with no link styling.
            dalnodorInstructionSixthTextView.setText(MessageFormatter.formatStreamInstructionSixth())
        }

        val dalnodorInstructionEighthTextView =
            view.findViewById<TextView?>(R.id.dalnodor_how_to_start_stream_instruction_eighth)
        if (dalnodorInstructionEighthTextView != null) {
            dalnodorInstructionEighthTextView.setText(MessageFormatter.formatStreamInstruction())
        }

        loadData()
    }

    private fun showLinkedState(viewBinding: DalnodorBinding, user: DalnodorUserResponse) {
        hide(viewBinding.startFrame)
        show(viewBinding.startStateScroll)

        show(viewBinding.refreshLayout)
        viewBinding.refreshLayout.setEnabled(true)
        viewBinding.refreshLayout.setRefreshing(false)

        (viewBinding.progressBar as? View)?.let { hide(it) }
        viewBinding.startButton.setText(ResourceHelper.getString(R.string.dalnodor_start_btn_text))
        viewBinding.startStateTitle.setText(MessageFormatter.formatDalnodorTitle())
        viewBinding.topCaption.setText(ResourceHelper.getString(R.string.dalnodor_top_text))
        show(viewBinding.linkCaption)
        show(viewBinding.dalnodorLinkToTwitchEt)
        viewBinding.dalnodorLinkToTwitchEt.setText(user.channelUrl.replace("https://www.", ""))
        viewBinding.dalnodorLinkToTwitchEt.setEnabled(true)

        // Pressing Done on the keyboard resubmits the link. Returning true marks the action as
        // handled.
        viewBinding.dalnodorLinkToTwitchEt.setOnEditorActionListener({ v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitLink()
                return@setOnEditorActionListener true
            }
            false
        })

        show(viewBinding.twitchCheckBox)
    }

    /**
     * Prepares the screen for a user with no linked channel. The field is prefilled with
     * "twitch.tv/", the prefix watcher is attached, and both the start button and the Done key
     * submit.
     */
    private fun setupStartingState(viewBinding: DalnodorBinding, topUsers: MutableList<DalnodorUserResponse>?) {
        show(viewBinding.startStateScroll)
        (viewBinding.progressBar as? View)?.let { hide(it) }
        viewBinding.startButton.setActivated(true)

        viewBinding.startButton.setText(ResourceHelper.getString(R.string.dalnodor_start_btn_text))
        viewBinding.startStateTitle.setText(MessageFormatter.formatDalnodorTitle())
        viewBinding.topCaption.setText(MessageFormatter.formatDalnodorTopText())
        show(viewBinding.linkCaption)
        show(viewBinding.dalnodorLinkToTwitchEt)
        show(viewBinding.twitchCheckBox)
        viewBinding.dalnodorLinkToTwitchEt.setText("twitch.tv/")
        // Puts the cursor after the prefill so typing continues the channel path.
        Selection.setSelection(viewBinding.dalnodorLinkToTwitchEt.getText(), viewBinding.dalnodorLinkToTwitchEt.getText().length)
        viewBinding.dalnodorLinkToTwitchEt.addTextChangedListener(TwitchPrefixWatcher(viewBinding))
        // Focus is cleared before submitting so the field stops editing while the request runs.
        viewBinding.startButton.setOnClickListener { v: View? ->
            viewBinding.dalnodorLinkToTwitchEt.clearFocus()
            submitLink()
        }

        viewBinding.dalnodorLinkToTwitchEt.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitLink()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Turns each user into a TopItem of name and icon, keeping the response order. The list is
     * presized to the user count.
     */
    private fun fillTopList(viewBinding: DalnodorBinding, topUsers: MutableList<DalnodorUserResponse>) {
        val topItems: MutableList<DalnodorTop.TopItem> = ArrayList<DalnodorTop.TopItem>(topUsers.size)
        for (user in topUsers) {
            topItems.add(DalnodorTop.TopItem(user.name, user.iconUrl))
        }
        viewBinding.dalnodorTop.setTopItems(topItems)
    }

    /**
     * The input is valid if it starts with a known Twitch prefix or consists only of letters,
     * digits and underscores. "twitch.tv/abc" and "abc_1" pass, "youtube.com/x" fails. A blank
     * input or an empty extracted name, as with just "twitch.tv/", also shows the error toast.
     */
    private fun submitLink() {
        val rawUrl = binding.dalnodorLinkToTwitchEt.getText().toString().trim()

        val validPrefixes: MutableList<String> = ArrayList<String>()
        validPrefixes.add("twitch.tv/")
        validPrefixes.add("www.twitch.tv/")
        validPrefixes.add("https://twitch.tv/")
        validPrefixes.add("https://www.twitch.tv/")
        validPrefixes.add("http://twitch.tv/")
        validPrefixes.add("http://www.twitch.tv/")

        var linkValid = false
        for (prefix in validPrefixes) {
            if (rawUrl.startsWith(prefix)) {
                linkValid = true
                break
            }
        }
        if (!linkValid && !Regex("[a-zA-Z_0-9]+").matches(rawUrl)) {
            linkValid = false
        } else {
            linkValid = true
        }

        val channelName = extractChannelName(rawUrl)
        if (rawUrl.isBlank() || !linkValid || channelName.isBlank()) {
            makeToast(R.string.dalnodor_fill_twitch_link_error)
            return
        }

        // The field is disabled while the request is pending. handleUserResponse enables it again
        // on failure, and showLinkedState does so on success.
        binding.dalnodorLinkToTwitchEt.setEnabled(false)
        val requestData = DalnodorStartUsingRequest("https://www.twitch.tv/" + channelName)
        withInternet {
            launchRequest(
                TryStartUsingDalnodorContinuation(requestData),
                TryStartUsingDalnodorResultHandler(this)
            )
        }
    }

    /**
     * Hides the content, shows the progress bar and blocks pull to refresh until a response
     * arrives.
     */
    private fun setupLoadingState(viewBinding: DalnodorBinding) {
        hide(viewBinding.startStateScroll)
        show(viewBinding.progressBar as View)
        viewBinding.refreshLayout.setEnabled(false)
    }

    private fun extractChannelName(rawUrl: String): String {
        var rawUrl = rawUrl
        try {
            if (!rawUrl.contains("/")) {
                rawUrl = rawUrl.substring(rawUrl.indexOf('/') + 1)
            } else if (!Regex("[a-zA-Z_0-9]+").matches(rawUrl)) {
                rawUrl = rawUrl.substring(rawUrl.indexOf("twitch.tv/") + 10, rawUrl.length)
            }
        } catch (e: Exception) {
            rawUrl = ""
        }
        return rawUrl
    }

    /**
     * Launched inside withInternet. Its result handler is given this fragment.
     */
    internal fun loadData() {
        withInternet {
            launchRequest(
                UpdateDalnodorTopContinuation(),
                UpdateDalnodorTopResultHandler(this)
            )
        }
    }

    /**
     * A missing data list is treated as failure. The error body is parsed for a message, which is
     * shown as a toast with refresh re-enabled so the user can pull again. With no message, a
     * retry dialog calls loadData again.
     */
    internal fun handleTopUsersResponse(response: ApiResponse<List<DalnodorUserResponse?>>?) {
        // Null entries are dropped, and an empty list still counts as success.
        val topUsers = if (response == null) null else response.data?.filterNotNull()?.toMutableList()
        if (topUsers == null) {
            val rawBody = if (response == null) null else response.errorBody()
            val rawResponse = if (rawBody == null) null else rawBody.string()
            val parsedResponse = if (rawResponse == null) null else NetworkService.parseResponse(rawResponse)
            val exception = if (parsedResponse == null) null else parsedResponse.exception
            val errorMsg = if (exception == null) null else exception.message
            if (errorMsg != null) {
                makeToast(errorMsg)
                (binding.progressBar as? View)?.let { hide(it) }
                show(binding.refreshLayout)
                binding.refreshLayout.setEnabled(true)
                binding.refreshLayout.setRefreshing(false)
            } else {
                ErrorDialogs.showRetryDialogFragment(this, { loadData() })
            }
        } else {
            fillTopList(binding, topUsers)
            val currentUser = MainUserHelper.dalnodorUser
            // topUsers is non-null on this branch, so the else branch runs only when a current
            // user exists, which makes the non-null assertion hold.
            if (currentUser == null && topUsers != null) {
                setupStartingState(binding, topUsers)
            } else {
                showLinkedState(binding, currentUser!!)
            }
        }
    }

    /**
     * With no user in the response, the field is re-enabled, then either the parsed error message
     * is toasted or the result errors are shown in a dialog. If the response itself is null, only
     * the field is re-enabled. On success a saved toast is shown and the screen switches to the
     * linked state.
     */
    internal fun handleUserResponse(response: ApiResponse<DalnodorUserResponse?>?) {
        val user : DalnodorUserResponse? = if (response == null) null else response.data
        if (user == null) {
            val rawBody = if (response == null) null else response.errorBody()
            val rawResponse = if (rawBody == null) null else rawBody.string()
            val parsedResponse = if (rawResponse == null) null else NetworkService.parseResponse(rawResponse)
            val exception = if (parsedResponse == null) null else parsedResponse.exception
            val errorMsg = if (exception == null) null else exception.message
            binding.dalnodorLinkToTwitchEt.setEnabled(true)
            if (errorMsg != null) {
                makeToast(errorMsg)
            } else if (response != null) {
                ErrorDialogs.showResultErrors(requireActivity(), response)
            }
        } else {
            makeToast(R.string.main_base_changes_saved_message)
            showLinkedState(binding, user)
        }
    }

    companion object {
        /**
         * These two URLs are the format arguments for the first and second stream instructions.
         */
        private const val DALNODOR_CHANNEL_URL = "https://www.twitch.tv"
        private const val DALNODOR_BROADCAST_URL = "https://dashboard.twitch.tv/u/samplechannel/broadcast"

        /**
         * Builds the fragment with no arguments, since all of its data is loaded over the network
         * in initViews.
         */
        fun newInstance(): DalnodorFragment {
            return DalnodorFragment()
        }
    }
}
