/*
 * Shows transactions as cards, choosing a simple layout for entries without goals and a multi-step
 * layout for entries with goals. Each bind fills in the title, payout, status colours and image.
 * Multi-step cards also get a goal count, a progress square and an expandable goal list. Which
 * cards are expanded is kept in a set of transaction ids, so it follows the data rather than
 * recycled holders. Tapping a card toggles that id, updates visibility and the arrow, and rebuilds
 * the goal rows.
 */
package app.offers.search

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.config.AdsConfig
import app.norravia.ServiceLocator
import app.norravia.SpacingHelper
import app.norravia.ThemeObject
import com.codesncoins.gimpact.R.color as ResourceIdsPrimary
import com.codesncoins.gimpact.R.id as ViewIds
import app.transactions.Transaction

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.sysalin.ui.components.squareprogressbar.SquareProgressView

import java.math.BigDecimal

/**
 * Both colour lookups in binding use config.themeKey.
 */
class TransactionAdapter(private var dataSource: ArrayList<Transaction>, private val theme: ThemeObject, private val config: AdsConfig) :
    RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {
    /**
     * Holds the ids of expanded cards, and is read on every bind to restore expansion after views
     * are recycled.
     */
    private val selectedIds = mutableSetOf<String>()

    // Keeps the enclosing lists from taking over touches meant for the details scroll view.
    private fun handleScrollTouch(scroll: ScrollView, view: View, event: MotionEvent): Boolean {
        // Asks the view three levels up not to intercept, then returns false so the scroll view
        // still handles the event itself.
        view.parent.parent.parent.requestDisallowInterceptTouchEvent(true)
        scroll.performClick()
        return false
    }

    class TransactionViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(ViewIds.title)
        val transactionId: TextView = v.findViewById(ViewIds.transactionId)
        val status: TextView = v.findViewById(ViewIds.status)
        val payout: TextView = v.findViewById(ViewIds.payout)
        /**
         * These views are nullable because the inflated layout may not contain them, and every use
         * goes through ?. so a missing view is skipped.
         */
        val progress: SquareProgressView? = v.findViewById(ViewIds.progress)
        val amount: TextView? = v.findViewById(ViewIds.amount)
        val icon: ImageView = v.findViewById(ViewIds.transactionImage)
        val details: LinearLayout? = v.findViewById(ViewIds.details)
        val count: TextView? = v.findViewById(ViewIds.count)
        val scroll: ScrollView? = v.findViewById(ViewIds.scroll)
        /**
         * Set to the transaction id on each bind.
         */
        var boundId: String = ""
        init {
            progress?.setWidthInDp(3)
            progress?.setColor(ContextCompat.getColor(v.context, ResourceIdsPrimary.norravia_accent))
            progress?.setRoundedCorners(true, 8f)
        }
    }

    /**
     * Rebuilds the goal rows from scratch each time, because a recycled holder may still carry
     * rows from another transaction; when not visible the container is just left empty.
     */
    private fun renderDetails(holder: TransactionViewHolder, data: Transaction, visible: Boolean) {
        holder.details?.removeAllViews()
        if (visible) {
            for (index in 0..<data.goals.size) {
                val layoutItem =
                    LayoutInflater.from(holder.itemView.context).inflate(theme.transactionStyles.requirementItemLayout, null)
                val transactionName = layoutItem.findViewById<TextView>(ViewIds.goalName)
                // Caps a goal name at half the row width, read from the last measure, or at half the
                // screen width before the row is first laid out.
                transactionName.maxWidth =
                    (0.5 * (holder.itemView.measuredWidth.takeIf { it > 0 }
                        ?: holder.itemView.resources.displayMetrics.widthPixels)).toInt()
                val transactionStatus = layoutItem.findViewById<ImageView>(ViewIds.goalStatus)
                val transactionPayout = layoutItem.findViewById<TextView>(ViewIds.goalPayout)
                transactionName.text = data.goals[index].name
                transactionPayout.text = data.goals[index].payout
                // A goal with status "credited" gets the checked circle, and any other status gets
                // the unchecked one.
                val drawable =
                    if (data.goals[index].status.contentEquals("credited")) theme.transactionStyles
                        .requirementCircleChecked else
                        theme.transactionStyles.requirementCircleUnchecked

//                        request manager glide
                Glide.with(holder.itemView.context).load(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        drawable
                    )
                ).into(transactionStatus)

                // Hides the divider only under the final goal, so with 3 goals only index 2 loses
                // it.
                if (index == data.goals.size - 1) {
                    layoutItem.findViewById<ImageView>(ViewIds.goalDivider).visibility =
                        View.GONE
                }

                holder.details?.addView(layoutItem)
            }
        }
    }

    /**
     * Applies a known expanded state without touching selectedIds, so binding can restore what the
     * set says.
     */
    private fun updateExpandState(holder: TransactionViewHolder, visible: Boolean) {
        holder.details?.visibility = if (visible) View.VISIBLE else View.GONE
        holder.scroll?.visibility = if (visible) View.VISIBLE else View.GONE
        val drawable = if (visible) theme.transactionStyles.arrowUpDrawable else
            theme.transactionStyles.arrowDownDrawable
        holder.amount?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(holder.itemView.context, drawable),
            null
        )
    }

    /**
     * Flips the state stored for this card's id: a card not in selectedIds opens and is added, and
     * an open card closes and is removed. The position is the one captured when the click listener
     * was set at bind time.
     */
    private fun toggleExpanded(position: Int, holder: TransactionViewHolder, view: View) {
        val visible = !selectedIds.contains(dataSource[position].id)
        holder.details?.visibility = if (visible) View.VISIBLE else View.GONE
        holder.scroll?.visibility = if (visible) View.VISIBLE else View.GONE
        val drawable = if (visible)
            theme.transactionStyles.arrowUpDrawable else
            theme.transactionStyles.arrowDownDrawable
        holder.amount?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(holder.itemView.context, drawable),
            null
        )
        // Installed each time the card is toggled, so the scroll view keeps its touches from the
        // enclosing lists.
        holder.scroll?.setOnTouchListener { touchedView, touchEvent ->
            if (holder.scroll != null) {
                handleScrollTouch(holder.scroll, touchedView, touchEvent)
            } else {
                false
            }
        }
        if (visible) {
            selectedIds.add(dataSource[position].id)
        } else {
            selectedIds.remove(dataSource[position].id)
        }

        // Rendering comes after the set is updated, and rows are only built when the card is
        // opening.
        renderDetails(holder, dataSource[position], visible)
    }

    /**
     * Swaps in the new list, which holds the old one plus a page, and reports the rows added after
     * the old count captured beforehand.
     */
    fun setDataSource(data: ArrayList<Transaction>) {
        val oldSize = dataSource.size
        dataSource = data
        notifyItemRangeInserted(oldSize, dataSource.size - oldSize)
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 means the transaction has no goals and gets the simple card. Type 1 means it has
        // one or more goals and gets the multi-step card.
        return if (dataSource[position].goals.size == 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        return TransactionViewHolder(
            parent.inflateChild(
                if (viewType == 0) theme.transactionStyles.simpleCardLayout
                else theme.transactionStyles.multiStepCardLayout,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        SpacingHelper.setText(dataSource[position].name, holder.title)
        // The payout reads as the reward, passed through BigDecimal from its string form, followed
        // by the currency code.
        holder.payout.text = "${BigDecimal(dataSource[position]
            .reward.toString())} ${dataSource[position].currency}"
        holder.status.text = dataSource[position].status.toString()
        holder.status.typeface = ResourcesCompat.getFont(holder.itemView.context,
            theme.transactionStyles.statusFontFamily)
        // Colour maps are keyed first by theme key, then by status. The !! throws if either map or
        // the status entry is missing.
        val background = ServiceLocator.backgroundColors[config.themeKey]
        val textColor =
            ServiceLocator.textColors[config.themeKey]
        holder.status.background = ContextCompat.getDrawable(
            holder.itemView.context,
            background?.get(dataSource[position].status)!!
        )
        holder.status.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                textColor?.get(dataSource[position].status)!!
            ))
        holder.boundId = dataSource[position].id
        holder.transactionId.text = "${dataSource[position].id}"
        // Loads the transaction image with full disk caching, a 300 ms cross-fade, and the theme
        // placeholder shown while it loads.
        Glide.with(holder.itemView.context)
            .load(dataSource[position].image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(
                DrawableTransitionOptions.withCrossFade(300)
            )
            .placeholder(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    theme.placeholderDrawable
                )
            )
            .into(holder.icon)
        // Rows with goals show progress and can be expanded to list them.
        if (holder.itemViewType == 1) {
            holder.amount?.visibility = View.VISIBLE
            // Counts goals whose status is anything but "clicked". With 4 goals where 1 is
            // clicked, the count is 3, the text is "3/4", and progress is floor(75.0) = 75. With 3
            // goals and 2 counted, it is floor(66.67) = 66.
            val count = dataSource[position].goals.count {
                !it.status.contentEquals("clicked")
            }
            holder.count?.text = "$count/${
                dataSource[position].goals.size
            }"
            val progress = Math.floor(
                (count.toDouble() / dataSource[position]
                    .goals.size.toDouble()) * 100
            )
            holder.progress?.setProgress(progress)

            // Restores the expansion state from selectedIds, so a rebound card opens or closes to
            // match its id.
            val isDetailsVisible = selectedIds.contains(dataSource[position].id)
            renderDetails(holder, dataSource[position], isDetailsVisible)
            updateExpandState(holder, isDetailsVisible)
            // The listener captures this bind's position and holder, and it is replaced on each
            // bind.
            holder.itemView.setOnClickListener {
                toggleExpanded(
                    position,
                    holder,
                    it
                )
            }
        }
    }
}
