/*
 * Gives callers typed, non-null references to the views of the activity_agreement layout instead
 * of repeated lookups. inflate builds the layout from its resource, optionally adds it to a
 * parent, and hands the new root to bind. bind looks up each required child by resource id and
 * throws if any lookup comes back null, so only a fully populated instance is ever constructed.
 * The root must be a ConstraintLayout, and it is exposed both through getRoot and through the
 * public constraintRoot field, which refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.codesncoins.gimpact.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class AgreementActivityBinding implements BindingRoot {
  /**
   * Private, so callers reach the layout root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agreementAcceptBtn;

  @NonNull
  public final CheckBox agreementCheckbox;

  @NonNull
  public final FrameLayout agreementCheckboxFl;

  @NonNull
  public final TextView agreementCheckboxTv;

  @NonNull
  public final Button agreementDeclineBtn;

  /**
   * Holds the same object as rootView, because bind casts the root view itself for this field
   * rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView agreementTopIconIv;

  @NonNull
  public final Guideline guidelineAgreementCheckboxTop;

  @NonNull
  public final Guideline guidelineAgreementIconEnd;

  @NonNull
  public final Guideline guidelineAgreementIconMaxHeight;

  @NonNull
  public final Guideline guidelineAgreementIconStart;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null; each argument is stored as given.
   */
  private AgreementActivityBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull Button agreementAcceptBtn,
                                   @NonNull CheckBox agreementCheckbox,
                                   @NonNull FrameLayout agreementCheckboxFl,
                                   @NonNull TextView agreementCheckboxTv,
                                   @NonNull Button agreementDeclineBtn,
                                   @NonNull ConstraintLayout constraintRoot,
                                   @NonNull ImageView agreementTopIconIv,
                                   @NonNull Guideline guidelineAgreementCheckboxTop,
                                   @NonNull Guideline guidelineAgreementIconEnd,
                                   @NonNull Guideline guidelineAgreementIconMaxHeight,
                                   @NonNull Guideline guidelineAgreementIconStart) {
    this.rootView = rootView;
    this.agreementAcceptBtn = agreementAcceptBtn;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementCheckboxFl = agreementCheckboxFl;
    this.agreementCheckboxTv = agreementCheckboxTv;
    this.agreementDeclineBtn = agreementDeclineBtn;
    this.constraintRoot = constraintRoot;
    this.agreementTopIconIv = agreementTopIconIv;
    this.guidelineAgreementCheckboxTop = guidelineAgreementCheckboxTop;
    this.guidelineAgreementIconEnd = guidelineAgreementIconEnd;
    this.guidelineAgreementIconMaxHeight = guidelineAgreementIconMaxHeight;
    this.guidelineAgreementIconStart = guidelineAgreementIconStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Used when no parent is at hand: with a null parent and attachToParent false, the root gets no
   * layout params from a parent and is not added anywhere.
   */
  @NonNull
  public static AgreementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since parent.addView is then called
   * directly.
   */
  @NonNull
  public static AgreementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is what bind needs; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      // The root is added before bind checks its children, so a missing view throws after the root
      // is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementActivityBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out of this labeled block with id still holding the id just tried,
    // which skips the later lookups and the constructor. For example, if agreement_checkbox is
    // absent, the first lookup succeeds, the second breaks, and id equals R.id.agreement_checkbox
    // when control reaches the message code below.
    missingId: {
      id = R.id.agreement_accept_btn;
      Button agreementAcceptBtn = ViewFinder.findChildViewById(rootView, id);
      if (agreementAcceptBtn == null) {
        break missingId;
      }

      id = R.id.agreement_checkbox;
      CheckBox agreementCheckbox = ViewFinder.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.agreement_checkbox_fl;
      FrameLayout agreementCheckboxFl = ViewFinder.findChildViewById(rootView, id);
      if (agreementCheckboxFl == null) {
        break missingId;
      }

      id = R.id.agreement_checkbox_tv;
      TextView agreementCheckboxTv = ViewFinder.findChildViewById(rootView, id);
      if (agreementCheckboxTv == null) {
        break missingId;
      }

      id = R.id.agreement_decline_btn;
      Button agreementDeclineBtn = ViewFinder.findChildViewById(rootView, id);
      if (agreementDeclineBtn == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of a missing-view report.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.agreement_top_icon_iv;
      ImageView agreementTopIconIv = ViewFinder.findChildViewById(rootView, id);
      if (agreementTopIconIv == null) {
        break missingId;
      }

      id = R.id.guideline_agreement_checkbox_top;
      Guideline guidelineAgreementCheckboxTop = ViewFinder.findChildViewById(rootView, id);
      if (guidelineAgreementCheckboxTop == null) {
        break missingId;
      }

      id = R.id.guideline_agreement_icon_end;
      Guideline guidelineAgreementIconEnd = ViewFinder.findChildViewById(rootView, id);
      if (guidelineAgreementIconEnd == null) {
        break missingId;
      }

      id = R.id.guideline_agreement_icon_max_height;
      Guideline guidelineAgreementIconMaxHeight = ViewFinder.findChildViewById(rootView, id);
      if (guidelineAgreementIconMaxHeight == null) {
        break missingId;
      }

      id = R.id.guideline_agreement_icon_start;
      Guideline guidelineAgreementIconStart = ViewFinder.findChildViewById(rootView, id);
      if (guidelineAgreementIconStart == null) {
        break missingId;
      }

      return new AgreementActivityBinding((ConstraintLayout) rootView, agreementAcceptBtn,
          agreementCheckbox, agreementCheckboxFl, agreementCheckboxTv, agreementDeclineBtn,
          constraintRoot, agreementTopIconIv, guidelineAgreementCheckboxTop,
          guidelineAgreementIconEnd, guidelineAgreementIconMaxHeight, guidelineAgreementIconStart);
    }
    // getResourceName turns the last id tried into its full package:type/entry name, so the
    // message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
