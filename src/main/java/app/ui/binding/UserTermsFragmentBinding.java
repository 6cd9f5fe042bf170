/*
 * Binds a layout with a ConstraintLayout root that holds a separator view, a WebView and a title
 * text. inflate builds the layout without attaching it, adds it to the parent only when asked, and
 * passes the new root to bind. bind resolves the three children in order and throws, naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.codesncoins.gimpact.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class UserTermsFragmentBinding implements BindingRoot {
  private final ConstraintLayout rootView;

  public final View panelSeparatorView;

  public final WebView rootWv;

  public final TextView titleTv;

  private UserTermsFragmentBinding(ConstraintLayout rootView, View panelSeparatorView,
      WebView rootWv, TextView titleTv) {
    this.rootView = rootView;
    this.panelSeparatorView = panelSeparatorView;
    this.rootWv = rootWv;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UserTermsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // With attachToRoot false, inflate returns the layout root itself. If attachToRoot is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.user_terms_fragment, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserTermsFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.panel_separator_view;
      // The separator is kept as a plain View with no cast, so a view of any type under this id is
      // accepted.
      View panelSeparatorView = ViewFinder.findChildViewById(rootView, id);
      if (panelSeparatorView == null) {
        break missingId;
      }

      id = R.id.root_wv;
      WebView rootWv = (WebView) ViewFinder.findChildViewById(rootView, id);
      if (rootWv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // ConstraintLayout raises ClassCastException rather than the missing-view message.
      return new UserTermsFragmentBinding((ConstraintLayout) rootView, panelSeparatorView, rootWv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
