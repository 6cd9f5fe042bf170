/*
 * Holds typed references to the views of the auth layout: a ConstraintLayout root holding text
 * labels, a sign-in button, a progress bar, an icon and four guidelines. inflate builds the view
 * tree and passes its root to bind. bind resolves each required id through ViewFinder, throws at
 * the first one that comes back null, and calls the private constructor only after every lookup
 * succeeds, so each public field of a built instance is non-null. contentLayout is not looked up
 * but is the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.codesncoins.gimpact.R;
import com.google.android.gms.common.SignInButton;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class AuthBinding implements BindingRoot {
    private final ConstraintLayout root;

    public final TextView authAccountNameTv;

    public final SignInButton authGoogleSignInBtn;

    public final TextView authHelpLabelTv;

    public final ProgressBar loadingProgress;

    public final TextView authMainMessageTv;

    /**
     * Same object as root: bind takes it from the cast root view rather than from an id lookup.
     */
    public final ConstraintLayout contentLayout;

    public final ImageView authTopIconIv;

    public final Guideline iconEndGuideline;

    public final Guideline iconMaxHeightGuideline;

    public final Guideline iconStartGuideline;

    public final Guideline textBottomGuideline;

    private AuthBinding(ConstraintLayout root, TextView accountNameText,
            SignInButton signInButton, TextView helpLabelText,
            ProgressBar loadingProgress, TextView mainMessageText,
            ConstraintLayout contentLayout, ImageView topIcon,
            Guideline iconEndGuideline, Guideline iconMaxHeightGuideline,
            Guideline iconStartGuideline, Guideline textBottomGuideline) {
        this.root = root;
        this.authAccountNameTv = accountNameText;
        this.authGoogleSignInBtn = signInButton;
        this.authHelpLabelTv = helpLabelText;
        this.loadingProgress = loadingProgress;
        this.authMainMessageTv = mainMessageText;
        this.contentLayout = contentLayout;
        this.authTopIconIv = topIcon;
        this.iconEndGuideline = iconEndGuideline;
        this.iconMaxHeightGuideline = iconMaxHeightGuideline;
        this.iconStartGuideline = iconStartGuideline;
        this.textBottomGuideline = textBottomGuideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Same as inflate(inflater, null, false): the view gets no parent and no layout params from
     * one.
     */
    public static AuthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AuthBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the layout's own root
        // rather than the parent, and that is the view bind needs. When root is non-null it still
        // supplies layout params, and the manual addView below then attaches the view.
        View mView = inflater.inflate(R.layout.auth, root, false);

        if (attachToParent) {
            // root must be non-null whenever attachToParent is true.
            root.addView(mView);
        }
         return bind(mView);
    }

    public static AuthBinding bind(View rootView) {
        // mId is reassigned before each lookup so that a failure reports the id that was just
        // missing. Lookups run in a fixed order, so if two views are absent only the first one in
        // this sequence is named.
        int mId;

        mId = R.id.auth_account_name_tv;
        TextView mAccountNameText = ViewFinder.findView(rootView, mId);
        if (mAccountNameText == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.auth_google_sign_in_btn;
        SignInButton mSignInButton = ViewFinder.findView(rootView, mId);
        if (mSignInButton == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.auth_help_label_tv;
        TextView mHelpLabelText = ViewFinder.findView(rootView, mId);
        if (mHelpLabelText == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.auth_loading_pb;
        ProgressBar mLoadingProgress = ViewFinder.findView(rootView, mId);
        if (mLoadingProgress == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.auth_main_message_tv;
        TextView mMainMessageText = ViewFinder.findView(rootView, mId);
        if (mMainMessageText == null) {
            throw missingViewException(rootView, mId);
        }

        // No lookup for this field. The root view is reused, and the cast throws
        // ClassCastException if the layout root is not a ConstraintLayout.
        ConstraintLayout mContentLayout = (ConstraintLayout) rootView;

        mId = R.id.auth_top_icon_iv;
        ImageView mTopIcon = ViewFinder.findView(rootView, mId);
        if (mTopIcon == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.guideline_auth_icon_end;
        Guideline mIconEndGuideline = ViewFinder.findView(rootView, mId);
        if (mIconEndGuideline == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.guideline_auth_icon_max_height;
        Guideline mIconMaxHeightGuideline = ViewFinder.findView(rootView, mId);
        if (mIconMaxHeightGuideline == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.guideline_auth_icon_start;
        Guideline mIconStartGuideline = ViewFinder.findView(rootView, mId);
        if (mIconStartGuideline == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.guideline_auth_text_bottom;
        Guideline mTextBottomGuideline = ViewFinder.findView(rootView, mId);
        if (mTextBottomGuideline == null) {
            throw missingViewException(rootView, mId);
        }

        // Reached only after all ten id lookups returned non-null views; the root is cast again
        // for the root field, giving the same object as mContentLayout.
        return new AuthBinding((ConstraintLayout) rootView, mAccountNameText, mSignInButton,
                 mHelpLabelText, mLoadingProgress, mMainMessageText, mContentLayout, mTopIcon,
                 mIconEndGuideline, mIconMaxHeightGuideline, mIconStartGuideline,
                 mTextBottomGuideline);
    }

    // Builds the error for a view id missing from the inflated layout.
    private static NullPointerException missingViewException(View rootView, int id) {
        // getResourceName turns the numeric id into its full resource name, so the error message
        // names the view rather than an integer.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
