/*
 * Holds final references to a popup card's views: title, card, content layout, scroll view,
 * message and icon. A concrete binding passes them in from its mapped view tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class PopupCardAltBinding
  extends ViewDataBinding
{
  public final CardView cardView;
  public final LinearLayout contentLayout;
  public final ImageView iconView;
  public final AppCompatTextView messageView;
  public final ScrollView scrollView;
  public final TextView titleView;
  
  /**
   * Takes the title first and the icon last. Implementations must follow this positional order
   * when splitting their view array.
   */
  protected PopupCardAltBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView, CardView paramCardView, LinearLayout paramLinearLayout, ScrollView paramScrollView, AppCompatTextView paramAppCompatTextView, ImageView paramImageView)
  {
    super(paramObject, paramView, paramInt);
    titleView = paramTextView;
    cardView = paramCardView;
    contentLayout = paramLinearLayout;
    scrollView = paramScrollView;
    messageView = paramAppCompatTextView;
    iconView = paramImageView;
  }
}
