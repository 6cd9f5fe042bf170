/*
 * Renders a list of tip items as a vertical column of views inside a scrolling ConstraintLayout.
 * setItems checks the title rule, applies the background and calls refreshItems, which clears the
 * container and builds each item's view in list order. Each builder anchors its view to the id
 * saved in the previous item's tipIndex, and addItemView writes the new view's id back into the
 * current item, so list order decides layout. Bullet numbers are kept in the bullet items' iconRes
 * so that later bullets continue the count.
 */
package dialog.content

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.descendants
import app.network.config.WrongTipDialogConfigException
import app.session.setHighlightedText
import app.tips.TipBulletItem
import app.tips.TipButtonItem
import app.tips.TipImageItem
import app.tips.TipItem
import app.tips.TipSeparatorItem
import app.tips.TipSubtitleItem
import app.tips.TipTextItem
import app.tips.TipTitleItem
import app.util.ResourceHelper
import app.util.copyToClipboard
import app.util.dpToPx
import com.codesncoins.gimpact.R
import com.squareup.picasso.Picasso

/**
 * A ScrollView holding one ConstraintLayout, baseParent, that is emptied and refilled each time
 * the item list changes.
 */
class ItemDialogView(context: Context) : ScrollView(context) {
    /**
     * Called when the close icon in the title view is clicked; if it is null, the click does
     * nothing.
     */
    var closeViewAction: (() -> Unit)? = null
    private var dialogBackgroundColor: Int = 0

    /**
     * Items are changed while rendering: tipIndex is overwritten with view ids, and bullets get
     * iconRes set to their number.
     */
    private var items: List<TipItem> = emptyList()

    /**
     * Created once by the first refreshItems call and reused after that; every add method writes
     * into it.
     */
    private lateinit var baseParent: ConstraintLayout

    /**
     * Runs with an empty list, so only the container is created; content appears after setItems.
     */
    init {
        refreshItems()
    }


    private fun addTitle(position: Int, title: TipTitleItem) {
        val titleView = createTitle(
            context = context,
            gravity = title.titleGravity,
            closeable = title.showCloseBtn
        )
        // The title view is either a TextView or a group; in a group the first TextView descendant
        // is used, and first() throws if there is none.
        val textView = when (titleView) {
            is TextView -> titleView
            else -> (titleView as ViewGroup).descendants.first { it is TextView } as TextView
        }
        // Null when the title is a plain TextView or its group has no ImageView, so no close
        // listener is attached.
        val closeImageView =
            (titleView as? ViewGroup)?.descendants?.find { it is ImageView } as ImageView?
        closeImageView?.setOnClickListener { closeViewAction?.invoke() }
        textView.setMarkdownText(
            title.text,
            color = ResourceHelper.getColor(R.color.highlight_text_span_color),
            linkColor = ResourceHelper.getColor(R.color.highlight_text_span_color)
        )
        // Applied after the markdown text so that the style colour takes priority over the view's
        // default text colour.
        title.itemStyle.textColor?.let { textView.setTextColor(it) }
        addItemView(position, titleView)
    }

    private fun addSeparator(position: Int, separatorText: TipSeparatorItem) {
        // Throws at position 0, and also when the previous item has no tipIndex, because the
        // spacer needs a view to anchor to.
        val parentId = items.getOrNull(position - 1)?.tipIndex ?: throw WrongTipDialogConfigException(
            "Separator can't be first item!"
        )
        val separatorView = createSpacer(
            context = context,
            anchorId = parentId,
            topMargin = separatorText.separatorMarginTop,
            bottomMargin = separatorText.separatorMarginBottom
        )
        // A transparent style colour is skipped, so the spacer keeps whatever background it was
        // created with.
        separatorText.itemStyle.backgroundColor.takeIf { it != Color.TRANSPARENT }?.let { color ->
            separatorView.setBackgroundColor(color)
        }
        addItemView(position, separatorView)
    }

    private fun addText(position: Int, textItem: TipTextItem) {
        // Uses EMPTY_ID when this is the first item or the previous item has no view id; the text
        // then has no view above it to anchor to.
        val parentId = position.takeIf { it > 0 }?.let { previousIndex ->
            items[previousIndex - 1].tipIndex ?: EMPTY_ID
        } ?: EMPTY_ID
        val simpleTextView = createSimpleText(
            context = context,
            topId = parentId
        ).also {
            it.setMarkdownText(
                rawText = textItem.text,
                color = ResourceHelper.getColor(R.color.highlight_text_span_color),
                linkColor = ResourceHelper.getColor(R.color.highlight_text_span_color)
            )
            textItem.itemStyle.textColor?.let { it1 -> it.setTextColor(it1) }
        }
        addItemView(position, simpleTextView)

    }

