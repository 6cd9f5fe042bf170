/*
 * Binds a layout whose ConstraintLayout root holds ten TextViews: five entries and five matching
 * bullet views. Only bind is offered, so the caller must already have an inflated view. bind
 * resolves the ten children in a fixed order and throws with the name of the first one missing.
 * Once every child is found, the root is cast and stored as both rootView and rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.codesncoins.gimpact.R;

import unnamed.ViewFinder;
import unnamed.BindingRoot;

public final class TermsConditionBinding implements BindingRoot {
    /**
     * Same object as rootLayout; getRoot returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout rootLayout;

    public final TextView dalnodorTermsConditionFifth;

    public final TextView dalnodorTermsConditionFifthBullet;

    public final TextView dalnodorTermsConditionFirst;

    public final TextView dalnodorTermsConditionFirstBullet;

    public final TextView dalnodorTermsConditionFourth;

    public final TextView dalnodorTermsConditionFourthBullet;

    public final TextView dalnodorTermsConditionSecond;

    public final TextView dalnodorTermsConditionSecondBullet;

    public final TextView dalnodorTermsConditionThird;

    public final TextView dalnodorTermsConditionThirdBullet;

    /**
     * rootLayout is the last parameter, unlike the field order, so a new view must be inserted
     * before it and the call in bind updated to match.
     */
    private TermsConditionBinding(
            ConstraintLayout rootView,
            TextView dalnodorTermsConditionFifth,
            TextView dalnodorTermsConditionFifthBullet,
            TextView dalnodorTermsConditionFirst,
            TextView dalnodorTermsConditionFirstBullet,
            TextView dalnodorTermsConditionFourth,
            TextView dalnodorTermsConditionFourthBullet,
            TextView dalnodorTermsConditionSecond,
            TextView dalnodorTermsConditionSecondBullet,
            TextView dalnodorTermsConditionThird,
            TextView dalnodorTermsConditionThirdBullet,
            ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.dalnodorTermsConditionFifth = dalnodorTermsConditionFifth;
        this.dalnodorTermsConditionFifthBullet = dalnodorTermsConditionFifthBullet;
        this.dalnodorTermsConditionFirst = dalnodorTermsConditionFirst;
        this.dalnodorTermsConditionFirstBullet = dalnodorTermsConditionFirstBullet;
        this.dalnodorTermsConditionFourth = dalnodorTermsConditionFourth;
        this.dalnodorTermsConditionFourthBullet = dalnodorTermsConditionFourthBullet;
        this.dalnodorTermsConditionSecond = dalnodorTermsConditionSecond;
        this.dalnodorTermsConditionSecondBullet = dalnodorTermsConditionSecondBullet;
        this.dalnodorTermsConditionThird = dalnodorTermsConditionThird;
        this.dalnodorTermsConditionThirdBullet = dalnodorTermsConditionThirdBullet;
        this.rootLayout = rootLayout;
    }

    /**
     * Lookups run in the order fifth, first, fourth, second, third, which is alphabetical by id
     * and not numeric. When several views are missing, the error names the one earliest in that
     * order.
     */
    public static TermsConditionBinding bind(View view) {
        // id is reassigned before each lookup so that on failure the throw after the nested blocks
        // reports the id last tried.
        int id = R.id.dalnodor_terms_condition_fifth;
        TextView dalnodorTermsConditionFifth = (TextView) ViewFinder.bind(view, id);
        if (dalnodorTermsConditionFifth != null)
        {
            id = R.id.dalnodor_terms_condition_fifth_bullet;
            TextView dalnodorTermsConditionFifthBullet = (TextView) ViewFinder.bind(view, id);
            if (dalnodorTermsConditionFifthBullet != null)
            {
                id = R.id.dalnodor_terms_condition_first;
                TextView dalnodorTermsConditionFirst = (TextView) ViewFinder.bind(view, id);
                if (dalnodorTermsConditionFirst != null)
                {
                    id = R.id.dalnodor_terms_condition_first_bullet;
                    TextView dalnodorTermsConditionFirstBullet = (TextView) ViewFinder.bind(view, id);
                    if (dalnodorTermsConditionFirstBullet != null)
                    {
                        id = R.id.dalnodor_terms_condition_fourth;
                        TextView dalnodorTermsConditionFourth = (TextView) ViewFinder.bind(view, id);
                        if (dalnodorTermsConditionFourth != null)
                        {
                            id = R.id.dalnodor_terms_condition_fourth_bullet;
                            TextView dalnodorTermsConditionFourthBullet = (TextView) ViewFinder.bind(view, id);
                            if (dalnodorTermsConditionFourthBullet != null)
                            {
                                id = R.id.dalnodor_terms_condition_second;
                                TextView dalnodorTermsConditionSecond = (TextView) ViewFinder.bind(view, id);
                                if (dalnodorTermsConditionSecond != null)
                                {
                                    id = R.id.dalnodor_terms_condition_second_bullet;
                                    TextView dalnodorTermsConditionSecondBullet = (TextView) ViewFinder.bind(view, id);
                                    if (dalnodorTermsConditionSecondBullet != null)
                                    {
                                        id = R.id.dalnodor_terms_condition_third;
                                        TextView dalnodorTermsConditionThird = (TextView) ViewFinder.bind(view, id);
                                        if (dalnodorTermsConditionThird != null)
                                        {
                                            id = R.id.dalnodor_terms_condition_third_bullet;
                                            TextView dalnodorTermsConditionThirdBullet = (TextView) ViewFinder.bind(view, id);
                                            if (dalnodorTermsConditionThirdBullet != null)
                                            {
                                                // The root is cast only after all ten lookups
                                                // succeed, so a wrong root type shows up as
                                                // ClassCastException only when every child exists.
                                                ConstraintLayout rootView = (ConstraintLayout) view;
                                                // A plain alias: rootLayout and rootView are one
                                                // instance.
                                                ConstraintLayout rootLayout = rootView;
                                                return new TermsConditionBinding(rootView, dalnodorTermsConditionFifth, dalnodorTermsConditionFifthBullet, dalnodorTermsConditionFirst, dalnodorTermsConditionFirstBullet, dalnodorTermsConditionFourth, dalnodorTermsConditionFourthBullet, dalnodorTermsConditionSecond, dalnodorTermsConditionSecondBullet, dalnodorTermsConditionThird, dalnodorTermsConditionThirdBullet, rootLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if dalnodor_terms_condition_third_bullet is missing, id still holds that id,
        // and the message ends with a name of the form
        // package:id/dalnodor_terms_condition_third_bullet. An id unknown to the resources makes
        // getResourceName throw Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same instance as the public rootLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
