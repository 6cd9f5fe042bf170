/*
 * Gives the activity window a background made of an overlay color layer with the image drawn over
 * it. Without blurBackground the layers are built at once; with it, and only for a bitmap image,
 * they are built on the first draw with the bitmap scaled to the real screen size. The window then
 * keeps that background only when the support action bar is showing or keepBackground is set;
 * otherwise overlay_background replaces it.
 */
package help.ui

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import app.util.getDrawable
import app.util.realMetrics
import app.util.scaleBitmap
import com.codesncoins.gimpact.R

class BackgroundBinder(private @DrawableRes val imageRes : Int,
                       private @ColorInt val overlayColor : Int,
                       private val keepBackground : Boolean = false,
                       private val blurBackground : Boolean = false) : ScreenCallbacks {
    override fun onViewCreated(activity: Activity, view: View, savedInstanceState: Bundle?) {
        var finalDrawable: Drawable? = null

        var initDrawableDrawListener: ViewTreeObserver.OnDrawListener? = null

        val backDrawable = getDrawable(imageRes)

        // LayerDrawable draws its first layer at the bottom, so the color sits under the image.
        if (!blurBackground) {
            val colorDrawable = ShapeDrawable().apply {
                paint.color = overlayColor
            }

            finalDrawable = LayerDrawable(arrayOf(colorDrawable, backDrawable))

            activity.window.setBackgroundDrawable(finalDrawable)
        } else if (blurBackground && backDrawable is BitmapDrawable) {
            // Builds the screen-sized background on the first draw
            initDrawableDrawListener = ViewTreeObserver.OnDrawListener {
                // The null check builds the background only once, although the listener keeps
                // firing until it is removed.
                if (finalDrawable == null) {
                    val display = realMetrics(activity.windowManager)

                    // Gravity FILL stretches the scaled bitmap over the whole window bounds.
                    val scaledDrawable = BitmapDrawable(activity.resources, (backDrawable as BitmapDrawable).scaleBitmap(display.widthPixels, display.heightPixels)).also {
                        it.gravity = Gravity.FILL
                    }

                    val colorDrawable = ShapeDrawable().apply {
                        paint.color = overlayColor
                    }

                    finalDrawable = LayerDrawable(arrayOf(colorDrawable, scaledDrawable))

                    activity.window.setBackgroundDrawable(finalDrawable)
                }
            }
        }

        // Throws ClassCastException for an activity that is not an AppCompatActivity; after the
        // cast supportActionBar is reachable.
        activity as AppCompatActivity
        val hasSwipeBack = activity.supportActionBar?.isShowing == true
        // When blurBackground is set but the image is not a BitmapDrawable, both locals stay null
        // and this branch changes nothing.
        if (hasSwipeBack || keepBackground) {
            if (initDrawableDrawListener != null) {
                activity.window.decorView.viewTreeObserver.addOnDrawListener(initDrawableDrawListener)

                // The draw listener is removed from a layout callback, and only once a draw has
                // built the background.
                activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
                    if (finalDrawable != null) {
                        activity.window.decorView.viewTreeObserver.removeOnDrawListener(initDrawableDrawListener)
                    }
                }

            } else if (finalDrawable != null) {
                activity.window.setBackgroundDrawable(finalDrawable)
            }
        } else {
            // In the non-blur path this replaces the background already set above.
            activity.window.setBackgroundDrawableResource(R.drawable.overlay_background)
        }
    }
}
