/*
 * Declares the view fields and factory methods for the item_ca_sign layout, which binds one
 * PrescriptionList held in mData. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_ca_sign, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * supplies setData and the per-view updates, so a caller gets an instance from these factories,
 * calls setData, and lets the rebind pass fill the views.
 */
package com.garneno.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.consultation.R;
import com.garneno.dataservice.model.PrescriptionList;
import com.ruffian.library.widget.RTextView;

public abstract class ItemCaSignBinding extends ViewDataBinding {
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPharmacyName;

  @NonNull
  public final TextView tvPharmacyNameTitle;

  @NonNull
  public final TextView tvPrescriptionId;

  @NonNull
  public final TextView tvPrescriptionType;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final RTextView tvView;

  @NonNull
  public final RTextView tvViewSign;

  /**
   * Assigned only by the subclass's setData, which also marks it dirty; it may be null, in which
   * case every bound text receives null on the next pass.
   */
  @Bindable
  protected PrescriptionList mData;

  protected ItemCaSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1, View line2, TextView tvEndTime, TextView tvPharmacyName,
      TextView tvPharmacyNameTitle, TextView tvPrescriptionId, TextView tvPrescriptionType,
      TextView tvStartTime, RTextView tvView, RTextView tvViewSign) {
    // The local field count is how many observable fields the binding watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.line2 = line2;
    this.tvEndTime = tvEndTime;
    this.tvPharmacyName = tvPharmacyName;
    this.tvPharmacyNameTitle = tvPharmacyNameTitle;
    this.tvPrescriptionId = tvPrescriptionId;
    this.tvPrescriptionType = tvPrescriptionType;
    this.tvStartTime = tvStartTime;
    this.tvView = tvView;
    this.tvViewSign = tvViewSign;
  }

  public abstract void setData(@Nullable PrescriptionList data);

  @Nullable
  public PrescriptionList getData() {
    return mData;
  }

  @NonNull
  public static ItemCaSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCaSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the new view; with a null root
    // the view is returned with no parent.
    return ViewDataBinding.<ItemCaSignBinding>inflateInternal(inflater, R.layout.item_ca_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCaSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCaSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view has no parent and no parent layout
    // params, and the caller must add it to a container.
    return ViewDataBinding.<ItemCaSignBinding>inflateInternal(inflater, R.layout.item_ca_sign, null, false, component);
  }

  @NonNull
  public static ItemCaSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCaSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_ca_sign, because ViewDataBinding.bind
    // chooses the binding class by layout id.
    return (ItemCaSignBinding)bind(component, view, R.layout.item_ca_sign);
  }
}
