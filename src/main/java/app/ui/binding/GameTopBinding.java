/*
 * Gives typed, final references to the views of the game_top layout, so callers need no lookups of
 * their own. A caller either inflates the layout through inflate, which may also add it to a
 * parent, or passes an existing root view to bind. Both paths end in bind, which looks up each
 * required ID under the root in a fixed order and passes the results to the private constructor.
 * The first ID that is not found stops the lookups and raises a NullPointerException naming that
 * ID, so a partly filled binding is never returned. The root must be a SwipeRefreshLayout, and
 * getRoot returns it with that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import unnamed.ViewFinder;
import unnamed.BindingRoot;

/**
 * Implements BindingRoot by exposing the layout root through getRoot. Instances come only from
 * bind, because the constructor is private, and every field is final and set once there.
 */
public final class GameTopBinding implements BindingRoot {
  /**
   * Holds a nested binding built from the included toolbar view rather than the raw view, so
   * callers reach that part of the layout through the binding's own type.
   */
  public final UserScopeBinding bottomUserToolbar;

  /**
   * Guidelines are looked up like any other view and are just as required, so removing one from
   * the layout makes bind throw, even though a ConstraintLayout guideline draws nothing.
   */
  public final Guideline bottomUserbarTopGuideline;

  public final ConstraintLayout gameTopCl;

  /**
   * Each numbered decoration group has three guidelines and an image with the same number further
   * down. Group 327 has a top guideline, while groups 328 to 333 each have a bottom guideline
   * instead.
   */
  public final Guideline decoration327EndGuideline;

  public final Guideline decoration327StartGuideline;

  public final Guideline decoration327TopGuideline;

  public final Guideline decoration328BottomGuideline;

  public final Guideline decoration328EndGuideline;

  public final Guideline decoration328StartGuideline;

  public final Guideline decoration329BottomGuideline;

  public final Guideline decoration329EndGuideline;

  public final Guideline decoration329StartGuideline;

  public final Guideline decoration330BottomGuideline;

  public final Guideline decoration330EndGuideline;

  public final Guideline decoration330StartGuideline;

  public final Guideline decoration331BottomGuideline;

  public final Guideline decoration331EndGuideline;

  public final Guideline decoration331StartGuideline;

  public final Guideline decoration332BottomGuideline;

  public final Guideline decoration332EndGuideline;

  public final Guideline decoration332StartGuideline;

  public final Guideline decoration333BottomGuideline;

  public final Guideline decoration333EndGuideline;

  public final Guideline decoration333StartGuideline;

  /**
   * The seven decoration images, one for each numbered guideline group, are all required by bind
   * and are looked up in ascending order after every guideline group.
   */
  public final ImageView decorationIv327;

  public final ImageView decorationIv328;

  public final ImageView decorationIv329;

  public final ImageView decorationIv330;

  public final ImageView decorationIv331;

  public final ImageView decorationIv332;

  public final ImageView decorationIv333;

  public final ImageView earnPointsIv;

  /**
   * Nothing in this class sets an adapter or a layout manager on this list, so the code that uses
   * the binding has to supply them.
   */
  public final RecyclerView gameRv;

  public final ConstraintLayout infoCl;

  public final ImageView infoPointsIv;

  public final TextView infoPromoTimerTv;

  public final TextView infoRewardTitleTv;

  public final TextView infoRewardValueTv;

  public final ProgressBar pb;

  public final TextView playersHintTv;

  public final Guideline pointsEndGuideline;

  public final ImageView pointsIv;

  public final LinearLayout pointsLl;

  public final TextView pointsValueTv;

  public final TextView rewardHintTv;

  public final NestedScrollView sv;

