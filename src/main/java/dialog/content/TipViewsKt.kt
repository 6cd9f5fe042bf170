/*
 * Factory functions that build the pieces of a tip layout for a ConstraintLayout parent: spacers,
 * titles, images, subtitles, bullets, buttons and plain or icon text. Each view gets a freshly
 * generated id and layout params that anchor it to another view's id, so a caller stacks views by
 * passing the previous view's id. Margins and fixed sizes are given in dp and converted with
 * ResourceHelper.dpToPx. Text sizes are in sp, and colors come from the tip dialog color
 * resources.
 */
package dialog.content

import android.content.Context
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat
import com.codesncoins.gimpact.R
import app.util.ResourceHelper

/**
 * Builds a full-width divider 2 dp high, placed below anchorId. topMargin and bottomMargin are in
 * dp, so passing 8 gives an 8 dp gap.
 */
internal fun createSpacer(
    context: Context,
    anchorId: Int,
    topMargin: Int,
    bottomMargin: Int
): View =
    View(context).apply {
        // A unique generated id lets later views name this one as their anchor.
        id = View.generateViewId()
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ResourceHelper.dpToPx(2)
        ).apply {
            setMargins(
                0,
                ResourceHelper.dpToPx(topMargin),
                0,
                ResourceHelper.dpToPx(bottomMargin)
            )
            topToBottom = anchorId
        }
        setLayoutParams(layoutParams)
    }

/**
 * With closeable, the title is a frame pinned to the parent top with 8 dp side margins. The frame
 * holds a bold all-caps 22 sp text with a 20 dp end margin and a 20 dp high close icon. Without
 * closeable, it is a single bold all-caps 24 sp text with the same constraints and the given
 * gravity.
 */
internal fun createTitle(context: Context, gravity: Int, closeable: Boolean): View =
    if (closeable) {
        FrameLayout(context).apply {
            id = View.generateViewId()
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = ConstraintSet.PARENT_ID
                marginStart = ResourceHelper.dpToPx(8)
                marginEnd = ResourceHelper.dpToPx(8)
            }
            setLayoutParams(layoutParams)

            addView(
                TextView(context).apply {
                    id = View.generateViewId()
                    this.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        this.gravity = gravity
                        marginEnd = ResourceHelper.dpToPx(20)
                    }
                    isAllCaps = true
                    setTypeface(null, android.graphics.Typeface.BOLD)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                    setTextColor(ResourceHelper.getColor(R.color.tip_dialog_title_text_color))
                },
            )

            addView(
                ImageView(context).apply {
                    id = View.generateViewId()
                    this.layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            ResourceHelper.dpToPx(20)
                        ).apply {
                            this.gravity = Gravity.END
                        }
                    scaleType = ImageView.ScaleType.FIT_END
                    // If the close drawable cannot be loaded, the image view is added with no
                    // image.
                    val image = ResourceHelper.getDrawable(R.drawable.close)
                    if (image != null) {
                        DrawableCompat.setTint(
                            image,
                            ResourceHelper.getColor(R.color.tip_dialog_close_ic_color)
                        )
                        setImageDrawable(image)
                    }
                },
            )
        }
    } else {
        TextView(context).apply {
            id = View.generateViewId()
            this.gravity = gravity
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = ConstraintSet.PARENT_ID
                marginStart = ResourceHelper.dpToPx(8)
                marginEnd = ResourceHelper.dpToPx(8)
            }
            isAllCaps = true
            setTypeface(null, android.graphics.Typeface.BOLD)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            setTextColor(ResourceHelper.getColor(R.color.tip_dialog_title_text_color))
        }
    }

/**
 * A width of 0 with start and end constraints makes the image span from the anchor's start edge to
 * the parent's end, 8 dp below the anchor. adjustViewBounds lets the wrap-content height follow
 * the drawable's aspect ratio.
 */
internal fun createImage(context: Context, anchorId: Int): ImageView =
    ImageView(context).apply {
        id = View.generateViewId()
        val layoutParams = ConstraintLayout.LayoutParams(
            0,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                0,
                ResourceHelper.dpToPx(8),
                0,
                0
            )
            endToEnd = ConstraintSet.PARENT_ID
            this.startToStart = anchorId
            topToBottom = anchorId
        }
        setLayoutParams(layoutParams)
        adjustViewBounds = true
    }

/**
 * Places a bold 18 sp subtitle 22 dp below topId, aligned to the parent start and spanning the
 * full width.
 */
