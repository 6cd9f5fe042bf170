/*
 * Holds typed references to the nine views of a detail panel, so code that uses the panel can
 * reach each one without a view lookup. A subclass finds the views and hands them to the protected
 * constructor, which stores each in a final field that never changes afterwards; the
 * ViewDataBinding base keeps the root view and the binding component.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailPanelBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final NestedScrollView scrollContent;
    @NonNull
    public final View viewSpacer;
    @NonNull
    public final LinearLayout layoutActions;
    @NonNull
    public final View viewTop;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final Button btnConfirm;

    protected DetailPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView ivIcon, TextView tvTitle, View viewDivider, NestedScrollView scrollContent,
                                 View viewSpacer, LinearLayout layoutActions, View viewTop, View viewBottom, Button btnConfirm) {
        // The base constructor runs first, as Java requires; the local field count tells it how
        // many observable fields the binding will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
        this.scrollContent = scrollContent;
        this.viewSpacer = viewSpacer;
        this.layoutActions = layoutActions;
        this.viewTop = viewTop;
        this.viewBottom = viewBottom;
        this.btnConfirm = btnConfirm;
    }
}