    private fun addButton(position: Int, buttonItem: TipButtonItem) {
        val parentId = position.takeIf { it > 0 }?.let { previousIndex ->
            items[previousIndex - 1].tipIndex ?: EMPTY_ID
        } ?: EMPTY_ID
        val dialogButton = createButton(context, parentId).also {
            it.setMarkdownText(
                rawText = buttonItem.text,
                color = ResourceHelper.getColor(R.color.highlight_text_span_color),
                linkColor = ResourceHelper.getColor(R.color.highlight_text_span_color)
            )
            // Each click reads buttonItem.action at that moment; if it is null, nothing happens.
            it.setOnClickListener { buttonItem.action?.invoke() }
        }
        addItemView(position, dialogButton)
    }

    private fun addSubtitle(position: Int, subtitle: TipSubtitleItem) {
        // A subtitle needs the previous item's view id as its top anchor, so position 0 or a
        // missing id throws.
        val previousItemId = position.takeIf { it > 0 }?.let { previousIndex ->
            items[previousIndex - 1].tipIndex
                ?: throw WrongTipDialogConfigException("Subtitle can't be first item!")
        } ?: throw WrongTipDialogConfigException("Subtitle can't be first item!")

        val newStartNumber = when (val previousItem = items[position - 1]) {
            is TipBulletItem -> previousItem.iconRes?.plus(1)

            else -> 1
        }
        (items[position] as? TipBulletItem)?.let { bulletDataItem ->
            bulletDataItem.iconRes = newStartNumber ?: 1
        }

        val subtitleView = createSubtitle(
            context = context,
            topId = previousItemId
        ).also { textView ->
            textView.setMarkdownText(
                rawText = subtitle.text,
                color = ResourceHelper.getColor(R.color.highlight_text_span_color),
                linkColor = ResourceHelper.getColor(R.color.highlight_text_span_color)
            )
            subtitle.itemStyle.textColor?.let { textView.setTextColor(it) }
        }
        addItemView(position, subtitleView)
    }

    private fun addImage(position: Int, tipImageItem: TipImageItem) {
        val previousItemId = position.takeIf { it > 0 }?.let { previousIndex ->
            items[previousIndex - 1].tipIndex ?: EMPTY_ID
        } ?: EMPTY_ID

        val tipImageView = createImage(
            context = context,
            anchorId = previousItemId,
        ).also {
            // When a background resource is set, cropToPadding makes the image keep to the
            // background's padding.
            tipImageItem.itemStyle.imageBackground?.let { resource ->
                it.setBackgroundResource(resource)
                it.cropToPadding = true
            }
            // Picasso loads the URL asynchronously, so the image may appear after the layout is
            // already shown.
            Picasso.get().load(tipImageItem.imageUrl).into(it)
        }
        addItemView(position, tipImageView)
    }

    private fun addBullet(position: Int, bulletItem: TipBulletItem) {
        val previousItemId = position.takeIf { it > 0 }?.let { previousIndex ->
            items[previousIndex - 1].tipIndex
                ?: throw WrongTipDialogConfigException("Bullet can't be first item!")
        } ?: throw WrongTipDialogConfigException("Bullet can't be first item!")

        // Reads the number stored on earlier bullets, so it depends on the items before this one
        // having been rendered first.
        val currentBulletIndex = computeBulletIndex(position)
        // Remember the number so that the following bullets continue the numbering
        (items[position] as? TipBulletItem)?.let { bulletDataItem ->
            bulletDataItem.iconRes = currentBulletIndex
        }
        // The number label sits under the previous item, and the bullet text is placed after it
        // (startId).
        val iconTextView = createIconText(
            context = context,
            topId = previousItemId
        ).also {
            // For example, the third bullet in a run shows "3. ".
            it.text = "$currentBulletIndex. "
            bulletItem.itemStyle.bulletTextColor?.let { color -> it.setTextColor(color) }
        }

        val bulletView = createBullet(
            context = context,
            startId = iconTextView.id,
            topId = previousItemId
        ).also {
            it.setMarkdownText(
                rawText = bulletItem.text,
                color = ResourceHelper.getColor(R.color.highlight_text_span_color),
                linkColor = ResourceHelper.getColor(R.color.highlight_text_span_color)
            )
            bulletItem.itemStyle.textColor?.let { it1 -> it.setTextColor(it1) }
        }

        // A long click copies the URL, and returning true consumes the event.
        if (bulletItem.url != null) {
            bulletView.setOnLongClickListener {
                context.copyToClipboard(bulletItem.url)
                return@setOnLongClickListener true
            }
        }
        // The number label is added directly rather than through addItemView, so tipIndex never
        // points to it.
        baseParent.addView(iconTextView)
        val imageResources = bulletItem.images
        // With images, the bullet text is added directly and each image is chained under the one
        // before it; addItemView runs for every image, so tipIndex ends up as the last image's id
        // and the next item goes below the whole group.
        if (imageResources != null && imageResources.isNotEmpty()) {
            baseParent.addView(bulletView)
            var previousId = bulletView.id
            imageResources.forEachIndexed { index, _ ->
                val imageBulletView = createImage(
                    context = context,
                    anchorId = previousId
                ).also {
                    bulletItem.itemStyle.imageBackground?.let { resource ->
                        it.setBackgroundResource(resource)
                        it.cropToPadding = true
                    }
                    // The images list holds drawable resource ids, not URLs.
                    it.setImageResource(imageResources[index])
                }
                addItemView(position, imageBulletView)
                previousId = imageBulletView.id
            }
        } else {
            // Without images, the bullet text view itself becomes this item's anchor.
            addItemView(position, bulletView)
        }
    }

