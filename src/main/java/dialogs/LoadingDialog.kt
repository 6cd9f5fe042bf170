package dialogs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment

/**
 * Modal loader: a rounded white box whose image flips endlessly, animating [property] from
 * [startValue] to [endValue] while fading in from alpha [pivot], and shows the next of its images
 * at each flip.
 */
class LoadingDialog : DialogFragment() {

    private var images: List<Int> = emptyList()
    private var hideOnTouch = true
    private var dimAmount = 0f
    private var maxAlpha = 1f
    private var imageIndex = 0
    private var animator: ObjectAnimator? = null

    /** Border width of the box, in px; 0 draws no border. */
    var offset = 0

    /** Corner radius of the box, in px. */
    var duration = 0

    /** Width and height of the image, in px. */
    var delay = 0

    /** Space between the image and the box's edge, in px. */
    var repeat = 0

    /** The View property the flip animates, e.g. "rotationY". */
    var property = "rotationY"

    /** Length of one flip, in ms. */
    var animationDuration = 600L

    var startValue = 0f

    var endValue = 180f

    /** Alpha the image starts each flip with. */
    var pivot = 0f

    /** The drawables shown in turn, one per flip. */
    fun setImages(images: List<Int>) {
        this.images = images
    }

    /** Whether a touch outside the box closes the dialog (only while it is cancelable). */
    fun setHideOnTouch(hide: Boolean) {
        hideOnTouch = hide
    }

    /** How much the screen behind the dialog is dimmed, from 0 to 1. */
    fun setDimAmount(amount: Float) {
        dimAmount = amount
    }

    /** Alpha the image ends each flip with. */
    fun setAlpha(alpha: Float) {
        maxAlpha = alpha
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(hideOnTouch)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val image = ImageView(requireContext())
        images.firstOrNull()?.let(image::setImageResource)
        val box = FrameLayout(requireContext()).apply {
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = duration.toFloat()
                if (offset > 0) setStroke(offset, Color.LTGRAY)
            }
            setPadding(repeat, repeat, repeat, repeat)
            addView(image, FrameLayout.LayoutParams(delay, delay))
        }
        animator = ObjectAnimator.ofPropertyValuesHolder(
            image,
            PropertyValuesHolder.ofFloat(property, startValue, endValue),
            PropertyValuesHolder.ofFloat(View.ALPHA, pivot, maxAlpha),
        ).apply {
            duration = animationDuration
            repeatCount = ValueAnimator.INFINITE
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    if (images.isEmpty()) return
                    imageIndex = (imageIndex + 1) % images.size
                    image.setImageResource(images[imageIndex])
                }
            })
        }
        return box
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(dimAmount)
        }
        animator?.start()
    }

    override fun onStop() {
        animator?.cancel()
        super.onStop()
    }

    override fun onDestroyView() {
        animator = null
        super.onDestroyView()
    }
}
