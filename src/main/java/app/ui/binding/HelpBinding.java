/*
 * Holds typed references to the views of the help screen; inflate creates the tree and bind builds
 * the binding once. bind looks up each required id in order and throws on the first one it cannot
 * find, naming that id. The root must be a ScrollView and is exposed both through getRoot and as
 * helpScroll.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.codesncoins.gimpact.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

/** @noinspection unused*/
public final class HelpBinding implements BindingRoot {
  private final ScrollView rootView;

  public final Button didntGetCodesBtn;

  public final Button didntGetCoinsBtn;

  public final Button helpBtn;

  public final TextView helpCaptionTv;

  public final LinearLayout helpContentLl;

  public final TextView helpHintTv;

  public final LinearLayout helpRootLl;

  public final ScrollView helpScroll;

  public final AppCompatEditText logcatEt;

  public final TextView privacyPolicyLinkTv;

  public final TextView userAgreementLinkTv;

  public final LinearLayout userInfoLl;

  /**
   * Private; only bind calls it, after checking that each view argument is non-null.
   */
  private HelpBinding(ScrollView rootView, Button didntGetCodesBtn, Button didntGetCoinsBtn,
      Button helpBtn, TextView helpCaptionTv, LinearLayout helpContentLl, TextView helpHintTv,
      LinearLayout helpRootLl, ScrollView helpScroll, AppCompatEditText logcatEt,
      TextView privacyPolicyLinkTv, TextView userAgreementLinkTv, LinearLayout userInfoLl) {
    this.rootView = rootView;
    this.didntGetCodesBtn = didntGetCodesBtn;
    this.didntGetCoinsBtn = didntGetCoinsBtn;
    this.helpBtn = helpBtn;
    this.helpCaptionTv = helpCaptionTv;
    this.helpContentLl = helpContentLl;
    this.helpHintTv = helpHintTv;
    this.helpRootLl = helpRootLl;
    this.helpScroll = helpScroll;
    this.logcatEt = logcatEt;
    this.privacyPolicyLinkTv = privacyPolicyLinkTv;
    this.userAgreementLinkTv = userAgreementLinkTv;
    this.userInfoLl = userInfoLl;
  }

  @Override
    public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and adds the root to parent afterwards only when asked, so the
   * binding always wraps the layout's own top view. parent must be non-null when attachToParent is
   * true.
   */
  public static HelpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HelpBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id that came back
    // null. The code after the block turns that id into the exception message.
    missingId: {
      id = R.id.didnt_get_codes_btn;
      Button didntGetCodesBtn = (Button) ViewFinder.findChildViewById(rootView, id);
      if (didntGetCodesBtn == null) {
        break missingId;
      }

      id = R.id.didnt_get_coins_btn;
      Button didntGetCoinsBtn = (Button) ViewFinder.findChildViewById(rootView, id);
      if (didntGetCoinsBtn == null) {
        break missingId;
      }

      id = R.id.help_btn;
      Button helpBtn = (Button) ViewFinder.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.help_caption_tv;
      TextView helpCaptionTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (helpCaptionTv == null) {
        break missingId;
      }

      id = R.id.help_content_ll;
      LinearLayout helpContentLl = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (helpContentLl == null) {
        break missingId;
      }

      id = R.id.help_hint_tv;
      TextView helpHintTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (helpHintTv == null) {
        break missingId;
      }

      id = R.id.help_root_ll;
      LinearLayout helpRootLl = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (helpRootLl == null) {
        break missingId;
      }

      // The scroll container is the root itself, so no id is tried for it and it can never trigger
      // the missing-view exception. It shares the reference held in rootView.
      ScrollView helpScroll = (ScrollView) rootView;

      id = R.id.logcat_et;
      // The cast requires the view with this id to be an AppCompatEditText or a subclass of it.
      // Any other class throws ClassCastException instead of the missing-view error.
      AppCompatEditText logcatEt = (AppCompatEditText) ViewFinder.findChildViewById(rootView, id);
      if (logcatEt == null) {
        break missingId;
      }

      id = R.id.privacy_policy_lint_tv;
      TextView privacyPolicyLinkTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (privacyPolicyLinkTv == null) {
        break missingId;
      }

      id = R.id.user_agreement_link_tv;
      TextView userAgreementLinkTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (userAgreementLinkTv == null) {
        break missingId;
      }

      id = R.id.user_info_ll;
      LinearLayout userInfoLl = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (userInfoLl == null) {
        break missingId;
      }

      return new HelpBinding((ScrollView) rootView, didntGetCodesBtn, didntGetCoinsBtn, helpBtn,
          helpCaptionTv, helpContentLl, helpHintTv, helpRootLl, helpScroll, logcatEt,
          privacyPolicyLinkTv, userAgreementLinkTv, userInfoLl);
    }
    // Reached only through a break. Converts the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
