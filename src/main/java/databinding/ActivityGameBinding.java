package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.codesncoins.gimpact.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

/**
 * Typed handles to the views of activity_game: the base toolbar, the player toolbar with its
 * levels, score and finished parts, and the fragment container.
 */
public final class ActivityGameBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final Toolbar gameBaseToolbar;

  public final ConstraintLayout gamePlayerToolbar;

  public final ImageView gamePlayerBackButton;

  public final ConstraintLayout gamePlayerLevelsToolbarCl;

  public final TextView gamePlayerLevelsValue;

  public final TextView gamePlayerLevelsCounter;

  public final ProgressBar gamePlayerLevelsProgress;

  public final ConstraintLayout gamePlayerScoreToolbarCl;

  public final TextView gamePlayerScoreValue;

  public final TextView gamePlayerScoreTarget;

  public final ProgressBar gamePlayerScoreProgress;

  public final ConstraintLayout gamePlayerFinishedToolbarCl;

  public final FrameLayout gameContainer;

  private ActivityGameBinding(LinearLayout rootView, Toolbar gameBaseToolbar,
      ConstraintLayout gamePlayerToolbar, ImageView gamePlayerBackButton,
      ConstraintLayout gamePlayerLevelsToolbarCl, TextView gamePlayerLevelsValue,
      TextView gamePlayerLevelsCounter, ProgressBar gamePlayerLevelsProgress,
      ConstraintLayout gamePlayerScoreToolbarCl, TextView gamePlayerScoreValue,
      TextView gamePlayerScoreTarget, ProgressBar gamePlayerScoreProgress,
      ConstraintLayout gamePlayerFinishedToolbarCl, FrameLayout gameContainer) {
    this.rootView = rootView;
    this.gameBaseToolbar = gameBaseToolbar;
    this.gamePlayerToolbar = gamePlayerToolbar;
    this.gamePlayerBackButton = gamePlayerBackButton;
    this.gamePlayerLevelsToolbarCl = gamePlayerLevelsToolbarCl;
    this.gamePlayerLevelsValue = gamePlayerLevelsValue;
    this.gamePlayerLevelsCounter = gamePlayerLevelsCounter;
    this.gamePlayerLevelsProgress = gamePlayerLevelsProgress;
    this.gamePlayerScoreToolbarCl = gamePlayerScoreToolbarCl;
    this.gamePlayerScoreValue = gamePlayerScoreValue;
    this.gamePlayerScoreTarget = gamePlayerScoreTarget;
    this.gamePlayerScoreProgress = gamePlayerScoreProgress;
    this.gamePlayerFinishedToolbarCl = gamePlayerFinishedToolbarCl;
    this.gameContainer = gameContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first missing one is reported by its resource name.
   */
  public static ActivityGameBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.game_base_toolbar;
      Toolbar gameBaseToolbar = ViewFinder.findChildViewById(rootView, id);
      if (gameBaseToolbar == null) {
        break missingId;
      }
      id = R.id.game_player_toolbar;
      ConstraintLayout gamePlayerToolbar = ViewFinder.findChildViewById(rootView, id);
      if (gamePlayerToolbar == null) {
        break missingId;
      }
      id = R.id.game_player_back_button;
      ImageView gamePlayerBackButton = ViewFinder.findChildViewById(rootView, id);
      if (gamePlayerBackButton == null) {
        break missingId;
      }
      id = R.id.game_player_levels_toolbar_cl;
      ConstraintLayout gamePlayerLevelsToolbarCl = ViewFinder.findChildViewById(rootView, id);
      if (gamePlayerLevelsToolbarCl == null) {
        break missingId;
      }
      id = R.id.game_player_levels_value;
      TextView gamePlayerLevelsValue = ViewFinder.findChildViewById(rootView, id);
      if (gamePlayerLevelsValue == null) {
        break missingId;
      }
      id = R.id.game_player_levels_counter;
      TextView gamePlayerLevelsCounter = ViewFinder.findChildViewById(rootView, id);
      if (gamePlayerLevelsCounter == null) {
        break missingId;
      }
      id = R.id.game_player_levels_progress;
      ProgressBar gamePlayerLevelsProgress = ViewFinder.findChildViewById(rootView, id);
      if (gamePlayerLevelsProgress == null) {
        break missingId;
      }
      id = R.id.game_player_score_toolbar_cl;
      ConstraintLayout gamePlayerScoreToolbarCl = ViewFinder.findChildViewById(rootView, id);
      if (gamePlayerScoreToolbarCl == null) {
        break missingId;
      }
      id = R.id.game_player_score_value;
      TextView gamePlayerScoreValue = ViewFinder.findChildViewById(rootView, id);
      if (gamePlayerScoreValue == null) {
        break missingId;
      }
      id = R.id.game_player_score_target;
      TextView gamePlayerScoreTarget = ViewFinder.findChildViewById(rootView, id);
      if (gamePlayerScoreTarget == null) {
        break missingId;
      }
      id = R.id.game_player_score_progress;
      ProgressBar gamePlayerScoreProgress = ViewFinder.findChildViewById(rootView, id);
      if (gamePlayerScoreProgress == null) {
        break missingId;
      }
      id = R.id.game_player_finished_toolbar_cl;
      ConstraintLayout gamePlayerFinishedToolbarCl = ViewFinder.findChildViewById(rootView, id);
      if (gamePlayerFinishedToolbarCl == null) {
        break missingId;
      }
      id = R.id.game_container;
      FrameLayout gameContainer = ViewFinder.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      return new ActivityGameBinding((LinearLayout) rootView, gameBaseToolbar, gamePlayerToolbar,
          gamePlayerBackButton, gamePlayerLevelsToolbarCl, gamePlayerLevelsValue,
          gamePlayerLevelsCounter, gamePlayerLevelsProgress, gamePlayerScoreToolbarCl,
          gamePlayerScoreValue, gamePlayerScoreTarget, gamePlayerScoreProgress,
          gamePlayerFinishedToolbarCl, gameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
