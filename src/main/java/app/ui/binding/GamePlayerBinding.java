/*
 * Wraps the game_player layout, a ConstraintLayout root holding a ProgressBar and a WebView, in an
 * object that only bind builds, once both children are found. inflate creates the layout and
 * delegates to bind, which throws naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.codesncoins.gimpact.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class GamePlayerBinding implements BindingRoot {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar gamePlayerPb;

  @NonNull
  public final WebView gamePlayerWv;

  private GamePlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar gamePlayerPb,
      @NonNull WebView gamePlayerWv) {
    this.rootView = rootView;
    this.gamePlayerPb = gamePlayerPb;
    this.gamePlayerWv = gamePlayerWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.game_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayerBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A null from either lookup breaks out with id still set to that lookup's id, for example
    // game_player_wv when only the WebView is absent, and the message below names it.
    missingId: {
      id = R.id.game_player_pb;
      ProgressBar gamePlayerPb = ViewFinder.findChildViewById(rootView, id);
      if (gamePlayerPb == null) {
        break missingId;
      }

      id = R.id.game_player_wv;
      WebView gamePlayerWv = ViewFinder.findChildViewById(rootView, id);
      if (gamePlayerWv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; unlike a failed lookup,
      // this is not reported as a missing view.
      return new GamePlayerBinding((ConstraintLayout) rootView, gamePlayerPb, gamePlayerWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
