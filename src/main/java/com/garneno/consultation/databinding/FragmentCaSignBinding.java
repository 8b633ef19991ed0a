/*
 * Holds the RecyclerView and SmartRefreshLayout of the fragment_ca_sign layout as final fields,
 * with no bindable variables. Callers obtain it from the static inflate or bind overloads; the
 * shorter ones supply DataBindingUtil's default component and delegate to the longer ones, which
 * call ViewDataBinding with the layout resource.
 */
package com.garneno.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.consultation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCaSignBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The local field count goes to ViewDataBinding; the two views are stored unchanged.
   */
  protected FragmentCaSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentCaSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root view with no parent; the caller is responsible for attaching it.
    return ViewDataBinding.<FragmentCaSignBinding>inflateInternal(inflater, R.layout.fragment_ca_sign, null, false, component);
  }

  @NonNull
  public static FragmentCaSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, attachToRoot decides whether the inflated views are added to it
    // immediately.
    return ViewDataBinding.<FragmentCaSignBinding>inflateInternal(inflater, R.layout.fragment_ca_sign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCaSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaSignBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the shared bind, which expects a view inflated from fragment_ca_sign.
    return (FragmentCaSignBinding)bind(component, view, R.layout.fragment_ca_sign);
  }
}
