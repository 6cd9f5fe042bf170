/*
 * Gathers the views of the cashback layout into one object whose root is a SwipeRefreshLayout.
 * inflate builds the layout and passes its root to bind; bind can also be called on a root that
 * already exists. bind looks up twenty-five required child views by id, checking each in turn, and
 * reads the footer without a check. It reuses the root itself as the refresh layout instead of
 * looking it up, and throws naming the first required view that is missing. The private
 * constructor only stores what bind found, so every field except footer is non-null in any
 * instance that is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.codesncoins.gimpact.R;
import com.ixritec.common.gui.util.views.CashbackProgressbar;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

/**
 * Can only be built through bind, directly or through inflate, since the constructor is private;
 * both paths run the same checks.
 */
public final class CashbackBinding implements BindingRoot {

    /**
     * The same object as refreshLayout; bind passes the root for both parameters, so getRoot and
     * refreshLayout always return one view.
     */
    private final SwipeRefreshLayout rootView;

    public final TextView cashbackCounterTv;

    public final TextView cashbackCounterTvText;

    public final ConstraintLayout cashbackInitStateCl;

    public final ConstraintLayout cashbackInitStateContentCl;

    public final ConstraintLayout cashbackStartStateCl;

    /**
     * Not looked up by id: bind takes it from the root cast to SwipeRefreshLayout, so it is the
     * layout's top view, not a child of it.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Typed as a plain View because bind only needs it to exist; nothing here relies on a more
     * specific widget class.
     */
    public final View cashbackVMainDivider;

    public final ImageView centralImageIv;

    /**
     * The one field that can be null: bind reads it without a check, so the layout may or may not
     * contain a view with this id. Callers must test it before use.
     */
    public final FrameLayout footer;

    /**
     * The six Guideline fields are required just like the visible views; a layout missing any of
     * them makes bind throw even though guidelines draw nothing.
     */
    public final Guideline guidelineInitStateContentBottom;

    public final Guideline guidelineInitStateContentTop;

    public final Guideline guidelineInnerTop;

    public final Guideline guidelineStartStateContentBottom;

    public final Guideline guidelineStartStateContentTop;

    public final Guideline guidelineTopIcon;

    public final TextView mainTitleStartStateTvText;

    /**
     * Bound to the id main_title_tv_text, not main_title_tv; the field name and the resource id
     * differ, so a search by id should use the longer name.
     */
    public final TextView mainTitleTv;

    public final ImageView percentIv;

    public final ProgressBar progressBar;

    public final ImageView radialGradientView;

    public final Button startUsingCashbackBtn;

    public final FrameLayout startUsingCashbackFl;

    public final Button takeBonusBtn;

    /**
     * Typed as the library's CashbackProgressbar, so the view under tasks_counter_pb must be of
     * that class or a subclass.
     */
    public final CashbackProgressbar tasksCounterPb;

    public final TextView tasksCounterTv;

    public final TextView tasksCounterTvText;

    public final TextView totalEarnedCounterTv;

