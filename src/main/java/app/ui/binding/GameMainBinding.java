/*
 * Holds typed references to the views of the game_main layout so callers avoid repeated lookups.
 * inflate builds the layout and passes it to bind. bind resolves each child ID in a fixed order
 * and stops at the first one it cannot find. An instance is built only when all twenty-four
 * children are found, with the root cast to FrameLayout; otherwise it throws an exception naming
 * the missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.codesncoins.gimpact.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import unnamed.ViewFinder;
import unnamed.BindingRoot;

/**
 * Instances come only from bind, so every public view field is non-null once an object is
 * returned; the fields are final and set once in the constructor.
 */
public final class GameMainBinding implements BindingRoot {
  /**
   * The layout's top view, kept private and exposed through getRoot as a FrameLayout so callers
   * get the concrete type without a cast.
   */
  private final FrameLayout root;

  public final ImageView earnPointsIv;

  public final RecyclerView gamesRv;

  public final TextView gamesSubtitleTv;

  public final TextView gamesTitleTv;

  public final Guideline infoBottomGuideline;

  public final ConstraintLayout infoCl;

  public final TextView infoLeaderboardHintTv;

  public final TextView infoLeaderboardTipTv;

  public final ImageView infoPointsIv;

  public final Guideline infoPromoBottomGuideline;

  public final TextView infoPromoTimerTv;

  public final Guideline infoPromoTopGuideline;

  public final TextView infoRewardTitleTv;

  public final TextView infoRewardValueTv;

  public final ProgressBar progressBar;

  public final Guideline pointsEndGuideline;

  public final ImageView pointsIv;

  public final LinearLayout pointsLl;

  public final TextView pointsValueTv;

  public final NestedScrollView scrollView;

  public final SwipeRefreshLayout swipeRefresh;

  public final Guideline userBottomGuideline;

  public final ImageView userIconIv;

  public final KonfettiView konfettiView;

  /**
   * Private so that bind, after its null checks, is the single place that creates instances. The
   * argument order must match the call in bind exactly: several neighbouring parameters share a
   * type, such as the runs of TextView and Guideline, so a swap would still compile.
   */
  private GameMainBinding(FrameLayout root, ImageView earnPointsIv, RecyclerView gamesRv,
      TextView gamesSubtitleTv, TextView gamesTitleTv, Guideline infoBottomGuideline,
      ConstraintLayout infoCl, TextView infoLeaderboardHintTv, TextView infoLeaderboardTipTv,
      ImageView infoPointsIv, Guideline infoPromoBottomGuideline, TextView infoPromoTimerTv,
      Guideline infoPromoTopGuideline, TextView infoRewardTitleTv, TextView infoRewardValueTv,
      ProgressBar progressBar, Guideline pointsEndGuideline, ImageView pointsIv, LinearLayout pointsLl,
      TextView pointsValueTv, NestedScrollView scrollView, SwipeRefreshLayout swipeRefresh,
      Guideline userBottomGuideline, ImageView userIconIv, KonfettiView konfettiView) {
    this.root = root;
    this.earnPointsIv = earnPointsIv;
    this.gamesRv = gamesRv;
    this.gamesSubtitleTv = gamesSubtitleTv;
    this.gamesTitleTv = gamesTitleTv;
    this.infoBottomGuideline = infoBottomGuideline;
    this.infoCl = infoCl;
    this.infoLeaderboardHintTv = infoLeaderboardHintTv;
    this.infoLeaderboardTipTv = infoLeaderboardTipTv;
    this.infoPointsIv = infoPointsIv;
    this.infoPromoBottomGuideline = infoPromoBottomGuideline;
    this.infoPromoTimerTv = infoPromoTimerTv;
    this.infoPromoTopGuideline = infoPromoTopGuideline;
    this.infoRewardTitleTv = infoRewardTitleTv;
    this.infoRewardValueTv = infoRewardValueTv;
    this.progressBar = progressBar;
    this.pointsEndGuideline = pointsEndGuideline;
    this.pointsIv = pointsIv;
    this.pointsLl = pointsLl;
    this.pointsValueTv = pointsValueTv;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.userBottomGuideline = userBottomGuideline;
    this.userIconIv = userIconIv;
    this.konfettiView = konfettiView;
  }

