/*
 * Gathers the nineteen child views of an instruction layout into public final fields: step texts,
 * bullet texts, and images for the fourth to seventh steps. The root, cast to ConstraintLayout, is
 * stored as well. There is only a bind entry point, so the caller must already hold the inflated
 * root view. bind checks the ids in alphabetical order of their ordinal names (eighth, fifth,
 * first, fourth, second, seventh, sixth, third), not in step order. When several views are
 * missing, the one reported is the first in that order. The binding is built only after all
 * nineteen lookups return non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.codesncoins.gimpact.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class DalnodorStreamInstructionsBinding implements BindingRoot {
  /**
   * Typed as ConstraintLayout so getRoot can return that type. It holds the same object as
   * rootLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * The eighth step has only a text view, with neither a bullet nor an image field.
   */
  public final TextView dalnodorHowToStartStreamInstructionEighth;

  public final TextView dalnodorHowToStartStreamInstructionFifth;

  /**
   * Every step from first to seventh pairs its text with a separate bullet TextView.
   */
  public final TextView dalnodorHowToStartStreamInstructionFifthBullet;

  /**
   * ImageView fields exist only for the fourth, fifth, sixth and seventh steps. The first, second,
   * third and eighth steps have none.
   */
  public final ImageView dalnodorHowToStartStreamInstructionFifthIv;

  public final TextView dalnodorHowToStartStreamInstructionFirst;

  public final TextView dalnodorHowToStartStreamInstructionFirstBullet;

  public final TextView dalnodorHowToStartStreamInstructionFourth;

  public final TextView dalnodorHowToStartStreamInstructionFourthBullet;

  public final ImageView dalnodorHowToStartStreamInstructionFourthIv;

  public final TextView dalnodorHowToStartStreamInstructionSecond;

  public final TextView dalnodorHowToStartStreamInstructionSecondBullet;

  public final TextView dalnodorHowToStartStreamInstructionSeventh;

  public final TextView dalnodorHowToStartStreamInstructionSeventhBullet;

  public final ImageView dalnodorHowToStartStreamInstructionSeventhIv;

  public final TextView dalnodorHowToStartStreamInstructionSixth;

  public final TextView dalnodorHowToStartStreamInstructionSixthBullet;

  public final ImageView dalnodorHowToStartStreamInstructionSixthIv;

  public final TextView dalnodorHowToStartStreamInstructionThird;

  public final TextView dalnodorHowToStartStreamInstructionThirdBullet;

  /**
   * This is the same instance as rootView, because bind passes the one cast root to both
   * constructor parameters.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Parameters follow the field declaration order, which is alphabetical by ordinal name. Many
   * parameters share the type TextView, so swapping two of them would still compile but would bind
   * the wrong views. A new view must be added at matching positions in the fields, this
   * constructor and bind.
   */
  private DalnodorStreamInstructionsBinding(ConstraintLayout rootView,
      TextView dalnodorHowToStartStreamInstructionEighth,
      TextView dalnodorHowToStartStreamInstructionFifth,
      TextView dalnodorHowToStartStreamInstructionFifthBullet,
      ImageView dalnodorHowToStartStreamInstructionFifthIv,
      TextView dalnodorHowToStartStreamInstructionFirst,
      TextView dalnodorHowToStartStreamInstructionFirstBullet,
      TextView dalnodorHowToStartStreamInstructionFourth,
      TextView dalnodorHowToStartStreamInstructionFourthBullet,
      ImageView dalnodorHowToStartStreamInstructionFourthIv,
      TextView dalnodorHowToStartStreamInstructionSecond,
      TextView dalnodorHowToStartStreamInstructionSecondBullet,
      TextView dalnodorHowToStartStreamInstructionSeventh,
      TextView dalnodorHowToStartStreamInstructionSeventhBullet,
      ImageView dalnodorHowToStartStreamInstructionSeventhIv,
      TextView dalnodorHowToStartStreamInstructionSixth,
      TextView dalnodorHowToStartStreamInstructionSixthBullet,
      ImageView dalnodorHowToStartStreamInstructionSixthIv,
      TextView dalnodorHowToStartStreamInstructionThird,
      TextView dalnodorHowToStartStreamInstructionThirdBullet,
      ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.dalnodorHowToStartStreamInstructionEighth = dalnodorHowToStartStreamInstructionEighth;
    this.dalnodorHowToStartStreamInstructionFifth = dalnodorHowToStartStreamInstructionFifth;
    this.dalnodorHowToStartStreamInstructionFifthBullet = dalnodorHowToStartStreamInstructionFifthBullet;
    this.dalnodorHowToStartStreamInstructionFifthIv = dalnodorHowToStartStreamInstructionFifthIv;
    this.dalnodorHowToStartStreamInstructionFirst = dalnodorHowToStartStreamInstructionFirst;
    this.dalnodorHowToStartStreamInstructionFirstBullet = dalnodorHowToStartStreamInstructionFirstBullet;
    this.dalnodorHowToStartStreamInstructionFourth = dalnodorHowToStartStreamInstructionFourth;
    this.dalnodorHowToStartStreamInstructionFourthBullet = dalnodorHowToStartStreamInstructionFourthBullet;
    this.dalnodorHowToStartStreamInstructionFourthIv = dalnodorHowToStartStreamInstructionFourthIv;
    this.dalnodorHowToStartStreamInstructionSecond = dalnodorHowToStartStreamInstructionSecond;
    this.dalnodorHowToStartStreamInstructionSecondBullet = dalnodorHowToStartStreamInstructionSecondBullet;
    this.dalnodorHowToStartStreamInstructionSeventh = dalnodorHowToStartStreamInstructionSeventh;
    this.dalnodorHowToStartStreamInstructionSeventhBullet = dalnodorHowToStartStreamInstructionSeventhBullet;
    this.dalnodorHowToStartStreamInstructionSeventhIv = dalnodorHowToStartStreamInstructionSeventhIv;
    this.dalnodorHowToStartStreamInstructionSixth = dalnodorHowToStartStreamInstructionSixth;
    this.dalnodorHowToStartStreamInstructionSixthBullet = dalnodorHowToStartStreamInstructionSixthBullet;
    this.dalnodorHowToStartStreamInstructionSixthIv = dalnodorHowToStartStreamInstructionSixthIv;
    this.dalnodorHowToStartStreamInstructionThird = dalnodorHowToStartStreamInstructionThird;
    this.dalnodorHowToStartStreamInstructionThirdBullet = dalnodorHowToStartStreamInstructionThirdBullet;
    this.rootLayout = rootLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of the inflated instructions layout, since every child lookup starts
   * from it. The first lookup that returns null ends the search.
   */
  public static DalnodorStreamInstructionsBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set, so one error path at
    // the end covers all nineteen views.
    missingId: {
      // The eighth step is checked first because the order is alphabetical. If both the eighth and
      // first step texts were absent, the error would name the eighth.
      id = R.id.dalnodor_how_to_start_stream_instruction_eighth;
      TextView dalnodorHowToStartStreamInstructionEighth = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionEighth == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_fifth;
      TextView dalnodorHowToStartStreamInstructionFifth = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionFifth == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_fifth_bullet;
      TextView dalnodorHowToStartStreamInstructionFifthBullet = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionFifthBullet == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_fifth_iv;
      // Lookups for image ids are cast to ImageView. A view of another type under this id raises
      // ClassCastException instead of the missing-view exception.
      ImageView dalnodorHowToStartStreamInstructionFifthIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionFifthIv == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_first;
      TextView dalnodorHowToStartStreamInstructionFirst = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionFirst == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_first_bullet;
      TextView dalnodorHowToStartStreamInstructionFirstBullet = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionFirstBullet == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_fourth;
      TextView dalnodorHowToStartStreamInstructionFourth = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionFourth == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_fourth_bullet;
      TextView dalnodorHowToStartStreamInstructionFourthBullet = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionFourthBullet == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_fourth_iv;
      ImageView dalnodorHowToStartStreamInstructionFourthIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionFourthIv == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_second;
      TextView dalnodorHowToStartStreamInstructionSecond = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionSecond == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_second_bullet;
      TextView dalnodorHowToStartStreamInstructionSecondBullet = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionSecondBullet == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_seventh;
      TextView dalnodorHowToStartStreamInstructionSeventh = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionSeventh == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_seventh_bullet;
      TextView dalnodorHowToStartStreamInstructionSeventhBullet = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionSeventhBullet == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_seventh_iv;
      ImageView dalnodorHowToStartStreamInstructionSeventhIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionSeventhIv == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_sixth;
      TextView dalnodorHowToStartStreamInstructionSixth = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionSixth == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_sixth_bullet;
      TextView dalnodorHowToStartStreamInstructionSixthBullet = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionSixthBullet == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_sixth_iv;
      ImageView dalnodorHowToStartStreamInstructionSixthIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionSixthIv == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_third;
      TextView dalnodorHowToStartStreamInstructionThird = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionThird == null) {
        break missingId;
      }

      id = R.id.dalnodor_how_to_start_stream_instruction_third_bullet;
      TextView dalnodorHowToStartStreamInstructionThirdBullet = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorHowToStartStreamInstructionThirdBullet == null) {
        break missingId;
      }

      // This cast runs only after all nineteen children were found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not with the missing-id message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // rootView is cast again for the first parameter, so rootView and rootLayout in the new
      // binding refer to the same object.
      return new DalnodorStreamInstructionsBinding((ConstraintLayout) rootView,
          dalnodorHowToStartStreamInstructionEighth,
          dalnodorHowToStartStreamInstructionFifth,
          dalnodorHowToStartStreamInstructionFifthBullet,
          dalnodorHowToStartStreamInstructionFifthIv,
          dalnodorHowToStartStreamInstructionFirst,
          dalnodorHowToStartStreamInstructionFirstBullet,
          dalnodorHowToStartStreamInstructionFourth,
          dalnodorHowToStartStreamInstructionFourthBullet,
          dalnodorHowToStartStreamInstructionFourthIv,
          dalnodorHowToStartStreamInstructionSecond,
          dalnodorHowToStartStreamInstructionSecondBullet,
          dalnodorHowToStartStreamInstructionSeventh,
          dalnodorHowToStartStreamInstructionSeventhBullet,
          dalnodorHowToStartStreamInstructionSeventhIv,
          dalnodorHowToStartStreamInstructionSixth,
          dalnodorHowToStartStreamInstructionSixthBullet,
          dalnodorHowToStartStreamInstructionSixthIv,
          dalnodorHowToStartStreamInstructionThird,
          dalnodorHowToStartStreamInstructionThirdBullet,
          rootLayout);
    }
    // id holds the value set just before the failing break. For example, if every view through the
    // fourth bullet was found and the fourth image lookup returned null, the message carries the
    // full resource name of the fourth-step image id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
