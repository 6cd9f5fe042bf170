/*
 * Gives callers typed, non-null references to thirty-one views of the fragment_chest layout, whose
 * root must be a ScrollView. inflate builds the layout from its resource, optionally adds it to a
 * parent, then hands the root to bind. bind looks up each child by resource id in a fixed order,
 * stops at the first lookup that returns null, and throws a NullPointerException naming that id.
 * Only when every lookup succeeds does it cast the root and call the private constructor, so an
 * instance never has an unset field and keeps no state beyond these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.codesncoins.gimpact.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class ChestFragmentBinding implements BindingRoot {
  /**
   * The inflated layout root, cast from the View passed to bind; private so it is reached only
   * through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout balanceDataLl;

  @NonNull
  public final TextView balanceLabelTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView cantOpenTodayTv;

  @NonNull
  public final ConstraintLayout chestCl;

  /**
   * Declared as a ConstraintLayout like chestCl; bind assigns the chest_fl lookup straight to this
   * type, so callers use it without a cast.
   */
  @NonNull
  public final ConstraintLayout chestFl;

  /**
   * One of two ProgressBars: this one comes from chest_progress_bar and progressBar from
   * progress_bar, so showing or hiding one leaves the other as it is.
   */
  @NonNull
  public final ProgressBar chestProgressBar;

  /**
   * chestSwitcher, infoSwitcher and mainTitleTv are all ViewSwitchers found by separate ids, so
   * each one's displayed child is independent of the others.
   */
  @NonNull
  public final ViewSwitcher chestSwitcher;

  @NonNull
  public final ImageView chestWithPrizeIv;

  /**
   * The five Guideline fields are bound like any other child, so a layout that drops one makes
   * bind throw even if no code reads that field.
   */
  @NonNull
  public final Guideline guidelineChestBottom;

  @NonNull
  public final Guideline guidelineChestTop;

  @NonNull
  public final Guideline guidelinePrizeBottom;

  @NonNull
  public final Guideline guidelinePrizeStart;

  @NonNull
  public final Guideline guidelineTopOfChestImg;

  @NonNull
  public final ImageView helpButtonIv;

  @NonNull
  public final ImageView helpIv;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final ViewSwitcher infoSwitcher;

  /**
   * jackpotChanceText and jackpotChanceTv are distinct TextViews with their own ids, as are the
   * jackpot sum and open price pairs; text set on one view of a pair does not reach the other.
   */
  @NonNull
  public final TextView jackpotChanceText;

  @NonNull
  public final TextView jackpotChanceTv;

  @NonNull
  public final TextView jackpotSumText;

  @NonNull
  public final TextView jackpotSumTv;

  /**
   * Typed as a ViewSwitcher, not a TextView; the title text view is bound separately as
   * mainTitleTvText.
   */
  @NonNull
  public final ViewSwitcher mainTitleTv;

  @NonNull
  public final TextView mainTitleTvText;

  @NonNull
  public final Button openNewChestBtn;

  @NonNull
  public final TextView openPriceText;

  @NonNull
  public final TextView openPriceTv;

  @NonNull
  public final FrameLayout prizeTextViewFl;

  @NonNull
  public final TextView prizeTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView sadIv;

  /**
   * Reached only from bind. Many parameters share a type, such as the run of TextViews, so two
   * swapped arguments of the same type would still compile but leave fields pointing at the wrong
   * views; the argument list in bind must follow this order.
   */
  private ChestFragmentBinding(@NonNull ScrollView rootView, @NonNull LinearLayout balanceDataLl,
                               @NonNull TextView balanceLabelTv, @NonNull TextView balanceTv,
                               @NonNull TextView cantOpenTodayTv, @NonNull ConstraintLayout chestCl,
                               @NonNull ConstraintLayout chestFl, @NonNull ProgressBar chestProgressBar,
                               @NonNull ViewSwitcher chestSwitcher, @NonNull ImageView chestWithPrizeIv,
                               @NonNull Guideline guidelineChestBottom, @NonNull Guideline guidelineChestTop,
                               @NonNull Guideline guidelinePrizeBottom, @NonNull Guideline guidelinePrizeStart,
                               @NonNull Guideline guidelineTopOfChestImg, @NonNull ImageView helpButtonIv,
                               @NonNull ImageView helpIv, @NonNull LinearLayout infoLl,
                               @NonNull ViewSwitcher infoSwitcher, @NonNull TextView jackpotChanceText,
                               @NonNull TextView jackpotChanceTv, @NonNull TextView jackpotSumText,
                               @NonNull TextView jackpotSumTv, @NonNull ViewSwitcher mainTitleTv,
                               @NonNull TextView mainTitleTvText, @NonNull Button openNewChestBtn,
                               @NonNull TextView openPriceText, @NonNull TextView openPriceTv,
                               @NonNull FrameLayout prizeTextViewFl, @NonNull TextView prizeTv,
                               @NonNull ProgressBar progressBar, @NonNull ImageView sadIv) {
    this.rootView = rootView;
    this.balanceDataLl = balanceDataLl;
    this.balanceLabelTv = balanceLabelTv;
    this.balanceTv = balanceTv;
    this.cantOpenTodayTv = cantOpenTodayTv;
    this.chestCl = chestCl;
    this.chestFl = chestFl;
    this.chestProgressBar = chestProgressBar;
    this.chestSwitcher = chestSwitcher;
    this.chestWithPrizeIv = chestWithPrizeIv;
    this.guidelineChestBottom = guidelineChestBottom;
    this.guidelineChestTop = guidelineChestTop;
    this.guidelinePrizeBottom = guidelinePrizeBottom;
    this.guidelinePrizeStart = guidelinePrizeStart;
    this.guidelineTopOfChestImg = guidelineTopOfChestImg;
    this.helpButtonIv = helpButtonIv;
    this.helpIv = helpIv;
    this.infoLl = infoLl;
    this.infoSwitcher = infoSwitcher;
    this.jackpotChanceText = jackpotChanceText;
    this.jackpotChanceTv = jackpotChanceTv;
    this.jackpotSumText = jackpotSumText;
    this.jackpotSumTv = jackpotSumTv;
    this.mainTitleTv = mainTitleTv;
    this.mainTitleTvText = mainTitleTvText;
    this.openNewChestBtn = openNewChestBtn;
    this.openPriceText = openPriceText;
    this.openPriceTv = openPriceTv;
    this.prizeTextViewFl = prizeTextViewFl;
    this.prizeTv = prizeTv;
    this.progressBar = progressBar;
    this.sadIv = sadIv;
  }

  /**
   * The return type is narrowed to ScrollView, so callers get ScrollView methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since parent.addView is then called
   * directly.
   */
  @NonNull
  public static ChestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root and not parent, which
    // bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_chest, parent, false);
    if (attachToParent) {
      // The root is added before bind checks its children, so a missing view throws after the root
      // is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChestFragmentBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out of this labeled block with id still holding the id just tried,
    // skipping every later lookup and the constructor. For example, if cant_open_today_tv is
    // absent, the first three lookups succeed, the fourth breaks with id equal to
    // R.id.cant_open_today_tv, and the remaining twenty-seven never run. When several views are
    // missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.balance_data_ll;
      LinearLayout balanceDataLl = ViewFinder.findChildViewById(rootView, id);
      if (balanceDataLl == null) {
        break missingId;
      }

      // This id is in camel case while its neighbours use underscores, so a failure here reports
      // the name in that form.
      id = R.id.balanceLabelTv;
      TextView balanceLabelTv = ViewFinder.findChildViewById(rootView, id);
      if (balanceLabelTv == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = ViewFinder.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.cant_open_today_tv;
      TextView cantOpenTodayTv = ViewFinder.findChildViewById(rootView, id);
      if (cantOpenTodayTv == null) {
        break missingId;
      }

      id = R.id.chest_cl;
      ConstraintLayout chestCl = ViewFinder.findChildViewById(rootView, id);
      if (chestCl == null) {
        break missingId;
      }

      // Looked up into a ConstraintLayout local; this local and the chestFl field type must stay
      // in step.
      id = R.id.chest_fl;
      ConstraintLayout chestFl = ViewFinder.findChildViewById(rootView, id);
      if (chestFl == null) {
        break missingId;
      }

      id = R.id.chest_progress_bar;
      ProgressBar chestProgressBar = ViewFinder.findChildViewById(rootView, id);
      if (chestProgressBar == null) {
        break missingId;
      }

      id = R.id.chest_switcher;
      ViewSwitcher chestSwitcher = ViewFinder.findChildViewById(rootView, id);
      if (chestSwitcher == null) {
        break missingId;
      }

      id = R.id.chest_with_prize_iv;
      ImageView chestWithPrizeIv = ViewFinder.findChildViewById(rootView, id);
      if (chestWithPrizeIv == null) {
        break missingId;
      }

      id = R.id.guideline_chest_bottom;
      Guideline guidelineChestBottom = ViewFinder.findChildViewById(rootView, id);
      if (guidelineChestBottom == null) {
        break missingId;
      }

      id = R.id.guideline_chest_top;
      Guideline guidelineChestTop = ViewFinder.findChildViewById(rootView, id);
      if (guidelineChestTop == null) {
        break missingId;
      }

      id = R.id.guideline_prize_bottom;
      Guideline guidelinePrizeBottom = ViewFinder.findChildViewById(rootView, id);
      if (guidelinePrizeBottom == null) {
        break missingId;
      }

      id = R.id.guideline_prize_start;
      Guideline guidelinePrizeStart = ViewFinder.findChildViewById(rootView, id);
      if (guidelinePrizeStart == null) {
        break missingId;
      }

      id = R.id.guideline_top_of_chest_img;
      Guideline guidelineTopOfChestImg = ViewFinder.findChildViewById(rootView, id);
      if (guidelineTopOfChestImg == null) {
        break missingId;
      }

      id = R.id.help_button_iv;
      ImageView helpButtonIv = ViewFinder.findChildViewById(rootView, id);
      if (helpButtonIv == null) {
        break missingId;
      }

      id = R.id.help_iv;
      ImageView helpIv = ViewFinder.findChildViewById(rootView, id);
      if (helpIv == null) {
        break missingId;
      }

      id = R.id.info_ll;
      LinearLayout infoLl = ViewFinder.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.info_switcher;
      ViewSwitcher infoSwitcher = ViewFinder.findChildViewById(rootView, id);
      if (infoSwitcher == null) {
        break missingId;
      }

      id = R.id.jackpot_chance_text;
      TextView jackpotChanceText = ViewFinder.findChildViewById(rootView, id);
      if (jackpotChanceText == null) {
        break missingId;
      }

      id = R.id.jackpot_chance_tv;
      TextView jackpotChanceTv = ViewFinder.findChildViewById(rootView, id);
      if (jackpotChanceTv == null) {
        break missingId;
      }

      id = R.id.jackpot_sum_text;
      TextView jackpotSumText = ViewFinder.findChildViewById(rootView, id);
      if (jackpotSumText == null) {
        break missingId;
      }

      id = R.id.jackpot_sum_tv;
      TextView jackpotSumTv = ViewFinder.findChildViewById(rootView, id);
      if (jackpotSumTv == null) {
        break missingId;
      }

      // The lookup result is held as a ViewSwitcher; the TextView for the title comes from the
      // separate main_title_tv_text lookup below.
      id = R.id.main_title_tv;
      ViewSwitcher mainTitleTv = ViewFinder.findChildViewById(rootView, id);
      if (mainTitleTv == null) {
        break missingId;
      }

      id = R.id.main_title_tv_text;
      TextView mainTitleTvText = ViewFinder.findChildViewById(rootView, id);
      if (mainTitleTvText == null) {
        break missingId;
      }

      id = R.id.open_new_chest_btn;
      Button openNewChestBtn = ViewFinder.findChildViewById(rootView, id);
      if (openNewChestBtn == null) {
        break missingId;
      }

      id = R.id.open_price_text;
      TextView openPriceText = ViewFinder.findChildViewById(rootView, id);
      if (openPriceText == null) {
        break missingId;
      }

      id = R.id.open_price_tv;
      TextView openPriceTv = ViewFinder.findChildViewById(rootView, id);
      if (openPriceTv == null) {
        break missingId;
      }

      id = R.id.prize_text_view_fl;
      FrameLayout prizeTextViewFl = ViewFinder.findChildViewById(rootView, id);
      if (prizeTextViewFl == null) {
        break missingId;
      }

      id = R.id.prize_tv;
      TextView prizeTv = ViewFinder.findChildViewById(rootView, id);
      if (prizeTv == null) {
        break missingId;
      }

      // A different id from chest_progress_bar above, so both bars must exist for bind to succeed.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sad_iv;
      ImageView sadIv = ViewFinder.findChildViewById(rootView, id);
      if (sadIv == null) {
        break missingId;
      }

      // The root is cast only after all thirty-one lookups succeed, so a root that is not a
      // ScrollView fails here with ClassCastException instead of a missing-view message. Arguments
      // are passed in constructor order.
      return new ChestFragmentBinding((ScrollView) rootView, balanceDataLl, balanceLabelTv,
          balanceTv, cantOpenTodayTv, chestCl, chestFl, chestProgressBar, chestSwitcher,
          chestWithPrizeIv, guidelineChestBottom, guidelineChestTop, guidelinePrizeBottom,
          guidelinePrizeStart, guidelineTopOfChestImg, helpButtonIv, helpIv, infoLl, infoSwitcher,
          jackpotChanceText, jackpotChanceTv, jackpotSumText, jackpotSumTv, mainTitleTv,
          mainTitleTvText, openNewChestBtn, openPriceText, openPriceTv, prizeTextViewFl, prizeTv,
          progressBar, sadIv);
    }
    // getResourceName turns the last id tried into its full package:type/entry name. The local
    // reuses the block label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