  /**
   * Narrows the return type of the BindingRoot method to FrameLayout, which holds because bind
   * casts the root before construction.
   */
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates game_main and binds it; when attachToParent is true the parent must be non-null,
   * because the view is added with parent.addView.
   */
  public static GameMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent without
    // attaching. Attaching is done by hand below, so the value handed to bind is always the layout
    // root; inflate with true would return the parent instead.
    View view = inflater.inflate(R.layout.game_main, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static GameMainBinding bind(View view) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and can be turned into a name for the error.
    int id;
    // Each lookup sets id first and breaks out on null, so the checks run in this order and the
    // first missing view is the one reported. For example, if both the games list and the progress
    // bar were absent, only game_main_games_rv would appear in the message.
    missingId: {
      id = R.id.game_main_earn_points_iv;
      ImageView earnPointsIv = ViewFinder.findChildViewById(view, id);
      if (earnPointsIv == null) {
        break missingId;
      }
      id = R.id.game_main_games_rv;
      RecyclerView gamesRv = ViewFinder.findChildViewById(view, id);
      if (gamesRv == null) {
        break missingId;
      }
      id = R.id.game_main_games_subtitle_tv;
      TextView gamesSubtitleTv = ViewFinder.findChildViewById(view, id);
      if (gamesSubtitleTv == null) {
        break missingId;
      }
      id = R.id.game_main_games_title_tv;
      TextView gamesTitleTv = ViewFinder.findChildViewById(view, id);
      if (gamesTitleTv == null) {
        break missingId;
      }
      id = R.id.game_main_info_bottom_guideline;
      Guideline infoBottomGuideline = ViewFinder.findChildViewById(view, id);
      if (infoBottomGuideline == null) {
        break missingId;
      }
      id = R.id.game_main_info_cl;
      ConstraintLayout infoCl = ViewFinder.findChildViewById(view, id);
      if (infoCl == null) {
        break missingId;
      }
      id = R.id.game_main_info_leaderboard_hint_tv;
      TextView infoLeaderboardHintTv = ViewFinder.findChildViewById(view, id);
      if (infoLeaderboardHintTv == null) {
        break missingId;
      }
      id = R.id.game_main_info_leaderboard_tip_tv;
      TextView infoLeaderboardTipTv = ViewFinder.findChildViewById(view, id);
      if (infoLeaderboardTipTv == null) {
        break missingId;
      }
      id = R.id.game_main_info_points_iv;
      ImageView infoPointsIv = ViewFinder.findChildViewById(view, id);
      if (infoPointsIv == null) {
        break missingId;
      }
      id = R.id.game_main_info_promo_bottom_guideline;
      Guideline infoPromoBottomGuideline = ViewFinder.findChildViewById(view, id);
      if (infoPromoBottomGuideline == null) {
        break missingId;
      }
      id = R.id.game_main_info_promo_timer_tv;
      TextView infoPromoTimerTv = ViewFinder.findChildViewById(view, id);
      if (infoPromoTimerTv == null) {
        break missingId;
      }
      id = R.id.game_main_info_promo_top_guideline;
      Guideline infoPromoTopGuideline = ViewFinder.findChildViewById(view, id);
      if (infoPromoTopGuideline == null) {
        break missingId;
      }
      id = R.id.game_main_info_reward_title_tv;
      TextView infoRewardTitleTv = ViewFinder.findChildViewById(view, id);
      if (infoRewardTitleTv == null) {
        break missingId;
      }
      id = R.id.game_main_info_reward_value_tv;
      TextView infoRewardValueTv = ViewFinder.findChildViewById(view, id);
      if (infoRewardValueTv == null) {
        break missingId;
      }
      id = R.id.game_main_pb;
      ProgressBar progressBar = ViewFinder.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.game_main_points_end_guideline;
      Guideline pointsEndGuideline = ViewFinder.findChildViewById(view, id);
      if (pointsEndGuideline == null) {
        break missingId;
      }
      id = R.id.game_main_points_iv;
      ImageView pointsIv = ViewFinder.findChildViewById(view, id);
      if (pointsIv == null) {
        break missingId;
      }
      id = R.id.game_main_points_ll;
      LinearLayout pointsLl = ViewFinder.findChildViewById(view, id);
      if (pointsLl == null) {
        break missingId;
      }
      id = R.id.game_main_points_value_tv;
      TextView pointsValueTv = ViewFinder.findChildViewById(view, id);
      if (pointsValueTv == null) {
        break missingId;
      }
      id = R.id.game_main_sv;
      NestedScrollView scrollView = ViewFinder.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.game_main_swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewFinder.findChildViewById(view, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.game_main_user_bottom_guideline;
      Guideline userBottomGuideline = ViewFinder.findChildViewById(view, id);
      if (userBottomGuideline == null) {
        break missingId;
      }
      id = R.id.game_main_user_icon_iv;
      ImageView userIconIv = ViewFinder.findChildViewById(view, id);
      if (userIconIv == null) {
        break missingId;
      }
      // Unlike the other IDs this one has no game_main prefix, so the layout must declare it as
      // mainKonfettiView for the lookup to succeed.
      id = R.id.mainKonfettiView;
      KonfettiView konfettiView = ViewFinder.findChildViewById(view, id);
      if (konfettiView == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a FrameLayout, which is separate from the missing-view error
      // below.
      return new GameMainBinding((FrameLayout) view, earnPointsIv, gamesRv, gamesSubtitleTv,
          gamesTitleTv, infoBottomGuideline, infoCl, infoLeaderboardHintTv, infoLeaderboardTipTv,
          infoPointsIv, infoPromoBottomGuideline, infoPromoTimerTv, infoPromoTopGuideline,
          infoRewardTitleTv, infoRewardValueTv, progressBar, pointsEndGuideline, pointsIv, pointsLl,
          pointsValueTv, scrollView, swipeRefresh, userBottomGuideline, userIconIv, konfettiView);
    }
    // Only reached by a break; getResourceName turns the numeric ID into its package:type/entry
    // form so the message names the missing view.
    String missingId = view.getResources().getResourceName(id);
    // Thrown as NullPointerException so callers see the same failure type whichever view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
