/*
 * Typed holder for the activity_ca_sign layout: eight public final view references and static
 * factories that inflate that layout or attach to a view already inflated from it. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent and delegate to the
 * deprecated overloads. Those pass R.layout.activity_ca_sign to ViewDataBinding, and a subclass
 * supplies the views through the protected constructor.
 */
package com.garneno.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.garneno.consultation.R;
import com.garneno.jztbase.widget.navigationbar.MdtToolBar;

public abstract class ActivityCaSignBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAutoSignService;

  @NonNull
  public final View statusBar;

  @NonNull
  public final SwitchMaterial switchAutoSignService;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final TextView tvAutoSignDay;

  @NonNull
  public final TextView tvAutoSignService;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A subclass must pass the views in this parameter order. The fields are final, so the
   * references stay fixed for the binding's life, and _localFieldCount sets how many observable
   * fields the base class tracks.
   */
  protected ActivityCaSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAutoSignService, View statusBar, SwitchMaterial switchAutoSignService,
      TabLayout tabLayout, MdtToolBar toolBar, TextView tvAutoSignDay, TextView tvAutoSignService,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAutoSignService = clAutoSignService;
    this.statusBar = statusBar;
    this.switchAutoSignService = switchAutoSignService;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvAutoSignDay = tvAutoSignDay;
    this.tvAutoSignService = tvAutoSignService;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCaSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component chosen here decides which binding component the inflated layout uses. The
   * non-deprecated overload always passes the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityCaSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCaSignBinding>inflateInternal(inflater, R.layout.activity_ca_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCaSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to inflating with a null parent and attachToRoot false, so the returned root still
   * has to be added to a hierarchy by the caller.
   */
  @Deprecated
  @NonNull
  public static ActivityCaSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCaSignBinding>inflateInternal(inflater, R.layout.activity_ca_sign, null, false, component);
  }

  public static ActivityCaSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an existing hierarchy without inflating. The view should be the root of an
   * activity_ca_sign inflation, since the lookup uses that layout id and casts the result.
   */
  @Deprecated
  public static ActivityCaSignBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCaSignBinding)bind(component, view, R.layout.activity_ca_sign);
  }
}
