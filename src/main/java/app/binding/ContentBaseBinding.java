/*
 * Abstract holder for the nine views shared by a content layout. Subclasses pass them in already
 * cast, and ViewDataBinding receives the component, the root and the count of observed fields. The
 * fields are public and final, so callers read the views directly without lookups.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding
{

	public final ImageView iconImage;
	public final TextView titleText;
	public final View dividerView;
	public final NestedScrollView scrollView;
	public final View footerView;
	public final LinearLayout actionRow;
	public final View overlayView;
	public final View badgeView;
	public final Button actionButton;

	/**
	 * Arguments may come from any slot; ScrollContentBinding, for example, passes its root
	 * NestedScrollView as scrollView.
	 */
	protected ContentBaseBinding(Object bindingComponent, View root, int localFieldCount,
							  ImageView iconImage, TextView titleText, View dividerView,
							  NestedScrollView scrollView, View footerView, LinearLayout actionRow,
							  View overlayView, View badgeView, Button actionButton)
	{
		super(bindingComponent, root, localFieldCount);

		this.iconImage = iconImage;
		this.titleText = titleText;
		this.dividerView = dividerView;
		this.scrollView = scrollView;
		this.footerView = footerView;
		this.actionRow = actionRow;
		this.overlayView = overlayView;
		this.badgeView = badgeView;
		this.actionButton = actionButton;
	}

}
