/*
 * Resolves the app module's one layout by checking the root view's tag and building
 * ActivityMainBindingImpl, and maps that layout's tag back to its resource id. collectDependencies
 * hands the data binding runtime the mappers of the base adapters library and of each feature
 * module. Any layout id that this class answers with null is then resolved by one of those
 * mappers.
 */
package com.garneno.mdtpharmacists;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdtpharmacists.databinding.ActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app module's mapper: maps activity_main, and through its dependencies every other module's
 * layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids read as 0 from the SparseIntArray and go straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without the layout tag cannot be identified, so the call fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // A matching layout id with a different tag, such as layout/activity_main_1, throws
          // rather than building the wrong binding.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven entries, matching the initial capacity: the base adapters mapper followed by six
    // module mappers, among them the login and jztwebview ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garneno.commmanager.DataBinderMapperImpl());
    result.add(new com.garneno.login.DataBinderMapperImpl());
    result.add(new com.garneno.jztwebview.DataBinderMapperImpl());
    result.add(new com.garneno.dataserviece.DataBinderMapperImpl());
    result.add(new com.garneno.consultation.DataBinderMapperImpl());
    result.add(new com.garneno.mine.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, set up only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
    }
  }
}
