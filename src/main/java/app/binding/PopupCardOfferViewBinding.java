/*
 * Binds a popup card layout with no includes and no variables. mapBindings fills a 6-slot array:
 * slot 0 is the root card and slots 1 to 5 are looked up through the id table. The private
 * constructor passes them to the base fields. Binding only clears a dirty flag, set by
 * invalidateAll and read by hasPendingBindings.
 */
package app.binding;

import com.codesncoins.gimpact.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PopupCardOfferViewBinding
  extends PopupCardOfferBinding
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = new SparseIntArray();
  /**
   * -1 means every bit is dirty until the first executeBindings runs.
   */
  private long dirtyFlags = -1L;
  
  static
  {
    // Slot 0 is absent here. It is the root card, found through its binding tag, which the
    // constructor then clears.
    viewIds.put(R.id.popup_icon, 1);
    viewIds.put(R.id.popup_title, 2);
    viewIds.put(R.id.popup_message, 3);
    viewIds.put(R.id.popup_scroll, 4);
    viewIds.put(R.id.popup_content, 5);
  }
  
  public PopupCardOfferViewBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 6, includes, viewIds));
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // Nothing is bound, so clearing the flag is the whole pass. hasPendingBindings then returns
      // false until invalidateAll runs again.
      dirtyFlags = 0L;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  private PopupCardOfferViewBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 3 is cast to AppCompatTextView, so the view carrying the message id must be that class
    // or construction fails.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[2], (CardView)paramArrayOfObject[0], (LinearLayout)paramArrayOfObject[5], (ScrollView)paramArrayOfObject[4], (AppCompatTextView)paramArrayOfObject[3], (ImageView)paramArrayOfObject[1]);
    cardView.setTag(null);
    setRootTag(paramView);
    // Comes after setRootTag and the field assignments, so the requested rebind runs on a fully
    // set-up binding.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}
