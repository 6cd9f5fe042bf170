/*
 * Binds the invite layout, whose root is a ScrollView, to typed fields for its copy and share
 * controls, icons, code text and description. inflate creates the view and passes its root to
 * bind. bind resolves ten ids through ViewFinder in order, throwing at the first one missing, and
 * reuses the cast root for scrollView. The instance is built only when every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.codesncoins.gimpact.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class InviteBinding implements BindingRoot {
    private final ScrollView root;

    public final ImageView copyToClipboardButton;

    public final TextView shareButton;

    public final ImageView bonusIcon;

    public final LinearLayout inviteCodeLayout;

    public final ImageView messageIcon;

    /**
     * Looked up by id inside the ScrollView, so it is a separate view from root and scrollView.
     */
    public final RelativeLayout rootLayout;

    /**
     * Same object as root; bind assigns it from the cast root view rather than from a lookup.
     */
    public final ScrollView scrollView;

    public final LinearLayout codeLayout;

    public final TextView shareCodeTitle;

    public final TextView inviteCodeText;

    public final TextView inviteDescription;

    private InviteBinding(ScrollView root, ImageView copyToClipboardButton,
            TextView shareButton, ImageView bonusIcon,
            LinearLayout inviteCodeLayout, ImageView messageIcon,
            RelativeLayout rootLayout, ScrollView scrollView,
            LinearLayout codeLayout, TextView shareCodeTitle,
            TextView inviteCodeText, TextView inviteDescription) {
        this.root = root;
        this.copyToClipboardButton = copyToClipboardButton;
        this.shareButton = shareButton;
        this.bonusIcon = bonusIcon;
        this.inviteCodeLayout = inviteCodeLayout;
        this.messageIcon = messageIcon;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.codeLayout = codeLayout;
        this.shareCodeTitle = shareCodeTitle;
        this.inviteCodeText = inviteCodeText;
        this.inviteDescription = inviteDescription;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Only this three-argument form exists. Passing attachToParent true requires a non-null root,
     * because addView is called on it.
     */
    public static InviteBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own ScrollView, which bind
        // casts, rather than the parent.
        View mView = inflater.inflate(R.layout.invite, root, false);

        if (attachToParent) {
            root.addView(mView);
        }
         return bind(mView);
    }

    public static InviteBinding bind(View rootView) {
        // mId is updated before each lookup so a failure reports the id of the view just found
        // missing; with several missing, only the first in this order is named.
        int mId;

        mId = R.id.btn_invite_copy_to_clipboard;
        ImageView mCopyToClipboardButton = ViewFinder.findView(rootView, mId);
        if (mCopyToClipboardButton == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.btn_invite_share;
        TextView mShareButton = ViewFinder.findView(rootView, mId);
        if (mShareButton == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.invite_bonus_iv;
        ImageView mBonusIcon = ViewFinder.findView(rootView, mId);
        if (mBonusIcon == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.invite_code_ll;
        LinearLayout mInviteCodeLayout = ViewFinder.findView(rootView, mId);
        if (mInviteCodeLayout == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.invite_message_iv;
        ImageView mMessageIcon = ViewFinder.findView(rootView, mId);
        if (mMessageIcon == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.inviteRootRl;
        RelativeLayout mRootLayout = ViewFinder.findView(rootView, mId);
        if (mRootLayout == null) {
            throw missingViewException(rootView, mId);
        }

        // The root view doubles as scrollView; the cast throws ClassCastException if the layout
        // root is not a ScrollView.
        ScrollView mScrollView = (ScrollView) rootView;

        mId = R.id.layout_invite_code;
        LinearLayout mCodeLayout = ViewFinder.findView(rootView, mId);
        if (mCodeLayout == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.share_invite_code_title_tv;
        TextView mShareCodeTitle = ViewFinder.findView(rootView, mId);
        if (mShareCodeTitle == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.tv_invite_code;
        TextView mInviteCodeText = ViewFinder.findView(rootView, mId);
        if (mInviteCodeText == null) {
            throw missingViewException(rootView, mId);
        }

        mId = R.id.tv_invite_description;
        TextView mInviteDescription = ViewFinder.findView(rootView, mId);
        if (mInviteDescription == null) {
            throw missingViewException(rootView, mId);
        }

        // Runs only after all ten lookups passed; root and mScrollView refer to the same
        // ScrollView.
        return new InviteBinding((ScrollView) rootView, mCopyToClipboardButton, mShareButton,
                 mBonusIcon, mInviteCodeLayout, mMessageIcon, mRootLayout, mScrollView,
                 mCodeLayout, mShareCodeTitle, mInviteCodeText, mInviteDescription);
    }

    // Builds the error for a view id missing from the inflated layout.
    private static NullPointerException missingViewException(View rootView, int id) {
        // Resolves the id's resource name so the message names the view instead of showing a raw
        // integer.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
