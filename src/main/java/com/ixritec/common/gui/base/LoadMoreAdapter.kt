/*
 * A RecyclerView adapter base that shows either one full-list state view (progress, connection
 * failed or empty) or the item rows plus an optional load-more footer. Scrolling calls
 * checkLoadMore, which calls the listener when the last visible row nears the end and no load is
 * running. Loading stays flagged until the caller calls setLoadingMore(false). markLoadFailed and
 * retry switch the footer between retry button and spinner. View type 42 marks the footer and the
 * State codes mark state views; subclasses supply item types, holders and binding.
 */
package com.ixritec.common.gui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.AppConfigStore
import app.payouts.ui.ProgressItem
import app.ui.setTint
import app.util.getColor
import com.codesncoins.gimpact.R

/**
 * M is the row type and VH the subclass's item holder; the adapter itself works on plain
 * ViewHolders because footer and state holders differ, and casts to VH only when binding items.
 */
abstract class LoadMoreAdapter<M, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The rows, also read and replaced by subclasses; getItems/setItems give the same list. */
    protected var items: ArrayList<M> = ArrayList<M>()
        @JvmName("itemList") get
        @JvmName("itemList") set
    private var recyclerView: RecyclerView? = null
    private var loadMoreListener: LoadMoreListener? = null
    private var footerEnabled = false
    /**
     * Decides whether a bound footer shows the retry button or the spinner.
     */
    private var loadFailed = false
    /**
     * Set true when the listener fires and cleared only through setLoadingMore, so scrolling
     * cannot request a second page meanwhile.
     */
    private var loadingMore = false
    /** Assigning it refreshes the list, as setState does. */
    var state: State = State.ITEMS
        @JvmName("adapterState") get
        @JvmName("adapterState") set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var finished = false
    /**
     * Applied to each newly inflated footer view.
     */
    private var progressVisibility = 0

    protected abstract fun getItemType(position: Int): Int

    protected abstract fun onCreateItemViewHolder(parent: ViewGroup, position: Int): VH

    protected abstract fun onBindItemViewHolder(viewHolder: VH, position: Int)

    fun getItems(): ArrayList<M> {
        return items
    }

    /**
     * The footer sits at index items.size, so rebinding it there swaps the retry button back to
     * the spinner.
     */
    fun retry() {
        loadFailed = false
        if (footerEnabled) {
            notifyItemChanged(items.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder

        // Outside ITEMS the view type passed in is the state's code, so the state layout is
        // inflated instead of an item or footer.
        if (state != State.ITEMS) {
            viewHolder = createStateViewHolder(parent, state)
        } else if (position == 42) {
            // 42 is the view type of the load-more footer
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.progressbar_item, parent, false)
            view.visibility = progressVisibility
            viewHolder = ProgressItem(view)
            (viewHolder as ProgressItem).retryView.setOnClickListener {
                retry()
                checkLoadMore()
            }
        } else {
            viewHolder = onCreateItemViewHolder(parent, position)
        }

        return viewHolder
    }

    fun setItems(items: ArrayList<M>) {
        this.items = items
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only vertical movement triggers the check; horizontal scrolling is ignored.
                if (Math.abs(dy) > 0) {
                    this@LoadMoreAdapter.checkLoadMore()
                }
            }
        })
    }

    override fun getItemViewType(position: Int): Int {
        // With 10 items and the footer not finished, position 10 gives 42 and positions 0 to 9 go
        // to getItemType; an item type of 42 would be treated as the footer when binding.
        return if (state != State.ITEMS) state.code else if (position == items.size && !finished) 42 else getItemType(
            position
        )
    }

    fun getItem(position: Int): M {
        return items[position]
    }

    fun setLoadingMore(b: Boolean) {
        loadingMore = b
    }

    override fun getItemCount(): Int {
        // A non-ITEMS state always shows exactly one row; otherwise the footer adds one row after
        // the items.
        return if (state != State.ITEMS) 1 else this.items.size + if (this.footerEnabled) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (state != State.ITEMS) {
            if (holder is ItemViewHolder) {
                if(holder.itemView.findViewById<TextView>(R.id.info_tv)!=null) {
                    val icon = holder.itemView.findViewById<ImageView>(R.id.info_iv)
                    val textView = holder.itemView.findViewById<TextView>(R.id.info_tv)
                    // premiumOverride true gives black icon and text, anything else gives white.
                    val isWhiteApp = AppConfigStore.premiumOverride == true
                    val color = if (isWhiteApp) {
                        R.color.black
                    } else {
                        R.color.white
                    }
                    icon.setTint(color)
                    textView.setTextColor(getColor(color))
                }
            }
            return
        }

        if (getItemViewType(position) == 42) {
            if (!loadFailed) {
                (holder as ProgressItem).showLoading()
            } else {
                (holder as ProgressItem).showRetry()
            }
        } else {
            onBindItemViewHolder(holder as VH, position)
        }
    }

    fun addItem(`object`: M) {
        val size = this.items.size
        // Inserting at the current size appends, so the inserted position equals the old size.
        this.items.add(size, `object`)
        this.notifyItemInserted(size)
    }

    fun setFooterEnabled(enabled: Boolean) {
        // Notifying only on a real change keeps repeated calls from inserting or removing the
        // footer row twice.
        val changed = this.footerEnabled != enabled
        this.footerEnabled = enabled
        if (!changed) return

        if (!this.footerEnabled) {
            this.notifyItemRemoved(this.items.size)
        } else {
            this.notifyItemInserted(this.items.size)
        }

    }

    fun clearItems() {
        this.items.clear()
        this.notifyDataSetChanged()
    }

    fun checkLoadMore() {
        val layoutManager = this.recyclerView!!.layoutManager
        if (layoutManager !is LinearLayoutManager) return

        // With 20 items and the footer, the count is 21, so the listener fires once position 19
        // becomes visible; recyclerView is read with !!, so calling this before attachment throws.
        if ((layoutManager.findLastVisibleItemPosition() >= this.getItemCount() - 2 &&
                    this.footerEnabled) && !loadingMore
        ) {
            val listener = this.loadMoreListener
            if (listener != null) {
                this.loadingMore = true
                listener.onLoadMore()
            }
        }
    }

    fun setLoadMoreListener(loadMoreListener: LoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
    }

    fun addItems(data: List<M>) {
        val pos = this.items.size
        this.items.addAll(data)
        // The new rows occupy positions pos to pos + data.size - 1, ahead of the footer.
        this.notifyItemRangeInserted(pos, data.size)
    }

    override fun getItemId(position: Int): Long {
        // Ids follow positions, so a row's id changes whenever rows are inserted before it.
        return position.toLong()
    }

    fun markLoadFailed() {
        loadFailed = true
        if (footerEnabled) {
            notifyItemChanged(items.size)
        }
    }

    private fun createStateViewHolder(parent: ViewGroup, state: State): ItemViewHolder {
        var layoutId: Int
        layoutId = when (state) {
            State.CONNECTION_FAILED -> R.layout.connection_failed_layout
            State.PROGRESS -> R.layout.progress_view_layout
            State.EMPTY_VIEW -> R.layout.empty_layout
            else -> R.layout.connection_failed_layout
        }
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
    }

    fun setState(adapterState: State) {
        this.state = adapterState
    }

    fun getState(): State {
        return this.state
    }

    fun getDataSize(): Int {
        return this.items.size
    }

    interface LoadMoreListener {
        fun onLoadMore()
    }

    enum class State private constructor(val code: Int) {
        /**
         * The codes differ from each other and from the footer's 42, so every view type maps to
         * one kind of holder.
         */
        PROGRESS(43), CONNECTION_FAILED(40), EMPTY_VIEW(41), ITEMS(0);

    }

    companion object {}

    init {
        // This goes through the state setter, so it also calls notifyDataSetChanged.
        state = State.ITEMS
    }
}