  /**
   * This is the same object as the private rootView. bind fills both from the one cast root, so
   * this field has no ID lookup of its own.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final Guideline userBottomGuideline;

  public final ImageView userIconIv;

  /**
   * Kept private and returned through getRoot, so callers get the root with its SwipeRefreshLayout
   * type through the covariant override.
   */
  private final SwipeRefreshLayout rootView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * Many parameters share a type, so a swapped argument in the call from bind would still compile;
   * the order there has to match this list exactly.
   */
  private GameTopBinding(SwipeRefreshLayout rootView, final UserScopeBinding bottomUserToolbar,
      final Guideline bottomUserbarTopGuideline, final ConstraintLayout gameTopCl,
      final Guideline decoration327EndGuideline, final Guideline decoration327StartGuideline,
      final Guideline decoration327TopGuideline, final Guideline decoration328BottomGuideline,
      final Guideline decoration328EndGuideline, final Guideline decoration328StartGuideline,
      final Guideline decoration329BottomGuideline, final Guideline decoration329EndGuideline,
      final Guideline decoration329StartGuideline, final Guideline decoration330BottomGuideline,
      final Guideline decoration330EndGuideline, final Guideline decoration330StartGuideline,
      final Guideline decoration331BottomGuideline, final Guideline decoration331EndGuideline,
      final Guideline decoration331StartGuideline, final Guideline decoration332BottomGuideline,
      final Guideline decoration332EndGuideline, final Guideline decoration332StartGuideline,
      final Guideline decoration333BottomGuideline, final Guideline decoration333EndGuideline,
      final Guideline decoration333StartGuideline, final ImageView decorationIv327,
      final ImageView decorationIv328, final ImageView decorationIv329,
      final ImageView decorationIv330, final ImageView decorationIv331,
      final ImageView decorationIv332, final ImageView decorationIv333,
      final ImageView earnPointsIv, final RecyclerView gameRv, final ConstraintLayout infoCl,
      final ImageView infoPointsIv, final TextView infoPromoTimerTv,
      final TextView infoRewardTitleTv, final TextView infoRewardValueTv, final ProgressBar pb,
      final TextView playersHintTv, final Guideline pointsEndGuideline, final ImageView pointsIv,
      final LinearLayout pointsLl, final TextView pointsValueTv, final TextView rewardHintTv,
      final NestedScrollView sv, final SwipeRefreshLayout refreshLayout,
      final Guideline userBottomGuideline, final ImageView userIconIv) {
    // Only stores references. Nothing here changes the views, so building a binding has no effect
    // on the layout itself.
    this.rootView = rootView;
    this.bottomUserToolbar = bottomUserToolbar;
    this.bottomUserbarTopGuideline = bottomUserbarTopGuideline;
    this.gameTopCl = gameTopCl;
    this.decoration327EndGuideline = decoration327EndGuideline;
    this.decoration327StartGuideline = decoration327StartGuideline;
    this.decoration327TopGuideline = decoration327TopGuideline;
    this.decoration328BottomGuideline = decoration328BottomGuideline;
    this.decoration328EndGuideline = decoration328EndGuideline;
    this.decoration328StartGuideline = decoration328StartGuideline;
    this.decoration329BottomGuideline = decoration329BottomGuideline;
    this.decoration329EndGuideline = decoration329EndGuideline;
    this.decoration329StartGuideline = decoration329StartGuideline;
    this.decoration330BottomGuideline = decoration330BottomGuideline;
    this.decoration330EndGuideline = decoration330EndGuideline;
    this.decoration330StartGuideline = decoration330StartGuideline;
    this.decoration331BottomGuideline = decoration331BottomGuideline;
    this.decoration331EndGuideline = decoration331EndGuideline;
    this.decoration331StartGuideline = decoration331StartGuideline;
    this.decoration332BottomGuideline = decoration332BottomGuideline;
    this.decoration332EndGuideline = decoration332EndGuideline;
    this.decoration332StartGuideline = decoration332StartGuideline;
    this.decoration333BottomGuideline = decoration333BottomGuideline;
    this.decoration333EndGuideline = decoration333EndGuideline;
    this.decoration333StartGuideline = decoration333StartGuideline;
    this.decorationIv327 = decorationIv327;
    this.decorationIv328 = decorationIv328;
    this.decorationIv329 = decorationIv329;
    this.decorationIv330 = decorationIv330;
    this.decorationIv331 = decorationIv331;
    this.decorationIv332 = decorationIv332;
    this.decorationIv333 = decorationIv333;
    this.earnPointsIv = earnPointsIv;
    this.gameRv = gameRv;
    this.infoCl = infoCl;
    this.infoPointsIv = infoPointsIv;
    this.infoPromoTimerTv = infoPromoTimerTv;
    this.infoRewardTitleTv = infoRewardTitleTv;
    this.infoRewardValueTv = infoRewardValueTv;
    this.pb = pb;
    this.playersHintTv = playersHintTv;
    this.pointsEndGuideline = pointsEndGuideline;
    this.pointsIv = pointsIv;
    this.pointsLl = pointsLl;
    this.pointsValueTv = pointsValueTv;
    this.rewardHintTv = rewardHintTv;
    this.sv = sv;
    this.refreshLayout = refreshLayout;
    this.userBottomGuideline = userBottomGuideline;
    this.userIconIv = userIconIv;
  }

