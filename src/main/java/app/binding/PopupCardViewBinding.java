/*
 * Binds a popup card layout with no variables onto ScrollDetailBinding's fields. mapBindings
 * yields 6 slots, the root in slot 0 plus five id-mapped views, which the private constructor
 * hands to the superclass in a fixed order. The only state is a dirty flag: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it because nothing is bound.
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

public class PopupCardViewBinding
  extends ScrollDetailBinding
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = new SparseIntArray();
  /**
   * Starts with all bits set, so hasPendingBindings is true from construction until the first
   * executeBindings.
   */
  private long dirtyFlags = -1L;
  
  static
  {
    // Slot numbers here must match the array indexes read in the private constructor. For example,
    // popup_scroll at 4 becomes the ScrollView argument.
    viewIds.put(R.id.popup_icon, 1);
    viewIds.put(R.id.popup_title, 2);
    viewIds.put(R.id.popup_message, 3);
    viewIds.put(R.id.popup_scroll, 4);
    viewIds.put(R.id.popup_content, 5);
  }
  
  public PopupCardViewBinding(DataBindingComponent paramDataBindingComponent, View paramView)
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
      // Clearing the flag is the entire binding pass, since the layout declares no variables.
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
  
  private PopupCardViewBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slots go in the superclass order: title from 2, card from 0, content from 5, scroll from 4,
    // message from 3 and icon from 1.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[2], (CardView)paramArrayOfObject[0], (LinearLayout)paramArrayOfObject[5], (ScrollView)paramArrayOfObject[4], (AppCompatTextView)paramArrayOfObject[3], (ImageView)paramArrayOfObject[1]);
    card.setTag(null);
    // Tags the root with this binding so it can be found again from the view.
    setRootTag(paramView);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}
