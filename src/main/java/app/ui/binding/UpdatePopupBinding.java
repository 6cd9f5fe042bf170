/*
 * Binds the update popup layout, rooted at a ConstraintLayout, to typed fields for its four child
 * views. bind looks them up in order and throws naming the first absent id. inflate creates the
 * tree detached and attaches it only when asked.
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

import com.codesncoins.gimpact.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

/** @noinspection unused*/
public final class UpdatePopupBinding implements BindingRoot {
  private final ConstraintLayout rootView;

  public final FrameLayout bottomPanel;

  public final Button updateButton;

  public final ImageView updateIcon;

  public final TextView updateMessage;

  private UpdatePopupBinding(ConstraintLayout rootView, FrameLayout bottomPanel, Button updateButton,
      ImageView updateIcon, TextView updateMessage) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.updateButton = updateButton;
    this.updateIcon = updateIcon;
    this.updateMessage = updateMessage;
  }

  @Override
    public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  public static UpdatePopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UpdatePopupBinding bind(View rootView) {
    int id;
    // A break leaves id set to the lookup that returned null, and the later lookups are skipped.
    missingId: {
      id = R.id.bottom_panel;
      FrameLayout bottomPanel = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_icon;
      ImageView updateIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (updateIcon == null) {
        break missingId;
      }

      id = R.id.update_message;
      TextView updateMessage = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (updateMessage == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than a missing-view
      // message.
      return new UpdatePopupBinding((ConstraintLayout) rootView, bottomPanel, updateButton,
          updateIcon, updateMessage);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
