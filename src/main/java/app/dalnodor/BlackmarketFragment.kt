/*
 * Runs a screen where the user pays to reveal a secret card, and shows one of three states:
 * rolling, insufficient, or card rolled. requestCardData starts a load; onCommonResponse sends its
 * data to showInsufficientState or showRollingState, and handleRollResponse maps a roll result
 * through toRolledState into showCardRolledState. The field pendingState is shared by the three
 * state methods: the rolled state stores itself there and the other two clear it. initViews
 * replays a stored state instead of loading again. currentPaySystem comes from create or the
 * PAY_SYSTEM argument; when neither sets it, the response's pay system is used.
 */
package app.dalnodor

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import api.ApiResponse
import api.data
import app.network.config.MessageFormatter
import app.session.handleResponseError
import app.session.setMarkdownText
import app.session.setTextColored
import app.session.toSpanned
import app.ui.binding.BlackmarketBinding
import app.ui.buildFragmentDialog
import app.ui.hide
import app.ui.hideAll
import app.ui.makeToast
import app.ui.setBackgroundTint
import app.ui.show
import app.ui.showAll
import app.util.ResourceHelper
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.BaseOfferFragment
import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.blackmarket.BlackmarketCommonResponse
import com.ixritec.common.network.models.blackmarket.BlackmarketSecretCardDto
import com.ixritec.common.network.models.blackmarket.BlackmarketTopItemDto
import com.ixritec.common.network.models.blackmarket.BlackmarketTryResult
import com.ixritec.common.network.models.blackmarket.isComplete
import com.ixritec.common.network.models.withdrawal.PaySystemDto
import help.ui.BannerConfigs

/**
 * The base class receives the layout id and the screen name, which is read from resources when the
 * instance is built.
 */
