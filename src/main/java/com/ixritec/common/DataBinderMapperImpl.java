/*
 * Looks up a data binding object for a layout id the framework hands in, and also lists two more
 * mappers for the framework to consult. Both getDataBinder variants turn the id into a local
 * number through an internal table, check the root view's tag when that number is positive, and
 * then return null. An id with no entry in the table goes straight to null.
 */
package com.ixritec.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, which is why the test below is > 0
    // and not a null check.
    int localizedLayoutId =
        INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A mapped layout's root view must carry a tag; a null tag throws here, and even a tagged
      // view still gets null below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array has no first view to read a tag from, so it returns before the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId =
        INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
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
    // Capacity 2 fits the two mappers added, which are returned so the data binding framework can
    // also consult them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sysalin.DataBinderMapperImpl());
    return result;
  }

  /**
   * Built empty with capacity 0 and given no entries here, so every get on it yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
}
