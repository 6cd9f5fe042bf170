/*
 * Binds the dalnodor layout's views, including two included sub-layouts, into one object of final
 * fields. inflate creates the layout without attaching through the inflater and passes the
 * resulting root to bind. bind resolves each child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. Each included layout is found by its
 * include id and then handed to its own bind method, so a failure inside one surfaces from that
 * call partway through the sequence.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.codesncoins.gimpact.R;
import com.ixritec.common.gui.util.views.DalnodorTop;

import unnamed.ViewFinder;
import unnamed.BindingRoot;

/**
 * Holds the views of the dalnodor layout, whose root is a SwipeRefreshLayout. Two of the fields
 * are nested bindings for included layouts rather than raw views.
 */
public final class DalnodorBinding implements BindingRoot {
  /**
   * Layout root returned by getRoot; it is the same object as refreshLayout, since bind casts the
   * one rootView for both.
   */
  private final SwipeRefreshLayout rootView;

  public final TextView earnedText;

  public final TextView linkCaption;

  /**
   * Holds the EditText found under dalnodor_link_to_twitch_et; the constructor receives it as
   * linkInput.
   */
  public final EditText dalnodorLinkToTwitchEt;

  public final ConstraintLayout startStateContainer;

  public final NestedScrollView startStateScroll;

  public final ConstraintLayout successContainer;

  public final TextView successCaption;

  public final View successDivider;

  public final ImageView successIcon;

  public final SwipeRefreshLayout refreshLayout;

  public final DalnodorTop dalnodorTop;

  public final TextView topCaption;

  public final ConstraintLayout topContainer;

  public final ImageView topIcon;

  public final View topLeftDivider;

  public final View topRightDivider;

  /**
   * Holds the CheckBox found under how_to_start_stream_tv_text; the constructor receives it as
   * howToStartStreamText.
   */
  public final CheckBox twitchCheckBox;

  /**
   * Wrapper built by TermsConditionBinding.bind over the view found under
   * inc_dalnodor_instruction, so callers reach that include's children through it rather than
   * through a raw View.
   */
  public final TermsConditionBinding instruction;

  /**
   * Wrapper built by DalnodorStreamInstructionsBinding.bind over the view found under
   * inc_how_to_start_stream.
   */
  public final DalnodorStreamInstructionsBinding howToStart;

  public final TextView startStateTitle;

  public final ProgressBar progressBar;

  public final Button startButton;

  public final FrameLayout startFrame;

  public final CheckBox termsCheckBox;

