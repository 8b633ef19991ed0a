/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout of the fragment_audit_records
 * layout. The static inflate and bind overloads are how an instance is obtained; each shorter
 * overload fills in DataBindingUtil's default component and passes on to inflateInternal or bind
 * with that layout resource. No bindable variables are declared here, so the binding only holds
 * view references.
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

public abstract class FragmentAuditRecordsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the two views unchanged in the final fields and hands the local field count to
   * ViewDataBinding.
   */
  protected FragmentAuditRecordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentAuditRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuditRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller attaches the returned root view itself.
    return ViewDataBinding.<FragmentAuditRecordsBinding>inflateInternal(inflater, R.layout.fragment_audit_records, null, false, component);
  }

  @NonNull
  public static FragmentAuditRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuditRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated views to root immediately.
    return ViewDataBinding.<FragmentAuditRecordsBinding>inflateInternal(inflater, R.layout.fragment_audit_records, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuditRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuditRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_audit_records layout; the result is cast
    // to this type.
    return (FragmentAuditRecordsBinding)bind(component, view, R.layout.fragment_audit_records);
  }
}
