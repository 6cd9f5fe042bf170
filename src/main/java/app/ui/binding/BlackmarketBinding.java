/*
 * Holds typed references to the child views of the blackmarket layout so callers can reach them
 * without repeated lookups. inflate builds the view tree and passes it to bind, which looks up
 * each required id in a fixed order. bind then either builds the binding or throws an exception
 * naming the first id it could not find. The root must itself be a SwipeRefreshLayout, and that
 * one object is exposed both through getRoot and as the swipeRefresh field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.codesncoins.gimpact.R;
import com.ixritec.common.gui.util.views.BlackmarketPager;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

/** @noinspection unused*/
public final class BlackmarketBinding implements BindingRoot {
  /**
   * Returned by getRoot. bind casts the given view to this type, so a layout whose top view is
   * another class fails with ClassCastException rather than the missing-view error.
   */
  private final SwipeRefreshLayout rootView;

  public final ImageView blackmarketCardIv;

  public final ImageView blackmarketCardShadowIv;

  public final ImageView blackmarketHelpIv;

  public final TextView blackmarketInfoCardCostTv;

  public final LinearLayout blackmarketInfoLl;

  public final TextView blackmarketInfoWinChanceTv;

  public final ConstraintLayout initStateCl;

  public final TextView luckyTvLabel;

  public final TextView blackmarketMainTitleTvText;

  public final ProgressBar progressBar;

  public final Button blackmarketRollCardBtn;

  public final FrameLayout rollCardFl;

  public final NestedScrollView blackmarketSv;

  /**
   * This is the same object as rootView, because bind takes it from the root cast rather than from
   * an id lookup. It can never be the cause of a missing-id failure.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final BlackmarketPager blackmarketTopHeaderPager;

  public final LinearLayout blackmarketTopLl;

  public final TextView unluckyTvLabel;

  public final Guideline guidelineBottom;

  public final Guideline guidelineCenter;

  public final Guideline guidelineTop;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null. The arguments are stored without further checks.
   */
  private BlackmarketBinding(SwipeRefreshLayout rootView, ImageView blackmarketCardIv,
      ImageView blackmarketCardShadowIv, ImageView blackmarketHelpIv, TextView infoCardCostTv,
      LinearLayout infoLl, TextView infoWinChanceTv, ConstraintLayout initStateCl,
      TextView luckyTvLabel, TextView mainTitleTv, ProgressBar progressBar, Button rollCardBtn,
      FrameLayout rollCardFl, NestedScrollView blackmarketSv, SwipeRefreshLayout swipeRefresh,
      BlackmarketPager topHeaderPager, LinearLayout topLl, TextView unluckyTvLabel,
      Guideline guidelineBottom, Guideline guidelineCenter, Guideline guidelineTop) {
    this.rootView = rootView;
    this.blackmarketCardIv = blackmarketCardIv;
    this.blackmarketCardShadowIv = blackmarketCardShadowIv;
    this.blackmarketHelpIv = blackmarketHelpIv;
    this.blackmarketInfoCardCostTv = infoCardCostTv;
    this.blackmarketInfoLl = infoLl;
    this.blackmarketInfoWinChanceTv = infoWinChanceTv;
    this.initStateCl = initStateCl;
    this.luckyTvLabel = luckyTvLabel;
    this.blackmarketMainTitleTvText = mainTitleTv;
    this.progressBar = progressBar;
    this.blackmarketRollCardBtn = rollCardBtn;
    this.rollCardFl = rollCardFl;
    this.blackmarketSv = blackmarketSv;
    this.swipeRefresh = swipeRefresh;
    this.blackmarketTopHeaderPager = topHeaderPager;
    this.blackmarketTopLl = topLl;
    this.unluckyTvLabel = unluckyTvLabel;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineTop = guidelineTop;
  }

  @Override
    public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand, so the binding
   * wraps the layout's own top view rather than parent. Passing parent still lets the inflater
   * create layout params suited to that parent. When attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  public static BlackmarketBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.blackmarket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BlackmarketBinding bind(View rootView) {
    int id;
    // The labeled block is a single exit for lookup failures. Each step writes id before
    // searching, so after a break id holds exactly the view that came back null. For example, if
    // blackmarket_progress_bar is absent, the first nine lookups succeed, the tenth breaks out,
    // and the message names that id. Only the first missing view is reported, even when several
    // are absent.
    missingId: {
      id = R.id.blackmarket_card_iv;
      // A null result counts as the view being absent. A view that exists under this id but has
      // another class instead fails the cast with ClassCastException.
      ImageView blackmarketCardIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (blackmarketCardIv == null) {
        break missingId;
      }

      id = R.id.blackmarket_card_shadow_iv;
      ImageView blackmarketCardShadowIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (blackmarketCardShadowIv == null) {
        break missingId;
      }

      id = R.id.blackmarket_help_iv;
      ImageView blackmarketHelpIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (blackmarketHelpIv == null) {
        break missingId;
      }

      id = R.id.blackmarket_info_card_cost_tv;
      TextView infoCardCostTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (infoCardCostTv == null) {
        break missingId;
      }

      id = R.id.blackmarket_info_ll;
      LinearLayout infoLl = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.blackmarket_info_win_chance_tv;
      TextView infoWinChanceTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (infoWinChanceTv == null) {
        break missingId;
      }

      id = R.id.blackmarket_init_state_cl;
      ConstraintLayout initStateCl = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (initStateCl == null) {
        break missingId;
      }

      id = R.id.blackmarket_lucky_tv_label;
      TextView luckyTvLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (luckyTvLabel == null) {
        break missingId;
      }

      id = R.id.blackmarket_main_title_tv_text;
      TextView mainTitleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (mainTitleTv == null) {
        break missingId;
      }

      id = R.id.blackmarket_progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.blackmarket_roll_card_btn;
      Button rollCardBtn = (Button) ViewFinder.findChildViewById(rootView, id);
      if (rollCardBtn == null) {
        break missingId;
      }

      id = R.id.blackmarket_roll_card_fl;
      FrameLayout rollCardFl = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (rollCardFl == null) {
        break missingId;
      }

      id = R.id.blackmarket_sv;
      NestedScrollView blackmarketSv = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (blackmarketSv == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup, so id is not updated for it and a failure can
      // never name it.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.blackmarket_top_header_pager;
      BlackmarketPager topHeaderPager = (BlackmarketPager) ViewFinder.findChildViewById(rootView, id);
      if (topHeaderPager == null) {
        break missingId;
      }

      id = R.id.blackmarket_top_ll;
      LinearLayout topLl = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.blackmarket_unlucky_tv_label;
      TextView unluckyTvLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (unluckyTvLabel == null) {
        break missingId;
      }

      // The three guidelines are required like every other child, so a layout variant that lacks
      // any of them cannot be bound.
      id = R.id.guideline_blackmarket_bottom;
      Guideline guidelineBottom = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_blackmarket_center;
      Guideline guidelineCenter = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guideline_blackmarket_top;
      Guideline guidelineTop = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view. rootView goes in both as
      // the root and, through swipeRefresh, as a field.
      return new BlackmarketBinding((SwipeRefreshLayout) rootView, blackmarketCardIv,
          blackmarketCardShadowIv, blackmarketHelpIv, infoCardCostTv, infoLl, infoWinChanceTv,
          initStateCl, luckyTvLabel, mainTitleTv, progressBar, rollCardBtn, rollCardFl,
          blackmarketSv, swipeRefresh, topHeaderPager, topLl, unluckyTvLabel, guidelineBottom,
          guidelineCenter, guidelineTop);
    }
    // Runs only after a break. It turns the numeric id of the last lookup into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
