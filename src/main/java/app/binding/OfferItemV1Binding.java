/*
 * Binds an offer item page that embeds an included card binding and declares no variables. The
 * public constructor walks the view tree once with mapBindings into an 11-slot array, which the
 * private constructor splits into base fields, the page layout and the card binding. invalidateAll
 * marks the page dirty and requests a rebind. executeBindings clears that mark and forwards to the
 * card.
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

public class OfferItemV1Binding
  extends OfferItemV1BaseBinding
{
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
  private static final SparseIntArray viewIds = new SparseIntArray();
  /**
   * Starts at -1, so every bit reads as dirty and hasPendingBindings reports work before any
   * invalidateAll call.
   */
  private long dirtyFlags = -1L;
  private final LinearLayout pageLayout;
  private final ScrollCardViewBinding offerItem;
  
  static
  {
    // the offer item layout is included into the page layout at index 1 and bound at index 7
    includes.setIncludes(1, new String[] { "norravia_v1_offer_item_in_pop_window" }, new int[] { 7 }, new int[] { R.layout.norravia_v1_offer_item_in_pop_window });
    // Slots 0, 1, 2 and 7 are not in this table. mapBindings fills them from the binding tags on
    // the root, page and content layouts and from the include declared above.
    viewIds.put(R.id.offer_divider, 3);
    viewIds.put(R.id.offer_bottom_divider, 4);
    viewIds.put(R.id.offer_top_divider, 5);
    viewIds.put(R.id.offer_spacer, 6);
    viewIds.put(R.id.adTitle, 8);
    viewIds.put(R.id.offerImage, 9);
    viewIds.put(R.id.startButton, 10);
  }
  
  public OfferItemV1Binding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 11, includes, viewIds));
  }
  
  @Override
  public void invalidateAll()
  {
    // The lock keeps this write from racing with the clear in executeBindings if invalidation
    // happens off the thread that binds.
    synchronized (this)
    {
      dirtyFlags = 1L;
    }
    // The card is invalidated too, so the executeBindingsOn call later finds pending work in it.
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
    // Only the child has anything to bind, so the whole pass is delegated to it.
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
    // Pending work can sit in the card alone after the card was invalidated on its own, so it is
    // checked even when this binding is clean.
    if (offerItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  private OfferItemV1Binding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Maps slots to fields, for example slot 9 to imageView and slot 8 to titleView. The root in
    // slot 0 is cast to NestedScrollView, so the layout's root must be that class or construction
    // throws.
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[9], (TextView)paramArrayOfObject[8], (View)paramArrayOfObject[3], (NestedScrollView)paramArrayOfObject[0], (View)paramArrayOfObject[6], (LinearLayout)paramArrayOfObject[2], (View)paramArrayOfObject[5], (View)paramArrayOfObject[4], (Button)paramArrayOfObject[10]);
    scrollView.setTag(null);
    contentLayout.setTag(null);
    pageLayout = ((LinearLayout)paramArrayOfObject[1]);
    pageLayout.setTag(null);
    offerItem = ((ScrollCardViewBinding)paramArrayOfObject[7]);
    // Links the card's lifecycle to this binding.
    setContainedBinding(offerItem);
    setRootTag(paramView);
    // Runs last, after every field is assigned, so the first requested rebind sees a complete
    // binding.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }
}
