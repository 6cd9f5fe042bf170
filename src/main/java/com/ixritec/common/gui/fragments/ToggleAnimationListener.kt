/*
 * Keeps a view sliding in an endless chain. When one animation ends, a new one is built and
 * started with this same listener attached. The shared AtomicReference always holds the animation
 * currently running.
 */
package com.ixritec.common.gui.fragments

import android.view.View
import android.view.animation.Animation
import java.util.concurrent.atomic.AtomicReference

class ToggleAnimationListener internal constructor (
    val animationRef: AtomicReference<Animation?>,
    val fragment: MainMenuFragment,
    val left_view: View
) : Animation.AnimationListener {

    // chains the next slide animation, chosen by whether the video button is shown
    override fun onAnimationEnd (animation: Animation) {
        val buttonLeft = fragment.binding.VideoButton

        // The animation is rebuilt from the current VideoButton visibility at the end of each
        // cycle, so a visibility change affects only the next slide.
        animationRef.set(fragment.buildSlideAnimation(buttonLeft.visibility == View.VISIBLE))
        // Re-attaching this listener keeps the chain going. Without it, the sequence would stop
        // after one more run.
        animationRef.get()!!.setAnimationListener(this)
        left_view.startAnimation(animationRef.get())
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }


}
