/*
 * Shows a fixed list of black-market top items in one of two panels. newInstance puts the list and
 * a panel flag into the arguments, onCreate reads them into fields, and initViews turns off
 * refresh and loading and fills only the chosen panel. onCreate must run before initViews because
 * top is lateinit.
 */
package app.dalnodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BlackmarketTopBinding
import app.ui.hide
import app.ui.show
import app.util.ResourceHelper
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.ViewBindingFragment
import com.ixritec.common.network.models.blackmarket.BlackmarketTopItemDto
import android.view.View

class BlackmarketTopFragment : ViewBindingFragment<BlackmarketTopBinding>(
    R.layout.blackmarket_top,
    ResourceHelper.getString(R.string.main_menu_blackmarket_title)
) {
    /**
     * Set only in onCreate from the "TOP" argument; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var top: List<BlackmarketTopItemDto>
    /**
     * True shows luckyContainer and false shows unluckyContainer; the flag is also passed on to
     * setItems.
     */
    private var firstPanelActive: Boolean = true

    override fun BlackmarketTopBinding.initViews(view: View, savedInstanceState: Bundle?) {
        // The items arrive complete in the arguments, so pull-to-refresh and the progress bar stay
        // off.
        refreshLayout.isEnabled = false
        refreshLayout.isRefreshing = false
        hide(progressBar)
        show(stateContainer)
        show(scrollView)

        if (firstPanelActive) {
            hide(unluckyContainer)
            show(luckyContainer)
            luckyTop.setItems(top, firstPanelActive)
        } else {
            hide(luckyContainer)
            show(unluckyContainer)
            unluckyTop.setItems(top, firstPanelActive)
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BlackmarketTopBinding =
        BlackmarketTopBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance is kept across configuration changes, so the list is read from the
        // arguments once.
        retainInstance = true
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        top = requireArguments().getSerializable("TOP") as List<BlackmarketTopItemDto>
        // getBoolean returns false when "WINNERS" is absent, which selects the unlucky panel.
        firstPanelActive = requireArguments().getBoolean("WINNERS")
    }

    companion object {
        fun newInstance(top: List<BlackmarketTopItemDto>, firstPanelActive: Boolean): BlackmarketTopFragment {
            return BlackmarketTopFragment::class.java.getConstructor().newInstance().apply {
                // A copy is stored, so later changes to the caller's list do not affect the shown
                // items; the navigation graph's destination gets the same arguments.
                arguments = Bundle().apply {
                    // ArrayList is Serializable, as putSerializable requires, and onCreate casts
                    // it back to List.
                    putSerializable("TOP", ArrayList(top))
                    putBoolean("WINNERS", firstPanelActive)
                }
            }
        }
    }
}
