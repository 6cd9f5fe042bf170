/*
 * Binds a small user-scope layout rooted at a ConstraintLayout. It has no inflate method, so it
 * only wraps views created elsewhere, through bind. bind looks up the icon and the text by id and
 * exposes the root twice, as rootView and as container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.codesncoins.gimpact.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class UserScopeBinding implements BindingRoot {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final TextView userScopeTxt;

  public final ImageView userIconIv;

  private UserScopeBinding(ConstraintLayout rootView, ImageView userIconIv,
      ConstraintLayout container, TextView userScopeTxt) {
    this.rootView = rootView;
    this.userIconIv = userIconIv;
    this.container = container;
    this.userScopeTxt = userScopeTxt;
  }

  @Override
    public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UserScopeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.game_main_user_icon_iv;
      ImageView userIconIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (userIconIv == null) {
        break missingId;
      }

      // This is the root itself, not a lookup, so it can never be reported missing. The cast
      // throws ClassCastException if the root is another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.user_scope_txt;
      TextView userScopeTxt = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (userScopeTxt == null) {
        break missingId;
      }

      return new UserScopeBinding((ConstraintLayout) rootView, userIconIv, container, userScopeTxt);
    }
    // Reached only after a break, with id set to whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