  /**
   * Parameters arrive in the order bind looks the views up, and bind passes them only after every
   * lookup has passed its null check. Each parameter is stored in the field of the same position,
   * even where the names differ.
   */
  private DalnodorBinding(SwipeRefreshLayout rootView, TextView earnedText, TextView linkCaption,
      EditText linkInput, ConstraintLayout startStateContainer, NestedScrollView startStateScroll,
      ConstraintLayout successContainer, TextView successCaption, View successDivider,
      ImageView successIcon, SwipeRefreshLayout refreshLayout, DalnodorTop dalnodorTop,
      TextView topCaption, ConstraintLayout topContainer, ImageView topIcon, View topLeftDivider,
      View topRightDivider, CheckBox howToStartStreamText, TermsConditionBinding instruction,
      DalnodorStreamInstructionsBinding howToStart, TextView startStateTitle,
      ProgressBar progressBar, Button startButton, FrameLayout startFrame, CheckBox termsCheckBox) {
    this.rootView = rootView;
    this.earnedText = earnedText;
    this.linkCaption = linkCaption;
    this.dalnodorLinkToTwitchEt = linkInput;
    this.startStateContainer = startStateContainer;
    this.startStateScroll = startStateScroll;
    this.successContainer = successContainer;
    this.successCaption = successCaption;
    this.successDivider = successDivider;
    this.successIcon = successIcon;
    this.refreshLayout = refreshLayout;
    this.dalnodorTop = dalnodorTop;
    this.topCaption = topCaption;
    this.topContainer = topContainer;
    this.topIcon = topIcon;
    this.topLeftDivider = topLeftDivider;
    this.topRightDivider = topRightDivider;
    this.twitchCheckBox = howToStartStreamText;
    this.instruction = instruction;
    this.howToStart = howToStart;
    this.startStateTitle = startStateTitle;
    this.progressBar = progressBar;
    this.startButton = startButton;
    this.startFrame = startFrame;
    this.termsCheckBox = termsCheckBox;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the layout's own root, which bind
   * needs; the root is added to parent by hand only when asked. A null parent with attachToParent
   * true fails at addView.
   */
  public static DalnodorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dalnodor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DalnodorBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Because id is reassigned just before each lookup, a break leaves it holding the id of the
    // lookup that failed; only the first missing view is reported, and the checks after it never
    // run.
    missingId: {
      id = R.id.dalnodor_earned_text_tv;
      TextView earnedText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (earnedText == null) {
        break missingId;
      }

      id = R.id.dalnodor_link_to_twitch_caption;
      TextView linkCaption = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (linkCaption == null) {
        break missingId;
      }

      id = R.id.dalnodor_link_to_twitch_et;
      EditText linkInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (linkInput == null) {
        break missingId;
      }

      id = R.id.dalnodor_start_state_cl;
      ConstraintLayout startStateContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (startStateContainer == null) {
        break missingId;
      }

      id = R.id.dalnodor_start_state_sv;
      NestedScrollView startStateScroll = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (startStateScroll == null) {
        break missingId;
      }

      id = R.id.dalnodor_success;
      ConstraintLayout successContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      id = R.id.dalnodor_success_caption_tv;
      TextView successCaption = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (successCaption == null) {
        break missingId;
      }

      id = R.id.dalnodor_success_divider_v;
      View successDivider = ViewFinder.findChildViewById(rootView, id);
      if (successDivider == null) {
        break missingId;
      }

      id = R.id.dalnodor_success_icon_iv;
      ImageView successIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      // No lookup here, because the refresh layout is the root itself. A root that is not a
      // SwipeRefreshLayout throws ClassCastException at this cast, after the nine lookups above
      // have succeeded.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.dalnodor_top;
      DalnodorTop dalnodorTop = (DalnodorTop) ViewFinder.findChildViewById(rootView, id);
      if (dalnodorTop == null) {
        break missingId;
      }

      id = R.id.dalnodor_top_caption_tv;
      TextView topCaption = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (topCaption == null) {
        break missingId;
      }

      id = R.id.dalnodor_top_cl;
      ConstraintLayout topContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.dalnodor_top_icon_iv;
      ImageView topIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.dalnodor_top_left_divider;
      View topLeftDivider = ViewFinder.findChildViewById(rootView, id);
      if (topLeftDivider == null) {
        break missingId;
      }

      id = R.id.dalnodor_top_right_divider;
      View topRightDivider = ViewFinder.findChildViewById(rootView, id);
      if (topRightDivider == null) {
        break missingId;
      }

      id = R.id.how_to_start_stream_tv_text;
      CheckBox howToStartStreamText = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (howToStartStreamText == null) {
        break missingId;
      }

      id = R.id.inc_dalnodor_instruction;
      View instruction = ViewFinder.findChildViewById(rootView, id);
      // The include's root is null-checked before the nested binding is built, so a missing
      // include is reported under inc_dalnodor_instruction. Anything the nested bind throws is not
      // caught and leaves this method directly.
      if (instruction == null) {
        break missingId;
      }
      TermsConditionBinding binding_instruction = TermsConditionBinding.bind(instruction);

      id = R.id.inc_how_to_start_stream;
      View howToStart = ViewFinder.findChildViewById(rootView, id);
      if (howToStart == null) {
        break missingId;
      }
      // Same pattern as the instruction include; since this nested bind runs mid-sequence, a
      // failure inside it stops the lookups of the title, progress bar, button, frame and terms
      // checkbox that follow.
      DalnodorStreamInstructionsBinding binding_howToStart = DalnodorStreamInstructionsBinding.bind(howToStart);

      id = R.id.main_title_start_state_tv_text;
      TextView startStateTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (startStateTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_using_dalnodor_btn;
      Button startButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_using_dalnodor_fl;
      FrameLayout startFrame = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (startFrame == null) {
        break missingId;
      }

      id = R.id.terms_start_state_tv_text;
      CheckBox termsCheckBox = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      return new DalnodorBinding((SwipeRefreshLayout) rootView, earnedText, linkCaption, linkInput,
          startStateContainer, startStateScroll, successContainer, successCaption, successDivider,
          successIcon, refreshLayout, dalnodorTop, topCaption, topContainer, topIcon,
          topLeftDivider, topRightDivider, howToStartStreamText, binding_instruction, binding_howToStart, startStateTitle,
          progressBar, startButton, startFrame, termsCheckBox);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its
    // package:type/entry form, so the message names the failing view or include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
