/*
 * Shows a dialog that hosts an ItemDialogView filled with tip items, and builds bullet items from
 * a string array resource. showItemsDialog creates the dialog, sizes its window, shows it, and
 * then wires the view's close action and items. buildBulletItems pairs each string with drawables
 * it finds by building resource names from a template and the item's one-based position.
 */
package dialog.content

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Window
import com.codesncoins.gimpact.R
import app.tips.TipBulletItem
import app.tips.TipItem
import app.tips.TipItemStyle
import app.util.ResourceHelper

fun Context.showItemsDialog(
    items: List<TipItem>,
    backgroundColor: Int = ResourceHelper.getColor(R.color.account_tip_background_color),
    icon: Drawable? = null
) {
    val view = ItemDialogView(this)
    val dialog = Dialog(this)
    // If the dialog has no window, the function returns and nothing is shown.
    val window = dialog.window ?: return
    // The no-title feature must be requested before setContentView; Android rejects feature
    // requests once content has been added.
    window.requestFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(view)
    // The window is sized after the content is set, to 90% of the screen in each direction; for
    // example, a 1080 px wide screen gives a 972 px wide dialog.
    window.setLayout(
        (resources.displayMetrics.widthPixels * 0.9).toInt(),
        (resources.displayMetrics.heightPixels * 0.90).toInt()
    )
    dialog.show()
    view.closeViewAction = { dialog.dismiss() }
    view.setItems(items, backgroundColor, icon)
}

/**
 * For the second string (i = 1) with template "tip", this looks up "tip2_1", "tip2_2" and so on
 * until a lookup returns 0. If "tip2_1" is missing, it tries plain "tip2". If that is also 0, the
 * item gets an empty image list.
 */
internal fun buildBulletItems(
    stringArrayId: Int,
    imageTemplateId: String,
    textMapper: (
        ((Pair<Int, String>) -> String)?
    ),
    style: TipItemStyle?
): MutableList<TipBulletItem> {
    val stringArray = ResourceHelper.getStringArray(stringArrayId)
    val items = ArrayList<TipBulletItem>(stringArray.size)

    stringArray.forEachIndexed { i, it ->
        // Images are looked up as "<template><n>_1", "<template><n>_2", ...; otherwise as "<template><n>"
        var imageId = ResourceHelper.getDrawableId(imageTemplateId + (i + 1) + "_1")
        val images = if (imageId != 0) {
            val t = mutableListOf<Int>()
            var index = 1
            do {
                t.add(imageId)
                index++
                imageId = ResourceHelper.getDrawableId(imageTemplateId + (i + 1) + "_$index")
            } while (imageId != 0)
            t
        } else {
            val t = mutableListOf<Int>()
            for (j in listOf(ResourceHelper.getDrawableId(imageTemplateId + (i + 1)))) {
                if (j == 0) continue
                t.add(j)
            }
            t
        }
        // The mapper receives the zero-based index and the original string. With no mapper, the
        // string is used unchanged.
        val str = textMapper?.invoke(i to it) ?: it
        items.add(if (style != null) TipBulletItem(str, images, null, style) else TipBulletItem(str, images, null))
    }

    return items
}
