/*
 * Maps this module's two data-binding layouts to their binding classes. getDataBinder turns a
 * resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that
 * the root view's tag names the expected layout variant before building the matching Impl.
 * getLayoutId goes the other way, from tag to resource id, through InnerLayoutIdLookup. An unknown
 * layout gives null or 0.
 */
package com.garneno.dataserviece;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneno.dataserviece.databinding.ActivityH5BindingImpl;
import com.garneno.dataserviece.databinding.ActivityHideBindingImpl;

import java.util.HashMap;

/**
 * The dataservice module's mapper: activity_hide, activity_h5.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHIDE = 1;

  private static final int LAYOUT_ACTIVITYH5 = 2;

  /**
   * The local constants start at 1, because SparseIntArray.get returns 0 for an unmapped id, and 0
   * here means the layout is not one of this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hide, LAYOUT_ACTIVITYHIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5, LAYOUT_ACTIVITYH5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry its layout tag. A missing tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYH5: {
          // The tag must match the variant name exactly. Any other tag throws
          // IllegalArgumentException instead of falling through to null.
          if ("layout/activity_h5_0".equals(tag)) {
            return new ActivityH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHIDE: {
          if ("layout/activity_hide_0".equals(tag)) {
            return new ActivityHideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hide is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form builds nothing and returns null for every layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag, and the map is never read.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name. Every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  /**
   * A nested holder class, so the tag map is built when getLayoutId first reads it, not when the
   * mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_h5_0", R.layout.activity_h5);
      sKeys.put("layout/activity_hide_0", R.layout.activity_hide);
    }
  }
}
