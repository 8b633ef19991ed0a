/*
 * Turns a layout resource id and its inflated root view into the generated binding for one of this
 * module's four activity layouts, and turns a layout tag string back into its resource id.
 * getDataBinder first maps the resource id to a small local id through INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks the root's tag before it builds the Impl class. getLayoutId uses the separate
 * InnerLayoutIdLookup map the other way round.
 */
package com.garneno.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneno.login.databinding.ActivityLoginBindingImpl;
import com.garneno.login.databinding.ActivityResetPwdBindingImpl;
import com.garneno.login.databinding.ActivityRetrievePwdBindingImpl;
import com.garneno.login.databinding.ActivitySplashBindingImpl;

import java.util.HashMap;

/**
 * The login module's mapper: activity_login, activity_splash, activity_retrieve_pwd and
 * activity_reset_pwd.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
   * for a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_ACTIVITYRETRIEVEPWD = 3;

  private static final int LAYOUT_ACTIVITYRESETPWD = 4;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants. The capacity of 4 matches the four
   * puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retrieve_pwd, LAYOUT_ACTIVITYRETRIEVEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd, LAYOUT_ACTIVITYRESETPWD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_splash yields 2, while a layout from another module yields
    // the default 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root carries a tag such as layout/activity_login_0, written into the layout at build
      // time. A view with no tag cannot be matched to any binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // The layout id alone is not enough: the tag must also name the same layout with the
          // suffix _0, otherwise an IllegalArgumentException quoting the tag is thrown.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETRIEVEPWD: {
          if ("layout/activity_retrieve_pwd_0".equals(tag)) {
            return new ActivityRetrievePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retrieve_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPWD: {
          if ("layout/activity_reset_pwd_0".equals(tag)) {
            return new ActivityResetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the merged mapper that this module has no binding for the id, so another mapper
    // is asked.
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

  /**
   * Nested holder class: sKeys is built only when getLayoutId first reads it, not when the outer
   * mapper loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_retrieve_pwd_0", R.layout.activity_retrieve_pwd);
      sKeys.put("layout/activity_reset_pwd_0", R.layout.activity_reset_pwd);
    }
  }
}
