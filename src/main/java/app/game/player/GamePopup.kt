/*
 * Shows a full-screen game popup whose content depends on the runtime type of its item, which is
 * one of TaskItem, ProgressUpdate, SuccessItem, ProgressSuccess or FinishTextItem. Callers chain
 * the setters and then call showPopup. showPopup inflates a new binding, and bindContent sets
 * visibility, layout weights, margins, texts and click handlers for that type. It then shows a
 * PopupWindow centred over the parent and, for success and finish items, plays confetti. The
 * primary and restart clicks clear the stored callbacks and item, so these must be set again
 * before the next showPopup.
 */
package app.game.player

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.GamePopupBinding
import com.codesncoins.gimpact.R
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import app.games.settings.loadGameIcon
import app.ui.setBackgroundTint
import app.ui.updateVisibility
import app.ui.updateVisibilityAll
import app.ui.updateVisibilityAlt
import app.util.ResourceHelper

class GamePopup {

    /**
     * Null while no popup is shown; onPopupDismissed resets it after every dismissal.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Assigned in show before startAnimation reads confettiView, so it must not be read before the
     * first show.
     */
    private lateinit var binder: GamePopupBinding
    private var inflater: LayoutInflater? = null
    private var primaryAction: (() -> Boolean)? = null
    private var secondaryAction: (() -> Unit)? = null
    private var restartAction: (() -> Unit)? = null
    private var dismissAction: (() -> Unit)? = null
    /**
     * Cleared by clearCallbacks, so showPopup returns early until setPopupType is called again.
     */
    private var popupType: BaseItem? = null

