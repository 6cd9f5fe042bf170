/*
 * Adapts a list of pay system items and placeholder items for an AdapterView such as a Spinner.
 * getView builds the closed view, where the placeholder shows the selected server text;
 * getDropDownView builds the open list, where the placeholder is collapsed to nothing. Lookups by
 * pay system id scan the items in order, and both views pass each new card to banner slot configs.
 */
package app.payouts

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import help.ui.BannerConfigs
import com.codesncoins.gimpact.R
import com.ixritec.common.network.models.withdrawal.PaySystemDto
import app.account.tips.ListItem
import app.account.tips.PsItem as PaySystemItem
import app.account.tips.PlaceholderItem

class PaySystemAdapter(private val activity: Activity) : ArrayAdapter<ListItem>(activity, R.layout.paysystem_card) {
    /**
     * Text for the placeholder's closed view; null falls back to "Select server".
     */
    private var selectedServer: String? = null

    fun setSelectedServer(server: String?) {
        selectedServer = server
    }

    /**
     * Skips non pay system items and returns the first pay system with a matching id, or null if
     * none matches.
     */
    fun findPaySystemById(id: Long): PaySystemDto? = (0 until count).asSequence()
        .map { getItem(it) }
        .mapNotNull { (it as? PaySystemItem)?.paySystem }
        .firstOrNull { it.id == id }

    /**
     * Returns -1 when no item matches, the same fallback that getItemId uses.
     */
    fun findPositionById(id: Long): Int = (0 until count).firstOrNull {
        val paySystemId = (getItem(it) as? PaySystemItem)?.paySystem?.id
        paySystemId == id
    } ?: -1

    /**
     * Inflates a new paysystem_card on every call rather than reusing convertView.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutRes = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let {
            val inflater = it as LayoutInflater
            val layoutRes = R.layout.paysystem_card
            inflater.inflate(layoutRes, parent, false)
        }
        val titleView = layoutRes.findViewById<TextView>(R.id.paysystemName)
        val payoutView = layoutRes.findViewById<TextView>(R.id.paysystemValue)
        // Each list slot config is told about the parent and then given the newly made card.
        BannerConfigs.getListSlots().forEach { config ->
            config.onItemsChanged(listOf(parent))
            config.onViewCreated(activity, layoutRes, null)
        }
        getItem(position)?.let {
            if (it is PaySystemItem) {
                val paySystemDto = it.paySystem
                // Moves a bracketed part to its own line, so "Bank (USD)" becomes "Bank\n(USD)"; a
                // null title throws.
                titleView.text = paySystemDto.title!!.replace(" (", "\n(")
                // Shows the minimum payout with no decimals, rounded, so 99.6 becomes "100".
                payoutView.text = String.format("%.0f", paySystemDto.minPaymentSumInCurrency)
            }
            if (it is PlaceholderItem) {
                titleView.text = selectedServer ?: "Select server"
                payoutView.text = ""
            }
        }
        return layoutRes
    }

    /**
     * Placeholder and missing items give -1.
     */
    override fun getItemId(position: Int): Long = ((getItem(position) as? PaySystemItem)?.paySystem)?.id ?: -1

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutRes = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let {
            val inflater = it as LayoutInflater
            val layoutRes = R.layout.paysystem_card
            inflater.inflate(layoutRes, parent, false)
        }
        val titleView = layoutRes.findViewById<TextView>(R.id.paysystemName)
        val payoutView = layoutRes.findViewById<TextView>(R.id.paysystemValue)
        // The open list uses dialog slots and, unlike getView, does not call onItemsChanged.
        BannerConfigs.getDialogSlots().forEach { config ->
            config.onViewCreated(activity, layoutRes, null)
        }
        getItem(position)?.let {
            if (it is PaySystemItem) {
                val paySystemDto = it.paySystem
                titleView.text = paySystemDto.title!!.replace(" (", "\n(")
                payoutView.text = String.format("%.0f", paySystemDto.minPaymentSumInCurrency)
            }
            // In the open list the placeholder becomes a zero-height, GONE TextView, so it takes
            // no space and cannot be picked.
            if (it is PlaceholderItem) {
                val view = TextView(context)
                view.height = 0
                view.visibility = View.GONE
                return view
            }
        }
        return layoutRes
    }
}
