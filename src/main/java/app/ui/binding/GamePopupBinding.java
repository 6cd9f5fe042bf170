/*
 * Exposes the twenty-one views of the game_popup layout (buttons, a close icon, inner and outer
 * icons with their guidelines, a reward group, title texts and a confetti view) as final fields
 * beneath a ConstraintLayout root. Only the three-argument inflate exists, so callers always pass
 * a parent argument, which may be null when attachToParent is false. inflate creates the view tree
 * and hands its root to bind. bind resolves every field by id through ViewFinder in a fixed order
 * and throws at the first null result, so a constructed instance never holds a null field. The
 * root itself is not looked up; it is the cast root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.codesncoins.gimpact.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class GamePopupBinding implements BindingRoot {
    private final ConstraintLayout root;

    public final Button popupButton;

    /**
     * Resolved by its own id in bind, unlike the auth binding's contentLayout, which is simply the
     * cast root.
     */
    public final ConstraintLayout popupLayout;

    public final ImageView closeIcon;

    /**
     * Each Guideline field is a ConstraintLayout positioning view that draws nothing itself. It is
     * still required, so dropping one from the layout makes bind throw.
     */
    public final Guideline innerIconEndGuideline;

    public final ImageView innerIcon;

    public final Guideline innerIconStartGuideline;

    public final ImageView innerIconSuccess;

    public final Guideline innerIconSuccessStartGuideline;

    public final Guideline innerIconSuccessTopGuideline;

    public final Guideline outerIconEndGuideline;

    public final ImageView outerIcon;

    public final TextView outerIconLevelText;

    public final Guideline outerIconStartGuideline;

    public final ConstraintLayout rewardLayout;

    public final ImageView rewardTicketIcon;

    public final TextView rewardTitle;

    public final TextView rewardValueText;

    public final Button secondButton;

    public final TextView subtitle;

    public final TextView title;

    /**
     * KonfettiView from the konfetti xml library. Like every other field it is mandatory, so the
     * layout must contain it under R.id.konfettiView or bind fails.
     */
    public final KonfettiView confettiView;

    private GamePopupBinding(ConstraintLayout root, Button popupButton,
            ConstraintLayout popupLayout, ImageView closeIcon,
            Guideline innerIconEndGuideline, ImageView innerIcon,
            Guideline innerIconStartGuideline, ImageView innerIconSuccess,
            Guideline innerIconSuccessStartGuideline,
            Guideline innerIconSuccessTopGuideline,
            Guideline outerIconEndGuideline, ImageView outerIcon,
            TextView outerIconLevelText, Guideline outerIconStartGuideline,
            ConstraintLayout rewardLayout, ImageView rewardTicketIcon,
            TextView rewardTitle, TextView rewardValueText,
            Button secondButton, TextView subtitle, TextView title,
            KonfettiView confettiView) {
        this.root = root;
        this.popupButton = popupButton;
        this.popupLayout = popupLayout;
        this.closeIcon = closeIcon;
        this.innerIconEndGuideline = innerIconEndGuideline;
        this.innerIcon = innerIcon;
        this.innerIconStartGuideline = innerIconStartGuideline;
        this.innerIconSuccess = innerIconSuccess;
        this.innerIconSuccessStartGuideline = innerIconSuccessStartGuideline;
        this.innerIconSuccessTopGuideline = innerIconSuccessTopGuideline;
        this.outerIconEndGuideline = outerIconEndGuideline;
        this.outerIcon = outerIcon;
        this.outerIconLevelText = outerIconLevelText;
        this.outerIconStartGuideline = outerIconStartGuideline;
        this.rewardLayout = rewardLayout;
        this.rewardTicketIcon = rewardTicketIcon;
        this.rewardTitle = rewardTitle;
        this.rewardValueText = rewardValueText;
        this.secondButton = secondButton;
        this.subtitle = subtitle;
        this.title = title;
        this.confettiView = confettiView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * attachToRoot is passed as false so the call returns the popup's own root view for bind
     * instead of the parent. Attaching is done by addView afterwards, which requires root to be
     * non-null whenever attachToParent is true.
     */
    public static GamePopupBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToParent) {
        View mView = inflater.inflate(R.layout.game_popup, root, false);

        if (attachToParent) {
            root.addView(mView);
        }
         return bind(mView);
    }

    public static GamePopupBinding bind(View rootView) {
        // mId always holds the id of the lookup in progress, so missingViewException reports
        // exactly the view that was absent. The order of these blocks decides which id is named
        // when several are missing.
        int mId;

        // Every lookup below follows the same pattern: fetch the view, then throw if it is null.
        // No partially filled binding can escape this method.
        mId = R.id.game_popup_btn;
        Button mPPopupButton = ViewFinder.findView(rootView, mId);
        if (mPPopupButton == null) {
            throw missingViewException(rootView, mId);
        }

        // The inner layout is fetched by id rather than taken from rootView, so it can be a
        // different ConstraintLayout from the root field.
        mId = R.id.game_popup_cl;
        ConstraintLayout mPPopupLayout = ViewFinder.findView(rootView, mId);
        if (mPPopupLayout == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.game_popup_close_iv;
        ImageView mPCloseIcon = ViewFinder.findView(rootView, mId);
        if (mPCloseIcon == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.game_popup_inner_icon_end_guideline;
        Guideline mPInnerIconEndGuideline = ViewFinder.findView(rootView, mId);
        if (mPInnerIconEndGuideline == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.game_popup_inner_icon_iv;
        ImageView mPInnerIcon = ViewFinder.findView(rootView, mId);
        if (mPInnerIcon == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.game_popup_inner_icon_start_guideline;
        Guideline mPInnerIconStartGuideline = ViewFinder.findView(rootView, mId);
        if (mPInnerIconStartGuideline == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.game_popup_inner_icon_success_iv;
        ImageView mPInnerIconSuccess = ViewFinder.findView(rootView, mId);
        if (mPInnerIconSuccess == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.game_popup_inner_icon_success_start_guideline;
        Guideline mPInnerIconSuccessStartGuideline = ViewFinder.findView(rootView, mId);
        if (mPInnerIconSuccessStartGuideline == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.game_popup_inner_icon_success_top_guideline;
        Guideline mPInnerIconSuccessTopGuideline = ViewFinder.findView(rootView, mId);
        if (mPInnerIconSuccessTopGuideline == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.game_popup_outer_icon_end_guideline;
        Guideline mPOuterIconEndGuideline = ViewFinder.findView(rootView, mId);
        if (mPOuterIconEndGuideline == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.game_popup_outer_icon_iv;
        ImageView mPOuterIcon = ViewFinder.findView(rootView, mId);
        if (mPOuterIcon == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.game_popup_outer_icon_level_tv;
        TextView mPOuterIconLevelText = ViewFinder.findView(rootView, mId);
        if (mPOuterIconLevelText == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.game_popup_outer_icon_start_guideline;
        Guideline mPOuterIconStartGuideline = ViewFinder.findView(rootView, mId);
        if (mPOuterIconStartGuideline == null) {
            throw missingViewException(rootView, mId);
        }

        // The reward group is a second ConstraintLayout fetched by id. Its ticket icon, title and
        // value texts are separate lookups below, not reached through this layout.
        mId = R.id.game_popup_reward_cl;
        ConstraintLayout mPRewardLayout = ViewFinder.findView(rootView, mId);
        if (mPRewardLayout == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.game_popup_reward_ticket_iv;
        ImageView mPRewardTicketIcon = ViewFinder.findView(rootView, mId);
        if (mPRewardTicketIcon == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.game_popup_reward_title_tv;
        TextView mPRewardTitle = ViewFinder.findView(rootView, mId);
        if (mPRewardTitle == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.game_popup_reward_value_tv;
        TextView mPRewardValueText = ViewFinder.findView(rootView, mId);
        if (mPRewardValueText == null) {
            throw missingViewException(rootView, mId);
        }

        // secondButton is a separate Button from popupButton, and each must exist under its own
        // id.
        mId = R.id.game_popup_second_btn;
        Button mPSecondButton = ViewFinder.findView(rootView, mId);
        if (mPSecondButton == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.game_popup_subtitle_tv;
        TextView mPSubtitle = ViewFinder.findView(rootView, mId);
        if (mPSubtitle == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.game_popup_title_tv;
        TextView mPTitle = ViewFinder.findView(rootView, mId);
        if (mPTitle == null) {
            throw missingViewException(rootView, mId);
        }

        // The last required lookup. Its id does not follow the game_popup_ prefix used by the
        // others, so a renamed layout id must match this constant exactly.
        mId = R.id.konfettiView;
        KonfettiView mPConfettiView = ViewFinder.findView(rootView, mId);
        if (mPConfettiView == null) {
            throw missingViewException(rootView, mId);
        }

        // Reached only after all twenty-one lookups succeeded. The root is cast here, so a root of
        // another type throws ClassCastException instead of the missing-view error.
        return new GamePopupBinding((ConstraintLayout) rootView, mPPopupButton, mPPopupLayout,
                 mPCloseIcon, mPInnerIconEndGuideline, mPInnerIcon, mPInnerIconStartGuideline,
                 mPInnerIconSuccess, mPInnerIconSuccessStartGuideline,
                 mPInnerIconSuccessTopGuideline, mPOuterIconEndGuideline, mPOuterIcon,
                 mPOuterIconLevelText, mPOuterIconStartGuideline, mPRewardLayout,
                 mPRewardTicketIcon, mPRewardTitle, mPRewardValueText, mPSecondButton,
                 mPSubtitle, mPTitle, mPConfettiView);
    }

    // Builds the error for a view id missing from the inflated layout.
    private static NullPointerException missingViewException(View rootView, int id) {
        // Converts the numeric id to its resource name so the message identifies the view. If the
        // id is unknown to these resources, getResourceName throws instead of returning a message.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