    /**
     * Builds a fresh binding on each call. The order matters: binder is assigned before
     * startAnimation, which reads binder.confettiView.
     */
    private fun show(
        inflater: LayoutInflater,
        primaryAction: (() -> Boolean)?,
        secondaryAction: (() -> Any?)?,
        restartAction: (() -> Unit)?,
        type: BaseItem
    ) {
        val binding = GamePopupBinding.inflate(inflater, null, false)
        val contentView = binding.root
        this.binder = binding
        bindContent(binding, type, primaryAction, secondaryAction, restartAction)
        popupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            // Runs for every dismissal of the window, whether it comes from dismiss() or from the
            // window itself.
            setOnDismissListener { onPopupDismissed() }
        }
        startAnimation(contentView, type)
        popupWindow?.showAtLocation(contentView, Gravity.CENTER, 0, 0)
    }

    /**
     * A null config leaves the button untouched, including the visibility its layout gives it.
     * Otherwise the icon goes at the start, with 12dp horizontal padding.
     */
    private fun bindButton(button: Button, config: PopupSecondBtnConfig?) {
        config ?: return
        button.text = config.text
        button.setBackgroundTint(config.backgroundTintColor)
        button.setCompoundDrawablesWithIntrinsicBounds(config.iconResId, 0, 0, 0)
        val padding = ResourceHelper.dpToPx(12)
        button.setPadding(padding, 0, padding, 0)
        button.updateVisibility(config.isVisible)
    }

    /**
     * The shared end-state block and the else-if chain are separate checks, so an item can pass
     * through both. For example, a FinishTextItem gets weight .4 and the complete text from the
     * first block, and the chain then replaces that text with OK.
     */
    private fun bindContent(
        binding: GamePopupBinding,
        type: BaseItem,
        primaryAction: (() -> Boolean)?,
        secondAction: (() -> Any?)?,
        restartAction: (() -> Unit)?,
    ) {
        with(binding) {
            outerIcon.bringToFront()
            listOf(outerIcon, outerIconLevelText)
                .updateVisibilityAll(type is TaskItem)
            innerIcon.updateVisibilityAlt(type is TaskItem)
            listOf(subtitle, closeIcon)
                .updateVisibilityAll(type is ProgressUpdate)
            innerIconSuccess
                .updateVisibility(type is ProgressSuccess || type is FinishTextItem)
            rewardLayout.updateVisibilityAlt(type is FinishTextItem)
            // The safe casts skip the weight and margin updates for any view whose parent does not
            // supply ConstraintLayout params.
            val popupCardParams = popupLayout.layoutParams as? ConstraintLayout.LayoutParams
            val titleParams = title.layoutParams as? ConstraintLayout.LayoutParams
            val rewardParams = rewardLayout.layoutParams as? ConstraintLayout.LayoutParams
            // Applies the card weight and the title and reward margins, all margins given in dp
            fun updateLayoutParams(
                weight: Float,
                titleHorizontalMargin: Int,
                titleTopMargin: Int,
                titleBottomMargin: Int,
                rewardTopMargin: Int,
            ) {
                popupCardParams?.verticalWeight = weight
                titleParams?.setMargins(
                    ResourceHelper.dpToPx(titleHorizontalMargin),
                    ResourceHelper.dpToPx(titleTopMargin),
                    ResourceHelper.dpToPx(titleHorizontalMargin),
                    ResourceHelper.dpToPx(titleBottomMargin),
                )
                // Only the top margin varies; the horizontal margins are always 0dp and the bottom
                // margin is 16dp.
                rewardParams?.setMargins(
                    ResourceHelper.dpToPx(0),
                    ResourceHelper.dpToPx(rewardTopMargin),
                    ResourceHelper.dpToPx(0),
                    ResourceHelper.dpToPx(16),
                )
            }
            listOf(outerIcon, innerIcon).forEach {
                it.loadGameIcon(type.iconUri)
            }
            // If scale is fractional, toInt drops the fraction, so 2.9 is shown as 2.
            rewardValueText.text = type.scale.toInt().toString()
            val isFrequencyProgress = type is ProgressSuccess
            rewardTitle.text = ResourceHelper.getString(
                if (isFrequencyProgress) R.string.game_popup_frequency_reward_label
                else R.string.game_popup_reward_label
            )
            // Gives success, frequency-success and finish items the same compact card. Their
            // titles are set later, in the chain below.
            if (type is SuccessItem || isFrequencyProgress || type is FinishTextItem) {
                updateLayoutParams(
                    weight = .4f,
                    titleHorizontalMargin = 16,
                    titleTopMargin = 16,
                    titleBottomMargin = 16,
                    rewardTopMargin = 8,
                )

                popupLayout.setPaddingRelative(0, 0, 0, 0)
                popupButton.text = ResourceHelper.getString(R.string.game_popup_complete_button_text)
                closeIcon.setOnClickListener(::onEmptyClick)
            }


            // Task items get the tallest card, 32dp top padding, and the task count over the outer
            // icon.
            if (type is TaskItem) {
                outerIconLevelText.text = "${type.taskCount}"
                updateLayoutParams(
                    weight = .8f,
                    titleHorizontalMargin = 16,
                    titleTopMargin = 32,
                    titleBottomMargin = 16,
                    rewardTopMargin = 16,
                )

                popupLayout.setPaddingRelative(0, ResourceHelper.dpToPx(32), 0, 0)
                popupButton.text = ResourceHelper.getString(R.string.game_popup_start_button_text)

                title.text = type.taskText
                closeIcon.setOnClickListener(::onNoOpClick)
            } else if (type is ProgressUpdate) {
                updateLayoutParams(
                    weight = .2f,
                    titleHorizontalMargin = 32,
                    titleTopMargin = 32,
                    titleBottomMargin = 32,
                    rewardTopMargin = 8,
                )
                popupLayout.setPaddingRelative(0, 0, 0, 0)
                popupButton.text = ResourceHelper.getString(R.string.game_popup_restart_button_text)
                title.text = ResourceHelper.getString(R.string.game_popup_restart_title)
                subtitle.text = type.progressText
                // On a progress update, the close icon works as a restart: it runs the restart
                // action and then dismisses.
                closeIcon.setOnClickListener {
                    onRestartClick(restartAction)
                }
                bindButton(secondButton, type.progressState)
            } else if (type is SuccessItem) {
                title.text = type.successText
                bindButton(secondButton, type.successAction)
            } else if (type is ProgressSuccess) {
                title.text = type.successText
            } else if (type is FinishTextItem) {
                popupButton.text = ResourceHelper.getString(android.R.string.ok)
                title.text = type.finishText
                bindButton(secondButton, type.finishAction)
            }
            // These handlers are attached for every type, including types whose second button
            // stays unbound.
            this.popupButton.setOnClickListener {
                onPrimaryClick(primaryAction)
            }
            this.secondButton.setOnClickListener {
                onSecondaryClick(secondAction)
            }
        }
    }

    /**
     * Each setter returns this for chaining. The stored values are only read when showPopup runs.
     */
    fun setInflater(inflater: LayoutInflater) = apply { this.inflater = inflater }

    fun setPrimaryAction(action: (() -> Boolean)?) = apply { primaryAction = action }

    fun setRestartAction(action: (() -> Unit)?) = apply { restartAction = action }

    fun setSecondaryAction(action: (() -> Unit)?) = apply { secondaryAction = action }

    fun setDismissAction(action: (() -> Unit)?) = apply { dismissAction = action }

    fun setPopupType(type: BaseItem) = apply { popupType = type }

    fun isShowing() = popupWindow?.isShowing == true

    /**
     * Returns without showing anything when the inflater or item is missing. An open popup is
     * dismissed first, which fires its dismiss action, and is then replaced.
     */
    fun showPopup(): GamePopup = apply {
        val inflater = inflater ?: return this
        val popupType = popupType ?: return this

        if (isShowing()) {
            dismiss()
        }

        show(
            inflater = inflater,
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
            restartAction = restartAction,
            type = popupType,
        )
    }

    /**
     * Passing false clears dismissAction itself. It therefore also stays null for later popups
     * until setDismissAction is called again.
     */
    fun dismiss(invokeDismissAction: Boolean = true) {
        if (!invokeDismissAction) {
            dismissAction = null
        }
        popupWindow?.dismiss()
    }

    private fun onPopupDismissed() {
        popupWindow = null
        dismissAction?.invoke()
    }

    /**
     * A result of false or null keeps the popup open, but the callbacks are cleared in every case.
     */
    private fun onPrimaryClick(action: (() -> Boolean)?) {
        val shouldDismiss = action?.invoke()
        if (shouldDismiss == true) {
            dismiss()
        }
        clearCallbacks()
    }

    /**
     * The restart action runs before dismiss, so it always runs before the dismiss action.
     */
    private fun onRestartClick(action: (() -> Unit)?) {
        action?.invoke()
        dismiss()
        clearCallbacks()
    }

    /**
     * Neither dismisses the popup nor clears the callbacks, so the second button can be pressed
     * repeatedly.
     */
    private fun onSecondaryClick(action: (() -> Any?)?) {
        action?.invoke()
    }

    private fun onEmptyClick(view: View) = Unit

    private fun onNoOpClick(view: View) = Unit

    /**
     * dismissAction is deliberately kept, so a later dismissal still reports it.
     */
    private fun clearCallbacks() {
        primaryAction = null
        secondaryAction = null
        restartAction = null
        popupType = null
    }

    /**
     * Only success and finish items get confetti. The other types return without touching the
     * view.
     */
    private fun startAnimation(
        contentView: View,
        type: BaseItem,
    ) {
        if (type is SuccessItem || type is FinishTextItem) {
            val sizes = listOf(Size.MEDIUM)
            // Throws if the star drawable cannot be loaded.
            val starDrawable = ResourceHelper.getDrawable(R.drawable.game_popup_star)!!
            val shapes = listOf(Shape.DrawableShape(starDrawable, true))
            val colors = listOf(
                0xA3CAEE,
                0xB4F9B7,
                0xD69AFF,
                0xFFC775,
            )
            val rotation = Rotation.enabled()
            // Emits for 100 ms, with at most 100 particles.
            val emitterConfig = Emitter(100L, TimeUnit.MILLISECONDS).max(100)
            // Fires from the left edge at 30% of the view height. The angle is 0 with a 180-degree
            // spread, so particles leave over a half circle around the rightward direction.
            val leftBurst = Party(
                angle = 0,
                spread = 180,
                speed = 0f,
                maxSpeed = 40f,
                damping = .9f,
                size = sizes,
                colors = colors,
                shapes = shapes,
                position = Position.Relative(0.0, 0.3),
                rotation = rotation,
                emitter = emitterConfig,
            )
            // A second burst from the opposite side, aimed back across the screen
            binder.confettiView.start(
                leftBurst,
                leftBurst.copy(angle = 180, position = Position.Relative(1.0, 0.3)),
            )
        }
    }
}
