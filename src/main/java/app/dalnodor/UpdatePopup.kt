/*
 * Shows a full-screen popup window over an activity, with an optional update button that launches
 * the supplied intent. The constructor inflates the layout, builds the window and sets a themed
 * background, either at once or after the first layout pass. show() and dismiss() toggle a flag
 * that decides whether the caller's dismiss listener runs: dismissing through dismiss() suppresses
 * it, while any other dismissal of the window invokes it.
 */
package app.dalnodor

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import app.ui.binding.UpdatePopupBinding
import app.util.AppUtils
import app.util.ResourceHelper
import com.codesncoins.gimpact.R
import navigation.startActivitySafely

open class UpdatePopup(activity: Activity, intent: Intent?, dismissListener: (() -> Unit)?) {
  private val root: View
  private val window: PopupWindow

  private var dismissedByUser = false

  private var _binding: UpdatePopupBinding? = null

  /**
   * Throws if read before the init block assigns the binding.
   */
  protected val binding: UpdatePopupBinding
    get() = _binding!!

  init {
    val inflater = activity.layoutInflater
    // bindingInflater is a getter without a backing field, so it can be used here even though it
    // is declared after this block.
    _binding = bindingInflater.invoke(inflater, null, false)
    root = binding.root
    window =
      PopupWindow(root, MATCH_PARENT, MATCH_PARENT).apply {
        isTouchable = true
        isFocusable = true
        isOutsideTouchable = false
      }

    // The themed background is scaled to the view's size, so it is applied once the view is laid out
    if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
      val customBackgroundArr =
        activity.obtainStyledAttributes(R.style.UpdatePopupStyle, intArrayOf(R.attr.custom_background))
      val backgroundDrawable = customBackgroundArr.getDrawable(0)

      // A bitmap background is scaled to the root's current size and layered over the main
      // background colour; any other attribute value is read as a colour, falling back to that
      // same main colour.
      if (backgroundDrawable is BitmapDrawable) {
        val scaledDrawable =
          AppUtils.scaleBitmap(backgroundDrawable, root.width, root.height)
        val resizeDrawable = BitmapDrawable(activity.resources, scaledDrawable)
        resizeDrawable.gravity = Gravity.FILL

        root.background =
          LayerDrawable(
            arrayOf<Drawable>(
              ColorDrawable(ResourceHelper.getColor(R.color.background_main_color)), resizeDrawable
            )
          )
      } else {
        val customBackground =
          customBackgroundArr.getColor(
            0, ResourceHelper.getColor(R.color.background_main_color)
          )
        root.background = ColorDrawable(customBackground)
      }
      // The TypedArray must be recycled after use.
      customBackgroundArr.recycle()
    } else {
      root.addOnLayoutChangeListener(
        object : View.OnLayoutChangeListener {
          override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
          ) {
            // Removing itself first makes the background setup run only on the first layout
            // change.
            v.removeOnLayoutChangeListener(this)
            val customBackgroundArr =
              activity.obtainStyledAttributes(
                R.style.UpdatePopupStyle, intArrayOf(R.attr.custom_background)
              )

            val backgroundDrawable = customBackgroundArr.getDrawable(0)

            if (backgroundDrawable is BitmapDrawable) {
              val scaledDrawable =
                AppUtils.scaleBitmap(backgroundDrawable, v.width, v.height)
              val resizeDrawable = BitmapDrawable(activity.resources, scaledDrawable)
              resizeDrawable.gravity = Gravity.FILL

              v.background =
                LayerDrawable(
                  arrayOf<Drawable>(
                    ColorDrawable(ResourceHelper.getColor(R.color.background_main_color)), resizeDrawable
                  )
                )
            } else {
              val customBackground =
                customBackgroundArr.getColor(
                  0, ResourceHelper.getColor(R.color.background_main_color)
                )
              v.background = ColorDrawable(customBackground)
            }
            customBackgroundArr.recycle()
          }
        }
      )
    }

    // This runs for every dismissal of the window, and onDismissed filters by the flag.
    window.setOnDismissListener { onDismissed(dismissListener) }

    if (intent == null) {
      // Without an intent the button is removed from the layout (GONE), not just hidden.
      binding.updateButton.visibility = View.GONE
    } else {
      binding.updateButton.setOnClickListener {
        val context = root.context
        context.startActivitySafely(intent)
      }
    }
  }

  private fun onDismissed(dismissListener: (() -> Unit)?) {
    if (!dismissedByUser) {
      dismissListener?.invoke()
    }
  }

  val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> UpdatePopupBinding
    get() = UpdatePopupBinding::inflate

  fun show(): UpdatePopup {
    // Reset so that a later dismissal not made through dismiss() reaches the listener again.
    dismissedByUser = false
    window.showAtLocation(root, Gravity.CENTER, 0, 0)
    return this
  }

  fun dismiss(): UpdatePopup {
    // Set before dismissing because the window's dismiss listener checks it during this call.
    dismissedByUser = true
    window.dismiss()
    return this
  }

  fun isShowing(): Boolean {
    return window.isShowing
  }
}