    /**
     * Only stores its arguments; footer is the only parameter marked Nullable, matching the one
     * lookup in bind that is not checked.
     */
    private CashbackBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull TextView cashbackCounterTv, @NonNull TextView cashbackCounterTvText,
            @NonNull ConstraintLayout cashbackInitStateCl,
            @NonNull ConstraintLayout cashbackInitStateContentCl,
            @NonNull ConstraintLayout cashbackStartStateCl,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull View cashbackVMainDivider,
            @NonNull ImageView centralImageIv, @Nullable FrameLayout footer,
            @NonNull Guideline guidelineInitStateContentBottom,
            @NonNull Guideline guidelineInitStateContentTop,
            @NonNull Guideline guidelineInnerTop,
            @NonNull Guideline guidelineStartStateContentBottom,
            @NonNull Guideline guidelineStartStateContentTop,
            @NonNull Guideline guidelineTopIcon,
            @NonNull TextView mainTitleStartStateTvText, @NonNull TextView mainTitleTv,
            @NonNull ImageView percentIv, @NonNull ProgressBar progressBar,
            @NonNull ImageView radialGradientView, @NonNull Button startUsingCashbackBtn,
            @NonNull FrameLayout startUsingCashbackFl, @NonNull Button takeBonusBtn,
            @NonNull CashbackProgressbar tasksCounterPb, @NonNull TextView tasksCounterTv,
            @NonNull TextView tasksCounterTvText, @NonNull TextView totalEarnedCounterTv) {
        // Assigns references only, so each field reaches the live view inside the inflated
        // hierarchy and changes made through it show on screen.
        this.rootView = rootView;
        this.cashbackCounterTv = cashbackCounterTv;
        this.cashbackCounterTvText = cashbackCounterTvText;
        this.cashbackInitStateCl = cashbackInitStateCl;
        this.cashbackInitStateContentCl = cashbackInitStateContentCl;
        this.cashbackStartStateCl = cashbackStartStateCl;
        this.refreshLayout = refreshLayout;
        this.cashbackVMainDivider = cashbackVMainDivider;
        this.centralImageIv = centralImageIv;
        // May store null when the layout has no footer view.
        this.footer = footer;
        this.guidelineInitStateContentBottom = guidelineInitStateContentBottom;
        this.guidelineInitStateContentTop = guidelineInitStateContentTop;
        this.guidelineInnerTop = guidelineInnerTop;
        this.guidelineStartStateContentBottom = guidelineStartStateContentBottom;
        this.guidelineStartStateContentTop = guidelineStartStateContentTop;
        this.guidelineTopIcon = guidelineTopIcon;
        this.mainTitleStartStateTvText = mainTitleStartStateTvText;
        this.mainTitleTv = mainTitleTv;
        this.percentIv = percentIv;
        this.progressBar = progressBar;
        this.radialGradientView = radialGradientView;
        this.startUsingCashbackBtn = startUsingCashbackBtn;
        this.startUsingCashbackFl = startUsingCashbackFl;
        this.takeBonusBtn = takeBonusBtn;
        this.tasksCounterPb = tasksCounterPb;
        this.tasksCounterTv = tasksCounterTv;
        this.tasksCounterTvText = tasksCounterTvText;
        this.totalEarnedCounterTv = totalEarnedCounterTv;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the cashback layout and returns its binding; with attachToRoot true, the root is
     * added to parent before the lookups in bind run.
     */
    @NonNull
    public static CashbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating with false while still passing parent gives the root layout params suited to
        // parent and makes the call return the layout's own root, which bind must receive.
        View root = inflater.inflate(R.layout.cashback, parent, false);
        // Adding the view by hand keeps root pointing at the layout's top view whichever way
        // attachToRoot is set.
        if (attachToRoot) {
            parent.addView(root);
        }
        // Lookups for a freshly inflated layout go through bind just as for any other root, so
        // both entry points fail the same way on a missing id.
        return bind(root);
    }

    /**
     * Expects a root that is a SwipeRefreshLayout; the cast inside the nesting throws
     * ClassCastException for any other view type, once the first five lookups have succeeded.
     */
    @NonNull
    public static CashbackBinding bind(@NonNull View rootView) {
        // Always holds the id of the latest required lookup; the fall-through path reads it to
        // name the view that was missing.
        int id;
        // Checks run in a fixed order, and the first miss abandons the rest, so only one missing
        // view is ever reported even if several are gone.
        id = R.id.cashback_counter_tv;
        TextView cashbackCounterTv = ViewFinder.findChildViewById(rootView, id);
        if (cashbackCounterTv != null) {
            id = R.id.cashback_counter_tv_text;
            TextView cashbackCounterTvText = ViewFinder.findChildViewById(rootView, id);
            if (cashbackCounterTvText != null) {
                id = R.id.cashback_init_state_cl;
                ConstraintLayout cashbackInitStateCl = ViewFinder.findChildViewById(rootView, id);
                if (cashbackInitStateCl != null) {
                    id = R.id.cashback_init_state_content_cl;
                    ConstraintLayout cashbackInitStateContentCl = ViewFinder.findChildViewById(rootView, id);
                    if (cashbackInitStateContentCl != null) {
                        id = R.id.cashback_start_state_cl;
                        ConstraintLayout cashbackStartStateCl = ViewFinder.findChildViewById(rootView, id);
                        if (cashbackStartStateCl != null) {
                            // Taken from the root itself, not by id, so this step cannot fail on a
                            // missing view. It is placed after the first five checks, so it only
                            // runs once those views are found.
                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
                            id = R.id.cashback_v_main_divider;
                            View cashbackVMainDivider = ViewFinder.findChildViewById(rootView, id);
                            if (cashbackVMainDivider != null) {
                                id = R.id.central_image_iv;
                                ImageView centralImageIv = ViewFinder.findChildViewById(rootView, id);
                                if (centralImageIv != null) {
                                    // The footer is optional, so it is not checked for null.
                                    FrameLayout footer = ViewFinder.findChildViewById(rootView, R.id.footer);
                                    // The footer lookup above did not update id, so id still held
                                    // central_image_iv until this line; that is harmless because
                                    // the unchecked footer can never be the one reported missing.
                                    id = R.id.guideline_init_state_content_bottom;
                                    Guideline guidelineInitStateContentBottom = ViewFinder.findChildViewById(rootView, id);
                                    if (guidelineInitStateContentBottom != null) {
                                        id = R.id.guideline_init_state_content_top;
                                        Guideline guidelineInitStateContentTop = ViewFinder.findChildViewById(rootView, id);
                                        if (guidelineInitStateContentTop != null) {
                                            id = R.id.guideline_inner_top;
                                            Guideline guidelineInnerTop = ViewFinder.findChildViewById(rootView, id);
                                            if (guidelineInnerTop != null) {
                                                id = R.id.guideline_start_state_content_bottom;
                                                Guideline guidelineStartStateContentBottom = ViewFinder.findChildViewById(rootView, id);
                                                if (guidelineStartStateContentBottom != null) {
                                                    id = R.id.guideline_start_state_content_top;
                                                    Guideline guidelineStartStateContentTop = ViewFinder.findChildViewById(rootView, id);
                                                    if (guidelineStartStateContentTop != null) {
                                                        id = R.id.guideline_top_icon;
                                                        Guideline guidelineTopIcon = ViewFinder.findChildViewById(rootView, id);
                                                        if (guidelineTopIcon != null) {
                                                            id = R.id.main_title_start_state_tv_text;
                                                            TextView mainTitleStartStateTvText = ViewFinder.findChildViewById(rootView, id);
                                                            if (mainTitleStartStateTvText != null) {
                                                                // The local name mainTitleTv is bound to
                                                                // main_title_tv_text; if this lookup fails, the
                                                                // message names main_title_tv_text.
                                                                id = R.id.main_title_tv_text;
                                                                TextView mainTitleTv = ViewFinder.findChildViewById(rootView, id);
                                                                if (mainTitleTv != null) {
                                                                    id = R.id.percent_iv;
                                                                    ImageView percentIv = ViewFinder.findChildViewById(rootView, id);
                                                                    if (percentIv != null) {
                                                                        // Looked up under progress_bar, which is separate
                                                                        // from the custom tasksCounterPb found under
                                                                        // tasks_counter_pb.
                                                                        id = R.id.progress_bar;
                                                                        ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
                                                                        if (progressBar != null) {
                                                                            id = R.id.radial_gradient_view;
                                                                            ImageView radialGradientView = ViewFinder.findChildViewById(rootView, id);
                                                                            if (radialGradientView != null) {
                                                                                id = R.id.start_using_cashback_btn;
                                                                                Button startUsingCashbackBtn = ViewFinder.findChildViewById(rootView, id);
                                                                                if (startUsingCashbackBtn != null) {
                                                                                    id = R.id.start_using_cashback_fl;
                                                                                    FrameLayout startUsingCashbackFl = ViewFinder.findChildViewById(rootView, id);
                                                                                    if (startUsingCashbackFl != null) {
                                                                                        id = R.id.take_bonus_btn;
                                                                                        Button takeBonusBtn = ViewFinder.findChildViewById(rootView, id);
                                                                                        if (takeBonusBtn != null) {
                                                                                            id = R.id.tasks_counter_pb;
                                                                                            // The lookup yields a CashbackProgressbar directly,
                                                                                            // so the caller needs no cast when using the field.
                                                                                            CashbackProgressbar tasksCounterPb = ViewFinder.findChildViewById(rootView, id);
                                                                                            if (tasksCounterPb != null) {
                                                                                                id = R.id.tasks_counter_tv;
                                                                                                TextView tasksCounterTv = ViewFinder.findChildViewById(rootView, id);
                                                                                                if (tasksCounterTv != null) {
                                                                                                    id = R.id.tasks_counter_tv_text;
                                                                                                    TextView tasksCounterTvText = ViewFinder.findChildViewById(rootView, id);
                                                                                                    if (tasksCounterTvText != null) {
                                                                                                        id = R.id.total_earned_counter_tv;
                                                                                                        TextView totalEarnedCounterTv = ViewFinder.findChildViewById(rootView, id);
                                                                                                        if (totalEarnedCounterTv != null) {
                                                                                                            // Reached only after all twenty-five required views
                                                                                                            // were found; refreshLayout appears twice because it
                                                                                                            // fills both the rootView and the refreshLayout
                                                                                                            // parameters.
                                                                                                            return new CashbackBinding(refreshLayout, cashbackCounterTv,
                                                                                                                    cashbackCounterTvText, cashbackInitStateCl, cashbackInitStateContentCl,
                                                                                                                    cashbackStartStateCl, refreshLayout, cashbackVMainDivider, centralImageIv,
                                                                                                                    footer, guidelineInitStateContentBottom, guidelineInitStateContentTop,
                                                                                                                    guidelineInnerTop, guidelineStartStateContentBottom,
                                                                                                                    guidelineStartStateContentTop, guidelineTopIcon,
                                                                                                                    mainTitleStartStateTvText, mainTitleTv, percentIv, progressBar,
                                                                                                                    radialGradientView, startUsingCashbackBtn, startUsingCashbackFl,
                                                                                                                    takeBonusBtn, tasksCounterPb, tasksCounterTv, tasksCounterTvText,
                                                                                                                    totalEarnedCounterTv);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if take_bonus_btn is missing, id still holds R.id.take_bonus_btn, and
        // getResourceName turns it into the package:id/take_bonus_btn form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null; a layout without a required view fails here rather than later
        // when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
