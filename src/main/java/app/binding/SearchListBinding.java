/*
 * Binds a search screen layout with no variables or includes. mapBindings fills 8 slots: the root
 * LinearLayout at 0 by its tag and seven views through the id table. The private constructor
 * passes all but the root to AbstractSearchListLayoutBinding and keeps the root itself. Binding
 * only toggles a dirty flag.
 */
package app.binding;

import com.codesncoins.gimpact.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SearchListBinding
  extends AbstractSearchListLayoutBinding
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = new SparseIntArray();
  /**
   * -1 marks everything dirty, so a new binding reports pending work until its first pass.
   */
  private long dirtyFlags = -1L;
  /**
   * The root is held here, not in the superclass, and its binding tag is cleared during
   * construction.
   */
  private final LinearLayout rootLayout;
  
  static
  {
    // Each number is an array slot read by the private constructor. For example, search_input at 1
    // becomes the AppCompatEditText passed last.
    viewIds.put(R.id.search_input, 1);
    viewIds.put(R.id.search_icon, 2);
    viewIds.put(R.id.search_container, 3);
    viewIds.put(R.id.search_info_text, 4);
    viewIds.put(R.id.search_status_text, 5);
    viewIds.put(R.id.search_list, 6);
    viewIds.put(R.id.search_title, 7);
  }
  
  public SearchListBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 8, includes, viewIds));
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
      // No expressions to evaluate, so clearing the flag completes the pass.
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
  
  private SearchListBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Arguments go in the superclass order, not slot order: icon from 2, title from 7, list from
    // 6, status text from 5, container from 3, info text from 4, input from 1.
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[2], (TextView)paramArrayOfObject[7], (RecyclerView)paramArrayOfObject[6], (TextView)paramArrayOfObject[5], (LinearLayout)paramArrayOfObject[3], (TextView)paramArrayOfObject[4], (AppCompatEditText)paramArrayOfObject[1]);
    rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    rootLayout.setTag(null);
    setRootTag(paramView);
    // Called last so the first rebind is requested after every field exists.
    invalidateAll();
  }

    /**
     * Returns false for any id, so setting a variable on this binding is always reported as not
     * handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}
