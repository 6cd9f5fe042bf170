/*
 * Binds the activity_onboarding layout to typed fields for its pager, the scrolling page indicator
 * and the guideline that places it. bind looks up the three children in order and throws on the
 * first one missing; otherwise it casts the root to ConstraintLayout and builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.codesncoins.gimpact.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import unnamed.ViewFinder;
import unnamed.BindingRoot;

public final class OnboardingBinding implements BindingRoot {
  private final ConstraintLayout root;

  public final Guideline indicatorGuideline;

  public final ScrollingPagerIndicator indicator;

  public final ViewPager2 viewPager;

  private OnboardingBinding(ConstraintLayout root, Guideline indicatorGuideline,
      ScrollingPagerIndicator indicator, ViewPager2 viewPager) {
    this.root = root;
    this.indicatorGuideline = indicatorGuideline;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; suited to a caller that places the view itself.
   */
  public static OnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static OnboardingBinding bind(View view) {
    int id;
    // id keeps the last ID tried, so a break reports whichever of the three lookups failed first.
    missingId: {
      id = R.id.guideline_scroll_indicator;
      Guideline indicatorGuideline = ViewFinder.findChildViewById(view, id);
      if (indicatorGuideline == null) {
        break missingId;
      }
      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewFinder.findChildViewById(view, id);
      if (indicator == null) {
        break missingId;
      }
      id = R.id.onboarding_vp;
      ViewPager2 viewPager = ViewFinder.findChildViewById(view, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new OnboardingBinding((ConstraintLayout) view, indicatorGuideline, indicator, viewPager);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
