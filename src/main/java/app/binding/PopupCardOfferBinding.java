/*
 * Exposes a popup card's title, message, icon, scroll view, content layout and root card as final
 * fields. A subclass maps the inflated views and passes them in through the constructor.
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

public abstract class PopupCardOfferBinding
  extends ViewDataBinding
{
  public final CardView cardView;
  public final LinearLayout contentLayout;
  public final ImageView iconView;
  public final AppCompatTextView messageView;
  public final ScrollView scrollView;
  public final TextView titleView;
  
  /**
   * Expects the root CardView second, after the title, so the first parameter is not the root
   * view.
   */
  protected PopupCardOfferBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView, CardView paramCardView, LinearLayout paramLinearLayout, ScrollView paramScrollView, AppCompatTextView paramAppCompatTextView, ImageView paramImageView)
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
