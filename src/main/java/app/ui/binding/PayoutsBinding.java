/*
 * Wraps a layout whose root is a FrameLayout holding a RecyclerView, a SwipeRefreshLayout and a
 * group of empty-state views: a container, footer, icon, message, title and button. inflate
 * creates the layout, adds it to the parent only when asked, and passes the new root to bind. bind
 * checks the eight required children in a fixed order and throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.codesncoins.gimpact.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class PayoutsBinding implements BindingRoot {
  private final FrameLayout rootView;

  public final ConstraintLayout emptyContainer;

  public final FrameLayout emptyFooter;

  public final ImageView emptyIcon;

  public final TextView emptyMessageTv;

  public final Button emptyOffersButton;

  public final TextView emptyTitleTv;

  public final RecyclerView itemsList;

  public final SwipeRefreshLayout itemsRefresh;

  /**
   * This is the same object as rootView, since bind assigns both from one cast of the root.
   */
  public final FrameLayout rootLayout;

  private PayoutsBinding(FrameLayout rootView, ConstraintLayout emptyContainer,
      FrameLayout emptyFooter, ImageView emptyIcon, TextView emptyMessageTv, Button emptyOffersButton,
      TextView emptyTitleTv, RecyclerView itemsList, SwipeRefreshLayout itemsRefresh,
      FrameLayout rootLayout) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.emptyFooter = emptyFooter;
    this.emptyIcon = emptyIcon;
    this.emptyMessageTv = emptyMessageTv;
    this.emptyOffersButton = emptyOffersButton;
    this.emptyTitleTv = emptyTitleTv;
    this.itemsList = itemsList;
    this.itemsRefresh = itemsRefresh;
    this.rootLayout = rootLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PayoutsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, while parent
    // is still used to build its layout params. Adding the view manually afterwards keeps the
    // binding on the new root rather than on parent. When attachToRoot is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.payouts, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PayoutsBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still naming the view that returned
    // null.
    missingId: {
      id = R.id.payouts_empty_cl;
      ConstraintLayout emptyContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.payouts_empty_footer_fl;
      FrameLayout emptyFooter = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (emptyFooter == null) {
        break missingId;
      }

      id = R.id.payouts_empty_iv;
      ImageView emptyIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.payouts_empty_message_tv;
      TextView emptyMessageTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (emptyMessageTv == null) {
        break missingId;
      }

      id = R.id.payouts_empty_offers_btn;
      // Each lookup is cast to the field's type. A view of a different class under an expected id
      // raises ClassCastException rather than the missing-view message.
      Button emptyOffersButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (emptyOffersButton == null) {
        break missingId;
      }

      id = R.id.payouts_empty_title_tv;
      TextView emptyTitleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (emptyTitleTv == null) {
        break missingId;
      }

      id = R.id.payouts_items_rv;
      RecyclerView itemsList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.payouts_items_srl;
      SwipeRefreshLayout itemsRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (itemsRefresh == null) {
        break missingId;
      }

      // The root cast happens only after all eight children were found. A root that is not a
      // FrameLayout fails with ClassCastException here.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new PayoutsBinding((FrameLayout) rootView, emptyContainer, emptyFooter, emptyIcon,
          emptyMessageTv, emptyOffersButton, emptyTitleTv, itemsList, itemsRefresh,
          rootLayout);
    }
    // If only the refresh layout is missing, the seven earlier lookups succeed and id ends as
    // payouts_items_srl. The full resource name of that id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