class BlackmarketFragment : BaseOfferFragment<BlackmarketBinding>(
    layoutId = R.layout.blackmarket,
    name = ResourceHelper.getString(R.string.main_menu_blackmarket_title)
) {

    companion object {
        /**
         * Builds the fragment through its public no-argument constructor; a null dto is allowed.
         */
        fun create(dto: PaySystemDto?): BlackmarketFragment {
            return BlackmarketFragment::class.java.getConstructor().newInstance().apply {
                // When dto is null currentPaySystem stays uninitialized, and showRollingState
                // then takes the pay system from the response instead.
                dto?.let { currentPaySystem = it }
            }
        }
    }

    /**
     * Reading this field before it is assigned throws, so showRollingState checks isInitialized
     * before it uses the field.
     */
    internal lateinit var currentPaySystem: PaySystemDto
    /**
     * When true, each of the three state methods retints the roll button with that state's colors.
     */
    private var cardRolled: Boolean = false
    /**
     * Holds the last won or lost result so that a rebuilt view shows it again instead of
     * requesting card data.
     */
    private var pendingState: CardRolledStateData? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BlackmarketBinding {
        return BlackmarketBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and so pendingState, when the activity is recreated after a
        // configuration change.
        retainInstance = true
        // The navigation graph's nav_blackmarket passes the pay system as its PAY_SYSTEM argument.
        arguments?.getParcelable<PaySystemDto>("PAY_SYSTEM")?.let { currentPaySystem = it }
    }

    override fun BlackmarketBinding.initViews(view: View, savedInstanceState: Bundle?) {
        observers.addAll(BannerConfigs.getIconSlots())
        // Starts hidden and with refresh disabled; every state method shows the content again and
        // re-enables refresh.
        showLoading(this)

        // Pull-to-refresh reloads card data
        swipeRefresh.setOnRefreshListener { requestCardData() }

        blackmarketHelpIv.setOnClickListener {
            val dialogFragment = buildFragmentDialog(init = HelpDialogConfig)
            dialogFragment.show()
        }

        // A stored roll result is shown again at once; otherwise the card data is loaded from the
        // network.
        pendingState?.let { state ->
            showCardRolledState(this, state)
        } ?: requestCardData()
    }

    /**
     * Each state method undoes these three steps, so the order of calls matters: show the loading
     * view first, then the result.
     */
    private fun showLoading(binding: BlackmarketBinding) {
        hide(binding.blackmarketSv)
        show(binding.progressBar)
        binding.swipeRefresh.isEnabled = false
    }

    private fun requestCardData() {
        runWhenReady {
            // This fragment is passed as the view to both the request and its fallback.
            launchRequest(
                LoadCardRequest(view = this),
                LoadCardFallback(view = this)
            )
        }
    }

    /**
     * The error handler gets requestCardData as its callback, so any retry it offers reloads the
     * card, and a handled error stops here.
     */
    internal fun onCommonResponse(response: ApiResponse<BlackmarketCommonResponse?>?) {
        if (handleResponseError(response, requireContext()) { requestCardData() }) {
            return
        }
        val blackmarket = response?.data
        // The insufficient state needs both an exception and no secret card; an exception that
        // still has a card falls through to the rolling state. Null data changes nothing, so the
        // loading view stays.
        if (blackmarket?.hasException() == true && blackmarket.secretCard == null) {
            showInsufficientState(binding, blackmarket)
        } else if (blackmarket != null) {
            showRollingState(binding, blackmarket)
        }
    }

    internal fun handleRollResponse(response: ApiResponse<BlackmarketCommonResponse?>?) {
        if (handleResponseError(response, requireContext()) { requestCardData() }) return
        // When toRolledState returns null (card not complete, or neither WON nor LOSE), the screen
        // is left as it is.
        response?.data?.toRolledState()?.let { state ->
            showCardRolledState(binding, state)
        }
    }

    private fun showRollingState(binding: BlackmarketBinding, dto: BlackmarketCommonResponse) {
        // Clearing the stored result means a rebuilt view will request fresh data instead of
        // replaying an old roll.
        pendingState = null

        binding.guidelineTop.setGuidelinePercent(0.4f)
        show(binding.blackmarketSv)
        hide(binding.progressBar)
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.isRefreshing = false
        listOf(
            binding.blackmarketTopLl,
            binding.blackmarketTopHeaderPager,
            binding.blackmarketInfoLl
        ).showAll()

        // The unknown-card image is set even when secretCard is null; in that case only the layout
        // and this image change.
        binding.blackmarketCardIv.setImageResource(R.drawable.blackmarket_unknown_card)
        val secretCard: BlackmarketSecretCardDto? = dto.secretCard
        if (secretCard != null) {
            // Turns the chance fraction into a whole percent by truncation, for example 0.257
            // becomes 25.7, which becomes 25.
            val roundedChance = (secretCard.chance * 100).toInt()
            // A pay system without a minimum sum counts as 0.0.
            val minSumFromDialogs = (if (::currentPaySystem.isInitialized) currentPaySystem else dto.paySystem).minPaymentSumInCurrency ?: 0.0
            var balance = dto.user.balance() / 100.0
            // Uses the smaller of balance and minimum sum. For example, a raw balance of 12345
            // gives 123.45; against a minimum of 50.0 it becomes 50.0, and against a missing
            // minimum (0.0) it becomes 0.0.
            balance = if (balance > minSumFromDialogs) minSumFromDialogs else balance

            // MAIN TITLE & texts
            setMarkdownText(binding.blackmarketMainTitleTvText, MessageFormatter.formatBlackmarketTitle(secretCard.cost.toInt()))
            setTextColored(
                binding.blackmarketInfoWinChanceTv,
                MessageFormatter.formatWinChance(roundedChance),
                ResourceHelper.getColor(R.color.blackmarket_lucky_label_color)
            )
            setTextColored(
                binding.blackmarketInfoCardCostTv,
                MessageFormatter.formatCardCost(secretCard.cost.toInt()),
                ResourceHelper.getColor(R.color.blackmarket_spanned_text_color)
            )
            // The button shows the capped balance truncated to an integer, for example 50.0
            // becomes 50.
            binding.blackmarketRollCardBtn.text = MessageFormatter.formatRollCardText(balance.toInt())

            // WINNERS/LOSERS click listeners
            binding.blackmarketTopHeaderPager.setItems(dto.winners)
            // The lists are captured now, so the listeners keep this response's lists until the
            // next state replaces them.
            val winners = dto.winners
            val losers = dto.losers
            binding.luckyTvLabel.setOnClickListener {
                showTopItems(winners, true)
            }

            binding.blackmarketTopHeaderPager.setOnClickListener {
                showTopItems(winners, true)
            }

            binding.unluckyTvLabel.setOnClickListener {
                showTopItems(losers, false)
            }

            // The button and the card image share this listener. Both open a confirmation dialog
            // with the same truncated balance and percent shown on screen.
            val rollCardClickListener: View.OnClickListener = View.OnClickListener {
                showConfirmDialog(
                    getString = MessageFormatter.formatRollConfirmation(balance.toInt(), roundedChance)
                )
            }

            if (cardRolled) {
                binding.blackmarketRollCardBtn.setBackgroundTint(
                    ResourceHelper.getColor(R.color.blackmarket_card_default_state_color)
                )
                binding.blackmarketRollCardBtn.setTextColor(
                    ResourceHelper.getColor(R.color.blackmarket_card_default_state_text_color)
                )
            }

            binding.blackmarketRollCardBtn.setOnClickListener(rollCardClickListener)
            binding.blackmarketCardIv.setOnClickListener(rollCardClickListener)
        }
    }

    /**
     * Returns null for any response that is not a BlackmarketCommonResponse, and for a card that
     * is missing, incomplete, or has another result.
     */
    fun BaseResponse.toRolledState(): CardRolledStateData? {
        val dto = this as? BlackmarketCommonResponse ?: return null
        val card = dto.secretCard
        val won = card != null && card.isComplete && card.result == BlackmarketTryResult.WON
        val lose = card != null && card.isComplete && card.result == BlackmarketTryResult.LOSE
        return when {
            won -> {
                val info = dto.paySystem
                val winTitle = info.title
                val cardType = info.secretCardMode
                // Builds a drawable name from the card mode, for example mode "gold" gives
                // "blackmarket_win_gold".
                val imageLabel = if (cardType != null) {
                    "blackmarket_win_$cardType"
                } else {
                    "blackmarket_win_default"
                }
                val id = ResourceHelper.getDrawableResource(imageLabel)
                // A lookup result of zero or less means no such drawable, so the default win image
                // is used.
                val imageRes = if (id > 0) id else R.drawable.blackmarket_win_default
                val payoutLimit = info.minPaymentSumInCurrency ?: 0.0
                // A win shows the pay-system title with its minimum sum truncated to an integer,
                // and its button opens the payouts screen.
                CardRolledStateData(
                    title = (MessageFormatter.formatBlackmarketWinTitle(winTitle, payoutLimit.toInt())).toSpanned(),
                    imageResource = imageRes,
                    buttonText = ResourceHelper.getString(R.string.blackmarket_roll_card_win_button_text),
                    clickListener = View.OnClickListener { openPayouts() }
                )
            }

            // A loss button reloads card data; that leads to the rolling or insufficient state,
            // which clears pendingState.
            lose -> CardRolledStateData(
                title = ResourceHelper.getString(R.string.blackmarket_roll_card_lose_main_title).toSpanned(),
                imageResource = R.drawable.blackmarket_lose_card,
                buttonText = ResourceHelper.getString(R.string.blackmarket_roll_card_lose_button_text),
                clickListener = View.OnClickListener { requestCardData() }
            )

            else -> null
        }
    }

    private fun showCardRolledState(binding: BlackmarketBinding, dto: CardRolledStateData) {
        // The state is stored before any view changes, so initViews can replay it on a rebuilt
        // view.
        pendingState = dto

        binding.guidelineTop.setGuidelinePercent(0.2f)
        show(binding.blackmarketSv)
        hide(binding.progressBar)
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.isRefreshing = false
        // The rolled state hides the top lists and the info block, and moves the guideline up to
        // 0.2 to make room.
        listOf(
            binding.blackmarketTopLl,
            binding.blackmarketTopHeaderPager,
            binding.blackmarketInfoLl
        ).hideAll()
        binding.blackmarketCardIv.setImageResource(dto.imageResource)
        binding.blackmarketMainTitleTvText.text = dto.title
        binding.blackmarketRollCardBtn.text = dto.buttonText

        if (cardRolled) {
            binding.blackmarketRollCardBtn.setBackgroundTint(
                ResourceHelper.getColor(R.color.blackmarket_card_rolled_state_color)
            )
            binding.blackmarketRollCardBtn.setTextColor(
                ResourceHelper.getColor(R.color.blackmarket_card_rolled_state_text_color)
            )
        }
        binding.blackmarketRollCardBtn.setOnClickListener(dto.clickListener)
        binding.blackmarketCardIv.setOnClickListener(dto.clickListener)
    }

    /**
     * Opens the list as the main screen's nav_blackmarket_top destination; outside the navigation
     * graph (FragmentActivity) it replaces the whole container and adds to the back stack so Back
     * returns to this screen.
     */
    fun showTopItems(top: List<BlackmarketTopItemDto>, isWinners: Boolean) {
        // On the navigation path only this fragment's arguments are used; the instance itself is
        // attached only by the fallback transaction.
        val fragment = BlackmarketTopFragment.newInstance(top, isWinners)
        try {
            // Any exception from findNavController or navigate is swallowed and leads to the
            // fallback; a successful navigate returns early.
            findNavController().navigate(R.id.nav_blackmarket_top, fragment.arguments)
            return
        } catch (e: Exception) {
        }
        parentFragmentManager
            .commit {
                replace(R.id.container, fragment)
                addToBackStack("BLACKMARKET_TOP")
            }
    }

    /** Opens the payouts: the nav_payouts destination, or outside the graph the container, as above. */
    fun openPayouts() {
        try {
            // This destination gets no arguments; on failure the fallback builds a PayoutsFragment
            // through its no-argument constructor.
            findNavController().navigate(R.id.nav_payouts)
            return
        } catch (e: Exception) {
        }
        parentFragmentManager
            .commit {
                replace(R.id.container, PayoutsFragment::class.java.getConstructor().newInstance())
                addToBackStack("PAYOUTS")
            }
    }

    private fun showInsufficientState(binding: BlackmarketBinding,dto: BlackmarketCommonResponse) {
        // Unlike the rolling state, this one shows the top lists but hides the info block, and its
        // button opens the offerwall instead of a roll.
        pendingState = null

        binding.guidelineTop.setGuidelinePercent(0.4f)
        show(binding.blackmarketSv)
        hide(binding.progressBar)
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.isRefreshing = false
        listOf(
            binding.blackmarketTopLl,
            binding.blackmarketTopHeaderPager
        ).showAll()
        hide(binding.blackmarketInfoLl)

        binding.blackmarketCardIv.setImageResource(R.drawable.blackmarket_insufficiently_card)
        setMarkdownText(binding.blackmarketMainTitleTvText, MessageFormatter.formatInsufficientTitle())
        binding.blackmarketRollCardBtn.text = MessageFormatter.formatInsufficientButton()

        // WINNERS/LOSERS click listeners
        binding.blackmarketTopHeaderPager.setItems(dto.winners)
        val winners = dto.winners
        val losers = dto.losers
        binding.luckyTvLabel.setOnClickListener {
            showTopItems(winners, true)
        }

        binding.blackmarketTopHeaderPager.setOnClickListener {
            showTopItems(winners, true)
        }

        binding.unluckyTvLabel.setOnClickListener {
            showTopItems(losers, false)
        }


        if (cardRolled) {
            binding.blackmarketRollCardBtn.setBackgroundTint(
                ResourceHelper.getColor(R.color.blackmarket_card_insufficient_state_color)
            )
            binding.blackmarketRollCardBtn.setTextColor(
                ResourceHelper.getColor(R.color.blackmarket_card_insufficient_state_text_color)
            )
        }

        val insufficientClickListener = View.OnClickListener {
            showOfferwall()
        }
        binding.blackmarketRollCardBtn.setOnClickListener(insufficientClickListener)
        // Tapping the card explains the shortage in a toast instead of starting a roll.
        binding.blackmarketCardIv.setOnClickListener {
            // The title uses markdown bold, which a plain toast would show literally, so the
            // asterisk pairs are removed.
            val removeAsterisks = MessageFormatter.formatInsufficientTitle().replace("**", "")
            makeToast(removeAsterisks)
        }
    }

    private fun showConfirmDialog(getString: String) {
        // This fragment is given to the dialog as its callback.
        val config = RollDialogConfig(text = getString, callback = this)
        val rollCardDialogFragment = buildFragmentDialog(init = config)
        rollCardDialogFragment.show()
    }

    /**
     * Carries everything showCardRolledState needs; it is kept in pendingState so it can be
     * replayed on a rebuilt view.
     */
    data class CardRolledStateData(
        val title: Spanned,
        val imageResource: Int,
        val buttonText: String,
        val clickListener: View.OnClickListener
    )
}
