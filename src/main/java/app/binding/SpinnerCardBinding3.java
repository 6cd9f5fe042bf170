/*
 * Holds final references to a spinner card's views: leading icon, title, arrow, value text, the
 * spinner, the card and its content layout. A concrete binding passes them in once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerCardBinding3
  extends ViewDataBinding
{
  public final ImageView arrowView;
  public final CardView cardView;
  public final LinearLayout contentLayout;
  public final ImageView iconView;
  public final AppCompatSpinner spinner;
  public final TextView titleView;
  public final TextView valueView;
  
  /**
   * Two ImageViews and two TextViews arrive positionally, icon before arrow and title before
   * value. Callers must keep that order, because swapping them still compiles.
   */
  protected SpinnerCardBinding3(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, TextView paramTextView1, ImageView paramImageView2, TextView paramTextView2, AppCompatSpinner paramAppCompatSpinner, CardView paramCardView, LinearLayout paramLinearLayout)
  {
    super(paramObject, paramView, paramInt);
    iconView = paramImageView1;
    titleView = paramTextView1;
    arrowView = paramImageView2;
    valueView = paramTextView2;
    spinner = paramAppCompatSpinner;
    cardView = paramCardView;
    contentLayout = paramLinearLayout;
  }
}
