/*
 * Resolves the mine module's three binding layouts in both directions. getDataBinder turns an
 * R.layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the tag string expected for that layout and builds the matching Impl class. getLayoutId
 * goes the other way, from tag string back to R.layout id, through InnerLayoutIdLookup. The two
 * tables list the same three layouts and have to be changed together.
 */
package com.garneno.mine;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneno.mine.databinding.ActivityMineBindingImpl;
import com.garneno.mine.databinding.ActivitySignBindingImpl;
import com.garneno.mine.databinding.ActivityVersionBindingImpl;

import java.util.HashMap;

/**
 * The mine module's mapper: activity_mine, activity_sign and activity_version.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an id it does not
   * hold, and getDataBinder reads 0 as a layout outside this module.
   */
  private static final int LAYOUT_ACTIVITYMINE = 1;

  private static final int LAYOUT_ACTIVITYSIGN = 2;

  private static final int LAYOUT_ACTIVITYVERSION = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign, LAYOUT_ACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version, LAYOUT_ACTIVITYVERSION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a layout id from another module reads as 0 here, skips every case and reaches
    // the final return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is thrown as an error rather than answered with null, unlike an unknown
      // layout id.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMINE: {
          // Only the _0 tag of each layout is accepted; any other tag under the same layout id
          // throws IllegalArgumentException naming the tag it received.
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGN: {
          if ("layout/activity_sign_0".equals(tag)) {
            return new ActivitySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSION: {
          if ("layout/activity_version_0".equals(tag)) {
            return new ActivityVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * This module builds no binding from a view array; the result is null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as a tag missing from sKeys.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name here, so every other id returns null.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Kept in a nested class so the HashMap is filled only when sKeys is first read, through Java's
   * lazy class initialization.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_sign_0", R.layout.activity_sign);
      sKeys.put("layout/activity_version_0", R.layout.activity_version);
    }
  }
}
