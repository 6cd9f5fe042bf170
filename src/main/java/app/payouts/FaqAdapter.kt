/*
 * Shows FAQ content in a RecyclerView with three row kinds: bold text rows that run an action,
 * expandable question and answer rows, and image rows. getItemViewType maps each item class to 0,
 * 1 or 2, createItemView builds the matching view for that number, and FaqViewHolder looks up its
 * child views once and fills them in bind. A click on an expandable row flips its isExpanded flag
 * and rebinds that position, so the expanded state lives in the item objects of the shared list.
 * addItem appends image items to that same list.
 */
package app.payouts

import android.graphics.Typeface
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import help.ui.EmptyHolder
import com.codesncoins.gimpact.R
import app.util.ResourceHelper
import app.session.setMarkdownText
import app.session.setHighlightedText
import app.ui.model.FaqActionItem
import app.ui.model.FaqExpandedItem
import app.ui.model.FaqImageItem
import app.ui.model.FaqItem
import app.ui.updateVisibility

class FaqAdapter(private val items: MutableList<FaqItem>) : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    /**
     * Action rows run their listener; expandable rows flip isExpanded, and notifyItemChanged makes
     * the RecyclerView call bind again for that position, which shows or hides the answer and
     * swaps the plus and minus icon. Image rows ignore clicks.
     */
    private fun onItemClick(item: FaqItem, position: Int, view: View?) {
        when (item) {
            is FaqActionItem -> item.actionListener.invoke()
            is FaqExpandedItem -> {
                val previous = item.isExpanded
                item.isExpanded = !previous
                notifyItemChanged(position)
            }

            else -> {}
        }
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // The listener is set again on every bind, so a recycled row always acts on the item it
        // currently shows.
        holder.itemView.setOnClickListener { onItemClick(item, position, it) }
    }

    /**
     * The when has no else branch, so FaqItem has exactly these three subtypes; the numbers must
     * match the cases in createItemView.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is FaqActionItem -> 0
        is FaqExpandedItem -> 1
        is FaqImageItem -> 2
    }

    override fun getItemCount(): Int = items.size

    /**
     * Appends an image row at the end of the shared list; resId becomes the image that bind shows.
     */
    fun addItem(resId: Int, marginsData: EmptyHolder?) {
        items.add(FaqImageItem(resId, marginsData))
    }

    /**
     * Type 0 gives a themed TextView built in code, type 1 inflates item_faq, and any other value
     * gives a plain ImageView.
     */
    private fun createItemView(parent: ViewGroup, itemType: Int): View = when (itemType) {
        0 -> TextView(ContextThemeWrapper(parent.context, R.style.TextViewHelpLinks)).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
            // The same 9 dp value, converted to pixels, pads all four sides.
            ResourceHelper.dpToPx(9).let { setPadding(it, it, it, it) }
            setTextSize(COMPLEX_UNIT_SP, 12f)
            setTypeface(null, Typeface.BOLD)
        }

        1 -> LayoutInflater.from(parent.context)
            .inflate(R.layout.item_faq, parent, false)

        else -> ImageView(parent.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder =
        FaqViewHolder(createItemView(parent, viewType))

    /**
     * The lookups run once per holder; rows built in code do not contain these ids, so on action
     * and image rows the fields stay null, and every use is null-checked.
     */
    inner class FaqViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView? = itemView.findViewById(R.id.item_title)
        private val yearView: TextView? = itemView.findViewById(R.id.sub_item_year)
        private val subItemView: View? = itemView.findViewById(R.id.sub_item)
        private val collapseIcon: ImageView? = itemView.findViewById(R.id.btnCollapse)

        fun bind(item: FaqItem) {
            when (item) {
                is FaqActionItem -> {
                    (itemView as? TextView)?.setText(item.title)
                }

                is FaqExpandedItem -> {
                    val expanded = item.isExpanded
                    // The answer view is visible only while the item is expanded.
                    subItemView?.updateVisibility(expanded)
                    titleView?.let { setMarkdownText(it, item.title) }
                    yearView?.let {
                        setHighlightedText(it, item.answer, foregroundColor = null,
                        linkColor = ResourceHelper.getColor(R.color.support_faq_link_span_color))
                    }

                    // A plus icon marks a collapsed row and a minus icon an expanded one.
                    if (!expanded) {
                        collapseIcon?.setImageDrawable(ResourceHelper.getDrawable(R.drawable.ic_faq_plus))
                    } else if (expanded) {
                        collapseIcon?.setImageDrawable(ResourceHelper.getDrawable(R.drawable.ic_faq_minus))
                    }
                }

                is FaqImageItem -> {
                    // The cast holds because image items get view type 2, which createItemView
                    // turns into an ImageView.
                    itemView.apply {
                        this as ImageView
                        setImageResource(item.imageId)
                        adjustViewBounds = true
                        scaleType = ImageView.ScaleType.FIT_END
                        // New layout params on each bind fill the width and wrap the height; with
                        // adjustViewBounds the height follows the image's aspect ratio.
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                            // margins are read but not applied
                            .also { item.marginsData }
                            .let {
                                layoutParams = it
                            }
                    }
                }
            }
        }
    }
}