internal fun createSubtitle(context: Context, topId: Int): TextView =
    TextView(context).apply {
        id = View.generateViewId()
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                0,
                ResourceHelper.dpToPx(22), 0, 0
            )
            this.startToStart = ConstraintSet.PARENT_ID
            this.topToBottom = topId
        }
        setLayoutParams(layoutParams)
        setTypeface(null, android.graphics.Typeface.BOLD)
        setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            18f
        )
        setTextColor(ResourceHelper.getColor(R.color.tip_dialog_subtitle_text_color))
    }

/**
 * The bullet text fills the space between the end of the startId view and the parent's end. It has
 * 16 dp start and top margins and sits below topId.
 */
internal fun createBullet(context: Context, startId: Int, topId: Int): TextView =
    TextView(context).apply {
        id = View.generateViewId()
        val layoutParams = ConstraintLayout.LayoutParams(
            0,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                ResourceHelper.dpToPx(16),
                ResourceHelper.dpToPx(16),
                0,
                0
            )
            this.endToEnd = ConstraintSet.PARENT_ID
            this.startToEnd = startId
            this.topToBottom = topId
        }
        setLayoutParams(layoutParams)
        setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            18f
        )
        setTextColor(ResourceHelper.getColor(R.color.tip_dialog_bullet_text_color))
    }

/**
 * The button is built with a ContextThemeWrapper around styleRes, so the style's theme values
 * apply to it. The default topId of -1 means no view above, so the button attaches to the parent
 * top. It spans the parent width with a 16 dp start margin and no end margin.
 */
fun createButton(
    context: Context,
    topId: Int = -1,
    styleRes: Int = R.style.AuthFaqButtonStyle
): AppCompatButton =
    AppCompatButton(
        ContextThemeWrapper(context, styleRes),
        null,
        styleRes
    ).apply {
        id = View.generateViewId()
        val layoutParams = ConstraintLayout.LayoutParams(
            0,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                ResourceHelper.dpToPx(16),
                ResourceHelper.dpToPx(16),
                0,
                0
            )
            this.endToEnd = ConstraintSet.PARENT_ID
            this.startToStart = ConstraintSet.PARENT_ID
            // Without a view above, attach to the parent instead
            if (topId == -1) {
                this.topToTop = ConstraintSet.PARENT_ID
            } else {
                this.topToBottom = topId
            }
        }
        setLayoutParams(layoutParams)
        val padding = ResourceHelper.dpToPx(16)
        // Setting padding after construction replaces any padding the style supplied, giving 16 dp
        // on every side.
        setPadding(padding, padding, padding, padding)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }

/**
 * Builds plain 18 sp text spanning the parent width with 16 dp start and top margins. As in
 * createButton, a topId of -1 pins it to the parent top instead of below another view.
 */
internal fun createSimpleText(context: Context, topId: Int): TextView =
    TextView(context).apply {
        id = View.generateViewId()
        val layoutParams = ConstraintLayout.LayoutParams(
            0,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                ResourceHelper.dpToPx(16),
                ResourceHelper.dpToPx(16),
                0,
                0
            )
            this.endToEnd = ConstraintSet.PARENT_ID
            this.startToStart = ConstraintSet.PARENT_ID
            if (topId == -1) {
                this.topToTop = ConstraintSet.PARENT_ID
            } else {
                this.topToBottom = topId
            }
        }
        setLayoutParams(layoutParams)
        setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            18f
        )
        setTextColor(ResourceHelper.getColor(R.color.tip_dialog_simple_text_color))
    }

/**
 * Builds a fixed 32 × 32 dp bold 16 sp text box at the parent start, 16 dp below topId, with its
 * text centered horizontally. Its generated id can serve as another view's start anchor.
 */
internal fun createIconText(context: Context, topId: Int): TextView =
    TextView(context).apply {
        id = View.generateViewId()
        val layoutParams = ConstraintLayout.LayoutParams(
            ResourceHelper.dpToPx(32),
            ResourceHelper.dpToPx(32)
        ).apply {
            setMargins(
                0,
                ResourceHelper.dpToPx(16),
                0,
                0
            )
            this.startToStart = ConstraintSet.PARENT_ID
            this.topToBottom = topId
        }
        this.gravity = Gravity.CENTER_HORIZONTAL
        setLayoutParams(layoutParams)
        setTypeface(null, android.graphics.Typeface.BOLD)
        setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            16f
        )
        setTextColor(ResourceHelper.getColor(R.color.tip_dialog_bullet_text_color))
    }
