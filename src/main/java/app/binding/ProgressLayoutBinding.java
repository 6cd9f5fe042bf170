/*
 * Holds the views of a progress row: icon, progress bar, root layout and three text views, plus a
 * progressState variable. Concrete bindings supply the views through the constructor and implement
 * the state setter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ProgressLayoutBinding
  extends ViewDataBinding
{
  public final TextView detailView;
  public final ImageView iconView;
  public final LinearProgressIndicator progressBar;
  /**
   * Not final and not set by the constructor, so it stays null until setProgressState is called.
   */
  protected ListRowModel.ProgressState progressState;
  public final ConstraintLayout rootLayout;
  public final TextView subtitleView;
  public final TextView titleView;
  
  protected ProgressLayoutBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, LinearProgressIndicator paramLinearProgressIndicator, ConstraintLayout paramConstraintLayout, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3)
  {
    super(paramObject, paramView, paramInt);
    iconView = paramImageView;
    progressBar = paramLinearProgressIndicator;
    rootLayout = paramConstraintLayout;
    titleView = paramTextView1;
    subtitleView = paramTextView2;
    detailView = paramTextView3;
  }
  
  /**
   * Each concrete binding implements this; the protected progressState field is visible to those
   * implementations.
   */
  public abstract void setProgressState(ListRowModel.ProgressState paramProgressState);
}
