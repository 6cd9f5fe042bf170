/*
 * Binds the promo offer layout, whose root is a FrameLayout, to typed fields for its eight child
 * views. inflate builds the tree, and bind looks up each child id in order, throwing with the name
 * of the first id not found. It is the only binding here with a one-argument inflate, for use when
 * there is no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.codesncoins.gimpact.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

/** @noinspection unused*/
public final class PromoOfferBinding implements BindingRoot {
  private final FrameLayout rootView;

  public final TextView awardTv;

  public final ImageButton cancelBtn;

  public final TextView descriptionTv;

  public final TextView disclaimerTv;

  public final TextView disclaimerMarkTv;

  public final ImageView logoIv;

  public final Button startOfferBtn;

  public final TextView titleTv;

  private PromoOfferBinding(FrameLayout rootView, TextView awardTv, ImageButton cancelBtn,
      TextView descriptionTv, TextView disclaimerTv, TextView disclaimerMarkTv, ImageView logoIv,
      Button startOfferBtn, TextView titleTv) {
    this.rootView = rootView;
    this.awardTv = awardTv;
    this.cancelBtn = cancelBtn;
    this.descriptionTv = descriptionTv;
    this.disclaimerTv = disclaimerTv;
    this.disclaimerMarkTv = disclaimerMarkTv;
    this.logoIv = logoIv;
    this.startOfferBtn = startOfferBtn;
    this.titleTv = titleTv;
  }

  @Override
    public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is inflated without parent layout params and is
   * never attached. addView is skipped, so the null parent is never dereferenced.
   */
  public static PromoOfferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and attached by hand only when requested. With
   * attachToParent true, parent must be non-null.
   */
  public static PromoOfferBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PromoOfferBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break the code below the block can report which
    // view was missing.
    missingId: {
      id = R.id.award;
      TextView awardTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (awardTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageButton cancelBtn = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimerTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (disclaimerTv == null) {
        break missingId;
      }

      id = R.id.disclaimerMark;
      TextView disclaimerMarkTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (disclaimerMarkTv == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logoIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.startOffer;
      Button startOfferBtn = (Button) ViewFinder.findChildViewById(rootView, id);
      if (startOfferBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point. The root is cast to FrameLayout only here,
      // so a layout with another root type throws ClassCastException.
      return new PromoOfferBinding((FrameLayout) rootView, awardTv, cancelBtn, descriptionTv,
          disclaimerTv, disclaimerMarkTv, logoIv, startOfferBtn, titleTv);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
