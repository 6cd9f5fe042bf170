/*
 * Binds an offer item page with one included card layout and no variables. mapBindings fills 11
 * slots from the tree: the root, the page and the content layout by their tags, seven views
 * through the id table, and the included card binding. The private constructor spreads these into
 * fields. Dirty state is one flag set by invalidateAll and cleared by executeBindings, which also
 * runs the card's pending bindings.
 */
package app.binding;

import com.codesncoins.gimpact.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OfferItemV6Binding
  extends OfferItemV6BaseBinding
{
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
  private static final SparseIntArray viewIds = new SparseIntArray();
  /**
   * -1 marks all bits dirty until the first executeBindings, so a fresh binding always reports
   * pending work.
   */
  private long dirtyFlags = -1L;
  private final LinearLayout pageLayout;
  private final ScrollCardLayoutBinding offerItem;
  
  static
  {
    // the offer item layout is included into the page layout at index 1 and bound at index 7
    includes.setIncludes(1, new String[] { "norravia_v6_offer_item_in_pop_window" }, new int[] { 7 }, new int[] { R.layout.norravia_v6_offer_item_in_pop_window });
    // Ids map to fixed slots, so moving a number here also requires changing the matching cast in
    // the private constructor.
    viewIds.put(R.id.offer_divider, 3);
    viewIds.put(R.id.offer_bottom_divider, 4);
    viewIds.put(R.id.offer_top_divider, 5);
    viewIds.put(R.id.offer_spacer, 6);
    viewIds.put(R.id.offer_title, 8);
    viewIds.put(R.id.offer_image, 9);
    viewIds.put(R.id.offer_button, 10);
  }
  
  public OfferItemV6Binding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 11, includes, viewIds));
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 1L;
    }
    // Marks the included card dirty as well, so a full invalidation reaches both levels.
    offerItem.invalidateAll();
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
      dirtyFlags = 0L;
    }
    // Clears this flag first and then runs the card's own pass, since this page binds nothing
    // itself.
    ViewDataBinding.executeBindingsOn(offerItem);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // The card can hold pending work while this binding is clean, so a caller waiting on
    // hasPendingBindings also waits for the child.
    if (offerItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  private OfferItemV6Binding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 10 becomes actionButton and slot 0, the root, becomes scrollView. A view of another
    // class at any slot fails with ClassCastException here.
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[9], (TextView)paramArrayOfObject[8], (View)paramArrayOfObject[3], (NestedScrollView)paramArrayOfObject[0], (View)paramArrayOfObject[6], (LinearLayout)paramArrayOfObject[2], (View)paramArrayOfObject[5], (View)paramArrayOfObject[4], (Button)paramArrayOfObject[10]);
    scrollView.setTag(null);
    contentLayout.setTag(null);
    pageLayout = ((LinearLayout)paramArrayOfObject[1]);
    pageLayout.setTag(null);
    offerItem = ((ScrollCardLayoutBinding)paramArrayOfObject[7]);
    // Registers the card as a child of this binding.
    setContainedBinding(offerItem);
    setRootTag(paramView);
    // Called after all assignments so the scheduled rebind never touches an unset field.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}
