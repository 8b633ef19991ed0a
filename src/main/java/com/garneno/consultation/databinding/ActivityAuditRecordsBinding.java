/*
 * Declares a typed holder for the views of the activity_audit_records layout: eleven public final
 * view references plus static factories that either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_audit_records, and a subclass such as ActivityAuditRecordsBindingImpl supplies
 * the views through the protected constructor. Callers should read the fields only after a factory
 * has returned.
 */
package com.garneno.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garneno.consultation.R;
import com.garneno.jztbase.widget.edittext.CustomEditText;
import com.garneno.jztbase.widget.navigationbar.MdtToolBar;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityAuditRecordsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDateBar;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final CustomEditText etKeyword;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final TextView tvDateMid;

  @NonNull
  public final RTextView tvEndDate;

  @NonNull
  public final RTextView tvStartDate;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A subclass must pass the views in exactly this parameter order. Each view is stored once in a
   * final field, so the holder keeps the same references for its whole life. _localFieldCount goes
   * to the base class, which sizes its observable-field tracking from it.
   */
  protected ActivityAuditRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDateBar, ConstraintLayout clSearchBar, CustomEditText etKeyword,
      ImageView ivSearch, View statusBar, TabLayout tabLayout, MdtToolBar toolBar,
      TextView tvDateMid, RTextView tvEndDate, RTextView tvStartDate, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDateBar = clDateBar;
    this.clSearchBar = clSearchBar;
    this.etKeyword = etKeyword;
    this.ivSearch = ivSearch;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvDateMid = tvDateMid;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.viewPager = viewPager;
  }

  /**
   * Supplies the default binding component. With attachToRoot true the inflated root is added to
   * root; otherwise root only provides layout parameters and may be null.
   */
  @NonNull
  public static ActivityAuditRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuditRecordsBinding>inflateInternal(inflater, R.layout.activity_audit_records, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static ActivityAuditRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuditRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuditRecordsBinding>inflateInternal(inflater, R.layout.activity_audit_records, null, false, component);
  }

  /**
   * Attaches to an existing view without inflating. The view must be the root of an
   * activity_audit_records inflation, because the overload below looks it up under that layout id
   * and casts the result.
   */
  public static ActivityAuditRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuditRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuditRecordsBinding)bind(component, view, R.layout.activity_audit_records);
  }
}
