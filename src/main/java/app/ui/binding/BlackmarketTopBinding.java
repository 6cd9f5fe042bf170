/*
 * Binds the views of the blackmarket_top layout, whose root is a SwipeRefreshLayout, into one
 * object of final fields. inflate builds the layout and hands its root to bind. bind looks up each
 * child by id in a fixed order and either returns a filled binding or throws, naming the first id
 * it could not find. Lucky and unlucky each have the same set of fields (a BlackmarketTop view,
 * caption, container, icon and two dividers), beside one progress bar, state container and scroll
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.codesncoins.gimpact.R;
import com.ixritec.common.gui.util.views.BlackmarketTop;

import unnamed.ViewFinder;
import unnamed.BindingRoot;

public final class BlackmarketTopBinding implements BindingRoot {
  /**
   * Layout root returned by getRoot; it is the same object as refreshLayout, since bind casts the
   * one rootView for both.
   */
  private final SwipeRefreshLayout rootView;

  public final BlackmarketTop luckyTop;

  public final TextView luckyCaption;

  public final ConstraintLayout luckyContainer;

  public final ImageView luckyIcon;

  public final View luckyLeftDivider;

  public final View luckyRightDivider;

  public final ProgressBar progressBar;

  public final ConstraintLayout stateContainer;

  public final NestedScrollView scrollView;

  public final SwipeRefreshLayout refreshLayout;

  public final BlackmarketTop unluckyTop;

  public final TextView unluckyCaption;

  public final ConstraintLayout unluckyContainer;

  public final ImageView unluckyIcon;

  public final View unluckyLeftDivider;

  public final View unluckyRightDivider;

  /**
   * bind is the only caller, and it calls this only after every looked-up view has passed its null
   * check, so callers can use the public fields without null tests.
   */
  private BlackmarketTopBinding(SwipeRefreshLayout rootView, BlackmarketTop luckyTop,
      TextView luckyCaption, ConstraintLayout luckyContainer, ImageView luckyIcon,
      View luckyLeftDivider, View luckyRightDivider, ProgressBar progressBar,
      ConstraintLayout stateContainer, NestedScrollView scrollView,
      SwipeRefreshLayout refreshLayout, BlackmarketTop unluckyTop, TextView unluckyCaption,
      ConstraintLayout unluckyContainer, ImageView unluckyIcon, View unluckyLeftDivider,
      View unluckyRightDivider) {
    this.rootView = rootView;
    this.luckyTop = luckyTop;
    this.luckyCaption = luckyCaption;
    this.luckyContainer = luckyContainer;
    this.luckyIcon = luckyIcon;
    this.luckyLeftDivider = luckyLeftDivider;
    this.luckyRightDivider = luckyRightDivider;
    this.progressBar = progressBar;
    this.stateContainer = stateContainer;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.unluckyTop = unluckyTop;
    this.unluckyCaption = unluckyCaption;
    this.unluckyContainer = unluckyContainer;
    this.unluckyIcon = unluckyIcon;
    this.unluckyLeftDivider = unluckyLeftDivider;
    this.unluckyRightDivider = unluckyRightDivider;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is told not to attach, so it returns the layout's own root rather than parent;
   * that root is added by hand when attachToParent is true and then given to bind. With
   * attachToParent true and a null parent, the call fails at addView.
   */
  public static BlackmarketTopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.blackmarket_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BlackmarketTopBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if blackmarket_lucky_cl is absent, luckyTop and luckyCaption are found, id is then
    // set to the container's id, its null check breaks, and the exception below names
    // blackmarket_lucky_cl; later ids are never looked up.
    missingId: {
      id = R.id.blackmarket_lucky;
      BlackmarketTop luckyTop = (BlackmarketTop) ViewFinder.findChildViewById(rootView, id);
      if (luckyTop == null) {
        break missingId;
      }

      id = R.id.blackmarket_lucky_caption_tv;
      TextView luckyCaption = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (luckyCaption == null) {
        break missingId;
      }

      id = R.id.blackmarket_lucky_cl;
      ConstraintLayout luckyContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (luckyContainer == null) {
        break missingId;
      }

      id = R.id.blackmarket_lucky_icon_iv;
      ImageView luckyIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (luckyIcon == null) {
        break missingId;
      }

      id = R.id.blackmarket_lucky_left_divider;
      View luckyLeftDivider = ViewFinder.findChildViewById(rootView, id);
      if (luckyLeftDivider == null) {
        break missingId;
      }

      id = R.id.blackmarket_lucky_right_divider;
      View luckyRightDivider = ViewFinder.findChildViewById(rootView, id);
      if (luckyRightDivider == null) {
        break missingId;
      }

      id = R.id.blackmarket_top_progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.blackmarket_top_state_cl;
      ConstraintLayout stateContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.blackmarket_top_sv;
      NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Needs no lookup or null check, because the refresh layout is the root itself; a root of
      // any other type throws ClassCastException here, after the nine lookups above have
      // succeeded.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.blackmarket_unlucky;
      BlackmarketTop unluckyTop = (BlackmarketTop) ViewFinder.findChildViewById(rootView, id);
      if (unluckyTop == null) {
        break missingId;
      }

      id = R.id.blackmarket_unlucky_caption_tv;
      TextView unluckyCaption = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (unluckyCaption == null) {
        break missingId;
      }

      id = R.id.blackmarket_unlucky_cl;
      ConstraintLayout unluckyContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (unluckyContainer == null) {
        break missingId;
      }

      id = R.id.blackmarket_unlucky_icon_iv;
      ImageView unluckyIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (unluckyIcon == null) {
        break missingId;
      }

      id = R.id.blackmarket_unlucky_left_divider;
      View unluckyLeftDivider = ViewFinder.findChildViewById(rootView, id);
      if (unluckyLeftDivider == null) {
        break missingId;
      }

      id = R.id.blackmarket_unlucky_right_divider;
      View unluckyRightDivider = ViewFinder.findChildViewById(rootView, id);
      if (unluckyRightDivider == null) {
        break missingId;
      }

      return new BlackmarketTopBinding((SwipeRefreshLayout) rootView, luckyTop, luckyCaption,
          luckyContainer, luckyIcon, luckyLeftDivider, luckyRightDivider, progressBar,
          stateContainer, scrollView, refreshLayout, unluckyTop, unluckyCaption, unluckyContainer,
          unluckyIcon, unluckyLeftDivider, unluckyRightDivider);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // turns the number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