  /**
   * The covariant return type lets callers use SwipeRefreshLayout methods, such as setRefreshing,
   * on the root without a cast.
   */
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates game_top and returns its binding. parent may be null only when attachToParent is
   * false, because the attach step calls parent.addView.
   */
  public static GameTopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, LayoutInflater returns the layout's own root rather than the
    // parent, and bind needs that root. parent is still passed, so the root's layout params are
    // generated from it.
    View root = inflater.inflate(R.layout.game_top, parent, false);
    // Adding the view here instead of in the inflate call keeps the returned root correct. The add
    // happens before bind, so if bind throws, the new root has already been added to parent.
    if(attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one path: any view that is missing from the inflated layout is
    // reported by bind exactly as it would be for a root the caller supplies.
    return bind(root);
  }

  /**
   * Builds a binding from a game_top root that has already been inflated. rootView must be a
   * SwipeRefreshLayout, or the cast near the end throws ClassCastException, though that only
   * happens after every earlier lookup has succeeded.
   */
  public static GameTopBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it still names the view that
    // was not found, for the error message below.
    int id;
    // Labeled block: each failed lookup breaks out to here, skipping the constructor call and
    // falling through to the throw. The only normal exit from the block is the return at its end.
    missingId: {
      id = R.id.bottom_user_toolbar;
      // ViewFinder.bind is assigned to View, Guideline, ImageView and other types below, so its
      // result takes the type of its target. A null result is treated as the view being absent.
      View bottomUserToolbar = ViewFinder.bind(rootView, id);
      if (bottomUserToolbar == null) {
        break missingId;
      }
      // Only the included view's presence is checked here. Whatever the nested binding itself
      // requires is handled by UserScopeBinding.bind, and any failure there comes from that call.
      UserScopeBinding bottomUserToolbar1 = UserScopeBinding.bind(bottomUserToolbar);

      id = R.id.game_top_bottom_userbar_top_guideline;
      Guideline bottomUserbarTopGuideline = ViewFinder.bind(rootView, id);
      if (bottomUserbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_cl;
      ConstraintLayout gameTopCl = ViewFinder.bind(rootView, id);
      if (gameTopCl == null) {
        break missingId;
      }

      // The decoration guidelines are checked group by group, from 327 to 333, each as end, start,
      // then top or bottom. In this order, a layout missing several of them reports the first one
      // in this sequence.
      id = R.id.game_top_decoration_327_end_guideline;
      Guideline decoration327EndGuideline = ViewFinder.bind(rootView, id);
      if (decoration327EndGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_327_start_guideline;
      Guideline decoration327StartGuideline = ViewFinder.bind(rootView, id);
      if (decoration327StartGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_327_top_guideline;
      Guideline decoration327TopGuideline = ViewFinder.bind(rootView, id);
      if (decoration327TopGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_328_bottom_guideline;
      Guideline decoration328BottomGuideline = ViewFinder.bind(rootView, id);
      if (decoration328BottomGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_328_end_guideline;
      Guideline decoration328EndGuideline = ViewFinder.bind(rootView, id);
      if (decoration328EndGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_328_start_guideline;
      Guideline decoration328StartGuideline = ViewFinder.bind(rootView, id);
      if (decoration328StartGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_329_bottom_guideline;
      Guideline decoration329BottomGuideline = ViewFinder.bind(rootView, id);
      if (decoration329BottomGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_329_end_guideline;
      Guideline decoration329EndGuideline = ViewFinder.bind(rootView, id);
      if (decoration329EndGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_329_start_guideline;
      Guideline decoration329StartGuideline = ViewFinder.bind(rootView, id);
      if (decoration329StartGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_330_bottom_guideline;
      Guideline decoration330BottomGuideline = ViewFinder.bind(rootView, id);
      if (decoration330BottomGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_330_end_guideline;
      Guideline decoration330EndGuideline = ViewFinder.bind(rootView, id);
      if (decoration330EndGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_330_start_guideline;
      Guideline decoration330StartGuideline = ViewFinder.bind(rootView, id);
      if (decoration330StartGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_331_bottom_guideline;
      Guideline decoration331BottomGuideline = ViewFinder.bind(rootView, id);
      if (decoration331BottomGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_331_end_guideline;
      Guideline decoration331EndGuideline = ViewFinder.bind(rootView, id);
      if (decoration331EndGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_331_start_guideline;
      Guideline decoration331StartGuideline = ViewFinder.bind(rootView, id);
      if (decoration331StartGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_332_bottom_guideline;
      Guideline decoration332BottomGuideline = ViewFinder.bind(rootView, id);
      if (decoration332BottomGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_332_end_guideline;
      Guideline decoration332EndGuideline = ViewFinder.bind(rootView, id);
      if (decoration332EndGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_332_start_guideline;
      Guideline decoration332StartGuideline = ViewFinder.bind(rootView, id);
      if (decoration332StartGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_333_bottom_guideline;
      Guideline decoration333BottomGuideline = ViewFinder.bind(rootView, id);
      if (decoration333BottomGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_333_end_guideline;
      Guideline decoration333EndGuideline = ViewFinder.bind(rootView, id);
      if (decoration333EndGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_333_start_guideline;
      Guideline decoration333StartGuideline = ViewFinder.bind(rootView, id);
      if (decoration333StartGuideline == null) {
        break missingId;
      }

      // The decoration images come after all of their guidelines. For example, a layout that lacks
      // both game_top_decoration_333_start_guideline and game_top_decoration_iv_327 is reported as
      // missing the guideline.
      id = R.id.game_top_decoration_iv_327;
      ImageView decorationIv327 = ViewFinder.bind(rootView, id);
      if (decorationIv327 == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_iv_328;
      ImageView decorationIv328 = ViewFinder.bind(rootView, id);
      if (decorationIv328 == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_iv_329;
      ImageView decorationIv329 = ViewFinder.bind(rootView, id);
      if (decorationIv329 == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_iv_330;
      ImageView decorationIv330 = ViewFinder.bind(rootView, id);
      if (decorationIv330 == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_iv_331;
      ImageView decorationIv331 = ViewFinder.bind(rootView, id);
      if (decorationIv331 == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_iv_332;
      ImageView decorationIv332 = ViewFinder.bind(rootView, id);
      if (decorationIv332 == null) {
        break missingId;
      }

      id = R.id.game_top_decoration_iv_333;
      ImageView decorationIv333 = ViewFinder.bind(rootView, id);
      if (decorationIv333 == null) {
        break missingId;
      }

      id = R.id.game_top_earn_points_iv;
      ImageView earnPointsIv = ViewFinder.bind(rootView, id);
      if (earnPointsIv == null) {
        break missingId;
      }

      // A missing list or info block fails the same way as a missing decoration: the whole bind
      // fails, not just one feature of the screen.
      id = R.id.game_top_game_rv;
      RecyclerView gameRv = ViewFinder.bind(rootView, id);
      if (gameRv == null) {
        break missingId;
      }

      id = R.id.game_top_info_cl;
      ConstraintLayout infoCl = ViewFinder.bind(rootView, id);
      if (infoCl == null) {
        break missingId;
      }

      id = R.id.game_top_info_points_iv;
      ImageView infoPointsIv = ViewFinder.bind(rootView, id);
      if (infoPointsIv == null) {
        break missingId;
      }

      id = R.id.game_top_info_promo_timer_tv;
      TextView infoPromoTimerTv = ViewFinder.bind(rootView, id);
      if (infoPromoTimerTv == null) {
        break missingId;
      }

      id = R.id.game_top_info_reward_title_tv;
      TextView infoRewardTitleTv = ViewFinder.bind(rootView, id);
      if (infoRewardTitleTv == null) {
        break missingId;
      }

      id = R.id.game_top_info_reward_value_tv;
      TextView infoRewardValueTv = ViewFinder.bind(rootView, id);
      if (infoRewardValueTv == null) {
        break missingId;
      }

      // The progress bar is required like every other view, even if a caller only shows it while
      // loading.
      id = R.id.game_top_pb;
      ProgressBar pb = ViewFinder.bind(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.game_top_players_hint_tv;
      TextView playersHintTv = ViewFinder.bind(rootView, id);
      if (playersHintTv == null) {
        break missingId;
      }

      id = R.id.game_top_points_end_guideline;
      Guideline pointsEndGuideline = ViewFinder.bind(rootView, id);
      if (pointsEndGuideline == null) {
        break missingId;
      }

      id = R.id.game_top_points_iv;
      ImageView pointsIv = ViewFinder.bind(rootView, id);
      if (pointsIv == null) {
        break missingId;
      }

      id = R.id.game_top_points_ll;
      LinearLayout pointsLl = ViewFinder.bind(rootView, id);
      if (pointsLl == null) {
        break missingId;
      }

      id = R.id.game_top_points_value_tv;
      TextView pointsValueTv = ViewFinder.bind(rootView, id);
      if (pointsValueTv == null) {
        break missingId;
      }

      id = R.id.game_top_reward_hint_tv;
      TextView rewardHintTv = ViewFinder.bind(rootView, id);
      if (rewardHintTv == null) {
        break missingId;
      }

      // The scroll view is the last lookup before the root cast, so a root of the wrong type is
      // detected only once all the views above have been found.
      id = R.id.game_top_sv;
      NestedScrollView sv = ViewFinder.bind(rootView, id);
      if (sv == null) {
        break missingId;
      }

      // Needs no null check, since rootView is the caller's own argument. The cast throws
      // ClassCastException instead of breaking to the missing-ID path, so a root of the wrong type
      // produces a different exception.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.game_top_user_bottom_guideline;
      Guideline userBottomGuideline = ViewFinder.bind(rootView, id);
      if (userBottomGuideline == null) {
        break missingId;
      }

      // This is the last required view. Once it is found, every lookup has succeeded and the block
      // can return.
      id = R.id.game_top_user_icon_iv;
      ImageView userIconIv = ViewFinder.bind(rootView, id);
      if (userIconIv == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView is cast again here and also passed
      // as refreshLayout, so getRoot and refreshLayout return the same object.
      return new GameTopBinding((SwipeRefreshLayout) rootView, bottomUserToolbar1,
          bottomUserbarTopGuideline, gameTopCl, decoration327EndGuideline,
          decoration327StartGuideline, decoration327TopGuideline, decoration328BottomGuideline,
          decoration328EndGuideline, decoration328StartGuideline, decoration329BottomGuideline,
          decoration329EndGuideline, decoration329StartGuideline, decoration330BottomGuideline,
          decoration330EndGuideline, decoration330StartGuideline, decoration331BottomGuideline,
          decoration331EndGuideline, decoration331StartGuideline, decoration332BottomGuideline,
          decoration332EndGuideline, decoration332StartGuideline, decoration333BottomGuideline,
          decoration333EndGuideline, decoration333StartGuideline, decorationIv327, decorationIv328,
          decorationIv329, decorationIv330, decorationIv331, decorationIv332, decorationIv333,
          earnPointsIv, gameRv, infoCl, infoPointsIv, infoPromoTimerTv, infoRewardTitleTv,
          infoRewardValueTv, pb, playersHintTv, pointsEndGuideline, pointsIv, pointsLl,
          pointsValueTv, rewardHintTv, sv, refreshLayout, userBottomGuideline, userIconIv);
    }
    // Turns the numeric ID of the failed lookup into its resource name, in package:type/entry
    // form, so the message is readable. For example, if game_top_pb is absent, id still holds
    // R.id.game_top_pb, and that entry name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate and bind get this exception instead of a binding with null fields. Its
    // message begins with the fixed text and ends with the resource name looked up just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
