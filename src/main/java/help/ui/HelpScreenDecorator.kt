/*
 * Adds a picture from imageRes to a screen once its view is created, in portrait only.
 * onViewCreated picks one of four placements by the runtime type of screenType, and each placement
 * builds the picture through createImageView before attaching it. The help placement appends it to
 * a LinearLayout and also hands it to the FAQ list's adapter, the invite placement adds it to a
 * RelativeLayout, and the two ConstraintLayout placements stretch it down to the parent's bottom.
 */
package help.ui

import app.payouts.FaqAdapter
import app.util.ResourceHelper

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.codesncoins.gimpact.R

class HelpScreenDecorator(
    private val screenType: SingletonBase,
    private val imageRes: Int,
    dependency: EmptyHolder? = null
) : ScreenCallbacks {

    override fun onViewCreated(
        activity: Activity,
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Returning before any lookup means the ids used below need not exist in the landscape
        // layout, and no picture is added there at all.
        if (activity.getResources().getConfiguration().orientation == 2 /* landscape */) return

        // The key types are matched at runtime, so a screenType that is none of these four adds
        // nothing; every branch passes null as the dependency.
        when (screenType) {
            is PromoBottomKey -> addLinkView(activity, view, null)
            is InviteBottomKey -> addInviteCodeView(activity, view, null)
            is PromoBannerKey -> addInstructionView(activity, view, null)
            is HelpBottomKey -> addHelpLayout(activity, view, null)
        }
    }

    private fun addHelpLayout(
        activity: Activity,
        view: View,
        dependency: EmptyHolder?,
    ) {
        val imageView = createImageView(activity)
        imageView.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // If help_root_ll is absent, the picture is not attached here, but the RecyclerView step
        // below still runs on its own.
        val root: ViewGroup? = view.findViewById<LinearLayout>(R.id.help_root_ll)
        if (root != null) {
            val contentLayout: LinearLayout = view.findViewById(R.id.help_content_ll)
            contentLayout.setGravity(Gravity.TOP)
            // addView appends the picture as root's last child, below its existing children, at
            // full width.
            root.addView(imageView)
        }
        val recyclerView: RecyclerView? = view.findViewById(R.id.faq_rv)
        if (recyclerView != null) {
            val adapter = recyclerView.getAdapter()
            // Requires the list's adapter to already be a FaqAdapter when this runs; when both
            // views exist, the picture is both shown in root and added as a list item.
            val typedAdapter = adapter as FaqAdapter
            typedAdapter.addItem(imageRes, dependency)
        }
    }

    /**
     * adjustViewBounds keeps the drawable's aspect ratio, and FIT_END aligns the scaled image to
     * the bottom and end of its bounds, so inside a stretched view it rests at the bottom.
     */
    private fun createImageView(context: Context): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(imageRes)
        imageView.setAdjustViewBounds(true)
        imageView.setScaleType(ImageView.ScaleType.FIT_END)
        return imageView
    }

    private fun addInviteCodeView(
        activity: Activity,
        view: View,
        dependency: EmptyHolder?,
    ) {
        val imageView = createImageView(activity)
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With both a BELOW rule and ALIGN_PARENT_BOTTOM, the picture spans from under
        // invite_code_ll to the parent's bottom despite its WRAP_CONTENT height.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.invite_code_ll)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        imageView.setLayoutParams(layoutParams)

        val rootLayout: ViewGroup? = view.findViewById<RelativeLayout>(R.id.inviteRootRl)
        if (rootLayout != null) {
            rootLayout.addView(imageView)
        }
    }

    private fun addInstructionView(
        activity: Activity,
        view: View,
        dependency: EmptyHolder?,
    ) {
        // The layout params used below are ConstraintLayout-only, so any other root is left
        // unchanged.
        if (view !is ConstraintLayout) return

        val imageView = createImageView(activity)
        // A height of 0 means the picture's height is decided by the top and bottom constraints
        // set next.
        val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        layoutParams.topToBottom = view.findViewById<TextView>(R.id.tv_invite_code_instruction).getId()
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        imageView.setLayoutParams(layoutParams)
        view.addView(imageView)

        // The instruction text loses its bottom link to the parent and is re-anchored below
        // LinearLayout02, with its top margin raised by dpToPx(20); the other margins keep their
        // values.
        val targetParams = view.findViewById<TextView>(R.id.tv_invite_code_instruction).getLayoutParams()
        val constraintParams = targetParams as? ConstraintLayout.LayoutParams
        if (constraintParams != null) {
            constraintParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            constraintParams.topToBottom = view.findViewById<LinearLayout>(R.id.LinearLayout02).getId()
            constraintParams.setMargins(
                constraintParams.leftMargin,
                constraintParams.topMargin + ResourceHelper.dpToPx(20),
                constraintParams.rightMargin,
                constraintParams.bottomMargin
            )
        }
    }

    private fun addLinkView(
        activity: Activity,
        view: View,
        dependency: EmptyHolder?,
    ) {
        // Unlike the instruction placement, this anchors the picture directly below LinearLayout02
        // and moves no other view.
        if (view !is ConstraintLayout) return

        val imageView = createImageView(activity)
        val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        layoutParams.topToBottom = view.findViewById<LinearLayout>(R.id.LinearLayout02).getId()
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        imageView.setLayoutParams(layoutParams)
        view.addView(imageView)
    }
}
