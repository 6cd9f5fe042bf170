package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding for a layout that hosts a {@link FragmentContainerView}
 * together with a few icons, a caption and two linear containers.
 */
public abstract class AbstractFragmentHostBinding extends ViewDataBinding {

    // views
    public final android.widget.LinearLayout headerLayout;

    /**
     * Each view field is final and assigned only in the constructor.
     */
    public final android.widget.ImageView leadingIcon;

    public final android.widget.ImageView trailingIcon;

    public final android.widget.LinearLayout footerLayout;

    public final FragmentContainerView fragmentContainer;

    public final android.widget.ImageView actionIcon;

    public final android.widget.TextView captionText;

    /**
     * Parameter order is the contract for subclasses that cast the views out of the mapped
     * bindings array.
     */
    protected AbstractFragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout aHeaderLayout
         , android.widget.ImageView aLeadingIcon
         , android.widget.ImageView aTrailingIcon
         , android.widget.LinearLayout aFooterLayout
         , FragmentContainerView aFragmentContainer
         , android.widget.ImageView aActionIcon
         , android.widget.TextView aCaptionText
        ) {
        // The local field count sizes the tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = aHeaderLayout;
        this.leadingIcon = aLeadingIcon;
        this.trailingIcon = aTrailingIcon;
        this.footerLayout = aFooterLayout;
        this.fragmentContainer = aFragmentContainer;
        this.actionIcon = aActionIcon;
        this.captionText = aCaptionText;
    }

    /** Sends the clicks of the profile button, the close button and the logo to the activity. */
    public void setActivity(com.sysalin.ui.activities.MainActivity activity) {
        actionIcon.setOnClickListener(activity::profileAction);
        trailingIcon.setOnClickListener(activity::close);
        leadingIcon.setOnClickListener(activity::refClick);
    }
}
