/*
 * Keeps typed references to the views of an offer item page, so code can reach them without
 * looking them up by id. A concrete subclass finds the views in the inflated tree and hands them
 * to the constructor, which stores each one in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class OfferItemV1BaseBinding
  extends ViewDataBinding
{
  public final Button actionButton;
  public final View bottomDivider;
  public final LinearLayout contentLayout;
  public final View dividerView;
  public final ImageView imageView;
  public final NestedScrollView scrollView;
  public final View spacerView;
  public final TextView titleView;
  public final View topDivider;
  
  /**
   * Parameter order differs from field order, so subclasses must pass views in exactly this order.
   * Swapping two plain View dividers would still compile but would wire the wrong views.
   */
  protected OfferItemV1BaseBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, TextView paramTextView, View paramView1, NestedScrollView paramNestedScrollView, View paramView2, LinearLayout paramLinearLayout, View paramView3, View paramView4, Button paramButton)
  {
    super(paramObject, paramView, paramInt);
    imageView = paramImageView;
    titleView = paramTextView;
    dividerView = paramView1;
    scrollView = paramNestedScrollView;
    spacerView = paramView2;
    contentLayout = paramLinearLayout;
    topDivider = paramView3;
    bottomDivider = paramView4;
    actionButton = paramButton;
  }
}
