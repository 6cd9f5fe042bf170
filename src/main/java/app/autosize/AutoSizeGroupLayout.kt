package app.autosize

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.core.view.children
import androidx.core.widget.TextViewCompat

open class AutoSizeGroupLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val batchGroups: MutableMap<Int, MutableSet<Int>> = HashMap()
    private val watchedViews: MutableSet<BatchTextView> = HashSet()

    override fun onFinishInflate() {
        super.onFinishInflate()
        rebuildBatches()
        applyGroupAutoSize()

        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                rebuildBatches()
            }

            override fun onChildViewRemoved(parent: View, child: View) {
                rebuildBatches()
            }
        })

    }

    /**
     * Rekurencyjnie przechodzi po drzewie widoku i grupuje TextView według batchingNumber.
     */
    private fun rebuildBatches() {
        batchGroups.clear()

        collectBatchViews(children)

        // A watcher is added only to views that do not have one yet, so one text change runs
        // applyGroupAutoSize once regardless of how many rebuilds happened.
        batchGroups.values.forEach { batchIds ->
            batchIds.mapNotNull { findBatchTextViewByInternalId(it) }.forEach { tv->
                if (!watchedViews.add(tv)) return@forEach
                tv.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        applyGroupAutoSize()
                    }
                })
            }
        }
    }

    /**
     * Zbiera widoki z batchingiem, schodząc do niepustych grup tylko wtedy,
     * gdy na danym poziomie jest cokolwiek do zebrania.
     */
    private fun collectBatchViews(views: Sequence<View>) {
        // Views are visited only when this level holds a batched view or a non-empty group; a
        // level with neither is skipped without recursion.
        if (views.any { it is BatchTextView && it.hasBatching || it is ViewGroup && it.childCount > 0 }) {
            views.forEach { view ->
                if (view is BatchTextView && view.hasBatching) {
                    addToBatch(view)
                } else if (view is ViewGroup && view.childCount > 0) {
                    collectBatchViews(view.children)
                }
            }
        }
    }

    /**
     * Aplikuje AutoSize dla każdej grupy TextView o tym samym batchingNumber
     * na podstawie najmniejszego rozmiaru czcionki.
     */
    private fun applyGroupAutoSize() {
        batchGroups.values.forEach { ids ->
            val batches = ids.mapNotNull(::findBatchTextViewByInternalId)

            // Groups where no id resolves to a view, for example after every member of the group
            // was removed from the tree, are skipped.
            if (batches.isEmpty()) return@forEach

            // Sizes are applied only after the next layout pass, when the reset below has let each
            // view autosize again; the listener removes itself so it fires once per call.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val smallestTextSize = batches.minBy { it.textSize }.textSize
                    batches.forEach { applySingleSize(it, smallestTextSize) }
                }
            })

            // Restores each view's default autosize first so its textSize reflects the current
            // text, not the preset size forced by a previous call.
            batches.forEach{ tv->
                tv.resetAutosizeConfig()
                invalidate()
            }

        }
    }

    /**
     * Rekurencyjna metoda wyszukiwania TextView po jego internalId.
     */
    private fun findBatchTextViewByInternalId(internalIdToSearch: Int, views: Sequence<View> = children): BatchTextView? {
        // Direct children are matched first; nested groups are searched depth-first only when no
        // direct child matches, and the first match wins.
        val result = views.firstOrNull { child ->
            child is BatchTextView && child.internalId == internalIdToSearch
        } as BatchTextView?

        if (result == null) {
            views.filter { it is ViewGroup && it.childCount > 0 }.forEach { viewGroup ->
                val childrenSeq = (viewGroup as ViewGroup).children
                findBatchTextViewByInternalId(internalIdToSearch, childrenSeq)?.let {
                    return it
                }
            }
        }

        return result
    }

    /**
     * Dodaje TextView do odpowiedniego batcha.
     */
    private fun addToBatch(textView: BatchTextView) {
        val batch = textView.batchingNumber
        // Groups are keyed by batchingNumber and hold internalIds, not views, so members are
        // looked up again in the current tree on every use.
        val group = batchGroups[batch] ?: HashSet()
        group.add(textView.internalId)
        batchGroups[batch] = group
    }

    /**
     * Ustawia pojedynczy rozmiar czcionki dla danego widoku.
     */
    private fun applySingleSize(
        textView: BatchTextView,
        textSize: Float
    ) {
        // With non-empty preset sizes the setter ignores the -1 fields, so every member is limited
        // to the one size; 15.7 px truncates to 15.
        textView.autosizeConfig = BatchTextView.AutoSizeConfig(
            minTextSize = -1,
            maxTextSize = -1,
            textType = TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM,
            stepGranularity = -1,
            textAvailableSizes = intArrayOf(textSize.toInt())
        )
    }
}