    /**
     * Follows a previous bullet's number plus one, skips back over images, and otherwise starts
     * again at 1. Example: [Title, Bullet, Bullet, Image, Bullet] gives 1, 2, and then 3 for the
     * last bullet, because the image at index 3 sends the lookup on to the bullet at index 2,
     * which holds 2.
     */
    private fun computeBulletIndex(position: Int): Int = when {
        position <= 0 -> 1
        else -> items[position - 1].let { previousItem ->
            when (previousItem) {
                is TipBulletItem -> previousItem.iconRes?.plus(1) ?: 1

                is TipImageItem -> computeBulletIndex(position - 1)
                else -> {
                    1
                }
            }
        }
    }

    /**
     * Records the view id on the item so the next item can anchor to it; position must be a valid
     * index in items.
     */
    private fun addItemView(position: Int, tipItemView: View) {
        items[position].tipIndex = tipItemView.id
        baseParent.addView(tipItemView)
    }

    private fun refreshItems() {
        // Layout params and scrollbar settings are applied again on every refresh, which does no
        // harm.
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false

        // The guard keeps later refreshes from adding a second container to the ScrollView.
        if (!::baseParent.isInitialized) {
            baseParent = ConstraintLayout(context).apply {
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                val padding = 12.dpToPx()
                setPadding(padding, padding, padding, padding)
                layoutParams = params
            }
            this.addView(baseParent)

        }
        // Old views are removed before rebuilding; the old tipIndex values on the items stay until
        // each item is rendered again in order.
        if (baseParent.childCount != 0) {
            baseParent.removeAllViews()
        }
        // Items must be rendered in index order, because each builder reads the tipIndex that the
        // item before it has just set.
        items.forEachIndexed { index, tipItem: TipItem ->
            when (tipItem) {
                is TipTitleItem -> addTitle(position = index, title = tipItem)
                is TipSeparatorItem -> addSeparator(position = index, separatorText = tipItem)
                is TipSubtitleItem -> addSubtitle(position = index, subtitle = tipItem)
                is TipTextItem -> addText(position = index, textItem = tipItem)
                is TipButtonItem -> addButton(position = index, buttonItem = tipItem)
                is TipBulletItem -> addBullet(position = index, bulletItem = tipItem)
                is TipImageItem -> addImage(position = index, tipImageItem = tipItem)
            }
        }
    }

    /**
     * The colour is set on both the ScrollView and the container, so the container covers the
     * whole area.
     */
    private fun setDialogBackgroundColor(color: Int) {
        dialogBackgroundColor = color
        setBackgroundColor(dialogBackgroundColor)
        baseParent.setBackgroundColor(dialogBackgroundColor)
    }

    fun setItems(items: List<TipItem>, backgroundColor: Int, backgroundDrawable: Drawable?) {
        // indexOfFirst returns -1 when there is no title, so a list without a title is accepted; a
        // title at index 2, or two titles, throws before any state changes.
        if (items.count { it is TipTitleItem } > 1 || items.indexOfFirst { it is TipTitleItem } > 0) {
            throw WrongTipDialogConfigException("Title  must be first and only one Title item")
        } else {
            this.items = items
        }
        // A drawable takes priority; in that case backgroundColor is ignored and
        // dialogBackgroundColor keeps its old value.
        when (backgroundDrawable) {
            null -> setDialogBackgroundColor(backgroundColor)
            else -> this.background = backgroundDrawable
        }
        // Rebuilds all views from the new list.
        refreshItems()
    }

}

/** Markdown text with its highlights in color and its links in linkColor. */
private fun TextView.setMarkdownText(rawText: String, color: Int?, linkColor: Int?) =
    setHighlightedText(this, rawText, color, null, linkColor)

/**
 * The same value as View.NO_ID; it is used as the anchor when there is no previous view id.
 */
private const val EMPTY_ID = -1
