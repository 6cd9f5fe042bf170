/*
 * Maps the app's layout resource ids to generated binding classes, so data binding can build a
 * binding for an inflated root view. A static table turns each R.layout id into a local number
 * from 1 to 40. getDataBinder switches on that number, compares the root view's tag with one exact
 * expected string and constructs the matching binding class. The array variant only checks the
 * first view's tag and returns null. collectDependencies hands the framework the base adapters
 * mapper as its one dependency.
 */
package com.sysalin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.codesncoins.gimpact.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.CardContentBinding;
import app.binding.CardScrollBinding;
import app.binding.CardSpinnerBinding;
import app.binding.CardSpinnerViewBinding;
import app.binding.ContactFormBinding;
import app.binding.EditFormBinding;
import app.binding.FragmentHostBinding;
import app.binding.OfferDetailBinding;
import app.binding.OfferItemV1Binding;
import app.binding.OfferItemV6Binding;
import app.binding.OfferPopWindowBinding;
import app.binding.OffersFragmentV2Binding;
import app.binding.PopupCardOfferViewBinding;
import app.binding.PopupCardViewBinding;
import app.binding.ProgressSummaryBinding;
import app.binding.RecyclerEditFormBinding;
import app.binding.RecyclerItemBinding;
import app.binding.RecyclerOnlyBinding;
import app.binding.ScrollCardBinding;
import app.binding.ScrollCardBindingImpl;
import app.binding.ScrollCardScreenBinding;
import app.binding.ScrollContentBinding;
import app.binding.SearchListBinding;
import app.binding.SearchListBinding2;
import app.binding.SimpleListBinding;
import app.binding.SpinnerCardFormBinding;
import app.binding.SpinnerCardItemImplBinding;
import app.binding.SpinnerFormBinding;
import app.binding.SpinnerFormBinding2;
import app.binding.TabPagerBinding2;
import app.binding.V1OfferSearchFiltersBinding;
import app.binding.V2OfferDetailsActivityBinding;
import app.binding.V2OfferSearchFiltersBinding;
import app.binding.V3OfferDetailsActivityBinding;
import app.binding.V4OfferDetailsActivityBinding;
import app.binding.V5OfferFiltersBinding;
import app.binding.V5OfferSearchFiltersBinding;
import app.binding.V6OfferItemInPopWindowBinding;
import app.binding.V7OfferDetailsActivityBinding;
import app.binding.V7OfferFiltersBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are local numbers 1 to 40, filled in the static block;
   * capacity 40 fits all 40 entries. A key that is absent reads as 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(40);

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the id stored with 4 reads back 4 and picks the FragmentHostBinding case. An id
    // never put in the table reads 0, skips the tag check and ends at the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        // A mapped layout whose root has no tag cannot match any case's string, so this throws
        // rather than returning null.
        throw new RuntimeException("view must have a tag");
      } else {
        // Each case accepts one exact tag string, layout/ plus the layout name plus _0. Because
        // equals is called on the literal, a tag of another type, or a string that differs in any
        // character, is simply unequal and leads to an IllegalArgumentException naming the layout
        // and the tag received. Every value the table holds has a case, so there is no default.
        switch (localizedLayoutId) {
          // Binding class names here do not follow layout names: the layout stored as 1 gets
          // RecyclerItemBinding. The link between a layout and its binding lives only in these
          // cases.
          case 1: {
            if ("layout/norravia_ads_fragment_0".equals(tag)) {
              return new RecyclerItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_ads_fragment is invalid. Received: " + tag);
          }
          // Cases 1 to 8 cover the standalone screens and fragments, numbered in the same order as
          // their puts in the static block.
          case 2: {
            if ("layout/norravia_home_fragment_0".equals(tag)) {
              return new TabPagerBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_home_fragment is invalid. Received: " + tag);
          }
          case 3: {
            if ("layout/norravia_loading_screen_0".equals(tag)) {
              return new ProgressSummaryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_loading_screen is invalid. Received: " + tag);
          }
          case 4: {
            if ("layout/norravia_main_activity_0".equals(tag)) {
              return new FragmentHostBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_main_activity is invalid. Received: " + tag);
          }
          case 5: {
            if ("layout/norravia_offer_search_activity_0".equals(tag)) {
              return new SimpleListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_offer_search_activity is invalid. Received: " + tag);
          }
          case 6: {
            if ("layout/norravia_offers_fragment_v2_0".equals(tag)) {
              return new OffersFragmentV2Binding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_offers_fragment_v2 is invalid. Received: " + tag);
          }
          case 7: {
            if ("layout/norravia_surveys_fragment_0".equals(tag)) {
              return new RecyclerOnlyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_surveys_fragment is invalid. Received: " + tag);
          }
          case 8: {
            if ("layout/norravia_transaction_fragment_0".equals(tag)) {
              return new OfferDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_transaction_fragment is invalid. Received: " + tag);
          }
          // Cases 9 to 40 form eight groups of four, one per set v1 to v8, each in the order
          // details activity, filters, item in pop window, search filters. So number = 9 + 4 ×
          // (set − 1) + position, with position counted from 0. Example: v3 filters gives 9 + 8 +
          // 1 = 18, which builds SpinnerFormBinding.
          case 9: {
            if ("layout/norravia_v1_offer_details_activity_0".equals(tag)) {
              return new OfferItemV1Binding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v1_offer_details_activity is invalid. Received: " + tag);
          }
          case 10: {
            if ("layout/norravia_v1_offer_filters_0".equals(tag)) {
              return new CardSpinnerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v1_offer_filters is invalid. Received: " + tag);
          }
          case 11: {
            if ("layout/norravia_v1_offer_item_in_pop_window_0".equals(tag)) {
              return new ScrollCardScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v1_offer_item_in_pop_window is invalid. Received: " + tag);
          }
          case 12: {
            if ("layout/norravia_v1_offer_search_filters_0".equals(tag)) {
              return new V1OfferSearchFiltersBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v1_offer_search_filters is invalid. Received: " + tag);
          }
          // In the v2 group the details activity and search filters layouts get bindings named
          // after them, while filters and the pop window item get CardSpinnerViewBinding and
          // CardContentBinding.
          case 13: {
            if ("layout/norravia_v2_offer_details_activity_0".equals(tag)) {
              return new V2OfferDetailsActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v2_offer_details_activity is invalid. Received: " + tag);
          }
          case 14: {
            if ("layout/norravia_v2_offer_filters_0".equals(tag)) {
              return new CardSpinnerViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v2_offer_filters is invalid. Received: " + tag);
          }
          case 15: {
            if ("layout/norravia_v2_offer_item_in_pop_window_0".equals(tag)) {
              return new CardContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v2_offer_item_in_pop_window is invalid. Received: " + tag);
          }
          case 16: {
            if ("layout/norravia_v2_offer_search_filters_0".equals(tag)) {
              return new V2OfferSearchFiltersBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v2_offer_search_filters is invalid. Received: " + tag);
          }
          case 17: {
            if ("layout/norravia_v3_offer_details_activity_0".equals(tag)) {
              return new V3OfferDetailsActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v3_offer_details_activity is invalid. Received: " + tag);
          }
          case 18: {
            if ("layout/norravia_v3_offer_filters_0".equals(tag)) {
              // SpinnerFormBinding serves v3 filters here, and SpinnerFormBinding2 serves v8
              // filters in case 38. These are separate classes, so a change to one does not reach
              // the other.
              return new SpinnerFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v3_offer_filters is invalid. Received: " + tag);
          }
          case 19: {
            if ("layout/norravia_v3_offer_item_in_pop_window_0".equals(tag)) {
              return new CardScrollBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v3_offer_item_in_pop_window is invalid. Received: " + tag);
          }
          case 20: {
            if ("layout/norravia_v3_offer_search_filters_0".equals(tag)) {
              return new EditFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v3_offer_search_filters is invalid. Received: " + tag);
          }
          case 21: {
            if ("layout/norravia_v4_offer_details_activity_0".equals(tag)) {
              return new V4OfferDetailsActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v4_offer_details_activity is invalid. Received: " + tag);
          }
          case 22: {
            if ("layout/norravia_v4_offer_filters_0".equals(tag)) {
              // SpinnerCardItemImplBinding is tied to a layout only here, for v4 filters.
              return new SpinnerCardItemImplBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v4_offer_filters is invalid. Received: " + tag);
          }
          case 23: {
            if ("layout/norravia_v4_offer_item_in_pop_window_0".equals(tag)) {
              return new PopupCardOfferViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v4_offer_item_in_pop_window is invalid. Received: " + tag);
          }
          case 24: {
            if ("layout/norravia_v4_offer_search_filters_0".equals(tag)) {
              return new RecyclerEditFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v4_offer_search_filters is invalid. Received: " + tag);
          }
          case 25: {
            if ("layout/norravia_v5_offer_details_activity_0".equals(tag)) {
              return new ScrollContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v5_offer_details_activity is invalid. Received: " + tag);
          }
          case 26: {
            if ("layout/norravia_v5_offer_filters_0".equals(tag)) {
              // In the v5 group only the filters and search filters layouts get bindings named
              // after them; the details activity gets ScrollContentBinding and the pop window item
              // gets PopupCardViewBinding.
              return new V5OfferFiltersBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v5_offer_filters is invalid. Received: " + tag);
          }
          case 27: {
            if ("layout/norravia_v5_offer_item_in_pop_window_0".equals(tag)) {
              return new PopupCardViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v5_offer_item_in_pop_window is invalid. Received: " + tag);
          }
          case 28: {
            if ("layout/norravia_v5_offer_search_filters_0".equals(tag)) {
              return new V5OfferSearchFiltersBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v5_offer_search_filters is invalid. Received: " + tag);
          }
          case 29: {
            if ("layout/norravia_v6_offer_details_activity_0".equals(tag)) {
              return new OfferItemV6Binding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v6_offer_details_activity is invalid. Received: " + tag);
          }
          case 30: {
            if ("layout/norravia_v6_offer_filters_0".equals(tag)) {
              return new SpinnerCardFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v6_offer_filters is invalid. Received: " + tag);
          }
          case 31: {
            if ("layout/norravia_v6_offer_item_in_pop_window_0".equals(tag)) {
              return new V6OfferItemInPopWindowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v6_offer_item_in_pop_window is invalid. Received: " + tag);
          }
          case 32: {
            if ("layout/norravia_v6_offer_search_filters_0".equals(tag)) {
              // SearchListBinding serves v6 search filters, while SearchListBinding2 in case 36
              // serves v7 search filters.
              return new SearchListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v6_offer_search_filters is invalid. Received: " + tag);
          }
          case 33: {
            if ("layout/norravia_v7_offer_details_activity_0".equals(tag)) {
              return new V7OfferDetailsActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v7_offer_details_activity is invalid. Received: " + tag);
          }
          case 34: {
            if ("layout/norravia_v7_offer_filters_0".equals(tag)) {
              return new V7OfferFiltersBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v7_offer_filters is invalid. Received: " + tag);
          }
          case 35: {
            if ("layout/norravia_v7_offer_item_in_pop_window_0".equals(tag)) {
              // ScrollCardBinding here, for the v7 pop window item, and ScrollCardBindingImpl in
              // case 39, for the v8 one, are both built directly as separately imported classes.
              return new ScrollCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v7_offer_item_in_pop_window is invalid. Received: " + tag);
          }
          case 36: {
            if ("layout/norravia_v7_offer_search_filters_0".equals(tag)) {
              return new SearchListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v7_offer_search_filters is invalid. Received: " + tag);
          }
          case 37: {
            if ("layout/norravia_v8_offer_details_activity_0".equals(tag)) {
              return new OfferPopWindowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v8_offer_details_activity is invalid. Received: " + tag);
          }
          case 38: {
            if ("layout/norravia_v8_offer_filters_0".equals(tag)) {
              return new SpinnerFormBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v8_offer_filters is invalid. Received: " + tag);
          }
          case 39: {
            if ("layout/norravia_v8_offer_item_in_pop_window_0".equals(tag)) {
              return new ScrollCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v8_offer_item_in_pop_window is invalid. Received: " + tag);
          }
          // 40 is the highest number in the table. A layout put in the static block without a case
          // here falls out of the switch and gets null instead of a binding.
          case 40: {
            if ("layout/norravia_v8_offer_search_filters_0".equals(tag)) {
              return new ContactFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for norravia_v8_offer_search_filters is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached for ids missing from layoutIds, or for a stored number with no case, because every
    // case either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // The lookup and tag check mirror the single-view method, but no binding is built afterwards,
    // so a mapped id with a tagged first view still gets null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is never read.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Every binding here is made for a layout id it is given, never looked up by its tag; 0 is
    // "not found".
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout here declares a variable that is looked up by name.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table. Each
    // number must equal the case that builds that layout's binding. Example: if the home fragment
    // were stored with 3, its correct tag would be compared with the loading screen's string and
    // the call would throw.
    layoutIds.put(R.layout.norravia_ads_fragment, 1);
    layoutIds.put(R.layout.norravia_home_fragment, 2);
    layoutIds.put(R.layout.norravia_loading_screen, 3);
    layoutIds.put(R.layout.norravia_main_activity, 4);
    layoutIds.put(R.layout.norravia_offer_search_activity, 5);
    layoutIds.put(R.layout.norravia_offers_fragment_v2, 6);
    layoutIds.put(R.layout.norravia_surveys_fragment, 7);
    layoutIds.put(R.layout.norravia_transaction_fragment, 8);
    // From here the puts run in the fixed four-layout order per set, v1 through v8, which the
    // numbering rule given at case 9 depends on.
    layoutIds.put(R.layout.norravia_v1_offer_details_activity, 9);
    layoutIds.put(R.layout.norravia_v1_offer_filters, 10);
    layoutIds.put(R.layout.norravia_v1_offer_item_in_pop_window, 11);
    layoutIds.put(R.layout.norravia_v1_offer_search_filters, 12);
    layoutIds.put(R.layout.norravia_v2_offer_details_activity, 13);
    layoutIds.put(R.layout.norravia_v2_offer_filters, 14);
    layoutIds.put(R.layout.norravia_v2_offer_item_in_pop_window, 15);
    layoutIds.put(R.layout.norravia_v2_offer_search_filters, 16);
    layoutIds.put(R.layout.norravia_v3_offer_details_activity, 17);
    layoutIds.put(R.layout.norravia_v3_offer_filters, 18);
    layoutIds.put(R.layout.norravia_v3_offer_item_in_pop_window, 19);
    layoutIds.put(R.layout.norravia_v3_offer_search_filters, 20);
    layoutIds.put(R.layout.norravia_v4_offer_details_activity, 21);
    layoutIds.put(R.layout.norravia_v4_offer_filters, 22);
    layoutIds.put(R.layout.norravia_v4_offer_item_in_pop_window, 23);
    layoutIds.put(R.layout.norravia_v4_offer_search_filters, 24);
    layoutIds.put(R.layout.norravia_v5_offer_details_activity, 25);
    layoutIds.put(R.layout.norravia_v5_offer_filters, 26);
    layoutIds.put(R.layout.norravia_v5_offer_item_in_pop_window, 27);
    layoutIds.put(R.layout.norravia_v5_offer_search_filters, 28);
    layoutIds.put(R.layout.norravia_v6_offer_details_activity, 29);
    layoutIds.put(R.layout.norravia_v6_offer_filters, 30);
    layoutIds.put(R.layout.norravia_v6_offer_item_in_pop_window, 31);
    layoutIds.put(R.layout.norravia_v6_offer_search_filters, 32);
    layoutIds.put(R.layout.norravia_v7_offer_details_activity, 33);
    layoutIds.put(R.layout.norravia_v7_offer_filters, 34);
    layoutIds.put(R.layout.norravia_v7_offer_item_in_pop_window, 35);
    layoutIds.put(R.layout.norravia_v7_offer_search_filters, 36);
    // The v8 group fills 37 to 40, which brings the count to the 40 given as the table's initial
    // capacity.
    layoutIds.put(R.layout.norravia_v8_offer_details_activity, 37);
    layoutIds.put(R.layout.norravia_v8_offer_filters, 38);
    layoutIds.put(R.layout.norravia_v8_offer_item_in_pop_window, 39);
    layoutIds.put(R.layout.norravia_v8_offer_search_filters, 40);
  }
}
