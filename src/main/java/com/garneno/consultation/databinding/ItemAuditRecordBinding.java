/*
 * Exposes the views of one audit record row and a bindable PrescriptionList held in mData, whose
 * setter a subclass implements. Instances come from the static inflate and bind overloads, which
 * pass R.layout.item_audit_record to ViewDataBinding with either a given or the default binding
 * component. After creation the row shows whatever PrescriptionList was last passed to setData;
 * getData returns it, or null before the first call.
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

public abstract class ItemAuditRecordBinding extends ViewDataBinding {
  /**
   * line1 and line2 are plain View fields; the subclass changes only line2, matching its
   * visibility to the reason text.
   */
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
  public final TextView tvPrescriptionState;

  @NonNull
  public final TextView tvPrescriptionType;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final RTextView tvView;

  /**
   * Set by the subclass's setData and returned by getData.
   */
  @Bindable
  protected PrescriptionList mData;

  /**
   * Assigns each view argument to the field of the same name; this parameter order is what the
   * subclass's casts must follow.
   */
  protected ItemAuditRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1, View line2, TextView tvEndTime, TextView tvPharmacyName,
      TextView tvPharmacyNameTitle, TextView tvPrescriptionId, TextView tvPrescriptionState,
      TextView tvPrescriptionType, TextView tvReason, TextView tvStartTime, RTextView tvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.line2 = line2;
    this.tvEndTime = tvEndTime;
    this.tvPharmacyName = tvPharmacyName;
    this.tvPharmacyNameTitle = tvPharmacyNameTitle;
    this.tvPrescriptionId = tvPrescriptionId;
    this.tvPrescriptionState = tvPrescriptionState;
    this.tvPrescriptionType = tvPrescriptionType;
    this.tvReason = tvReason;
    this.tvStartTime = tvStartTime;
    this.tvView = tvView;
  }

  /**
   * Implementations decide when the row is redrawn after the data changes.
   */
  public abstract void setData(@Nullable PrescriptionList data);

  @Nullable
  public PrescriptionList getData() {
    return mData;
  }

  @NonNull
  public static ItemAuditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row detached, with no parent and attachToRoot false.
    return ViewDataBinding.<ItemAuditRecordBinding>inflateInternal(inflater, R.layout.item_audit_record, null, false, component);
  }

  @NonNull
  public static ItemAuditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root at once.
    return ViewDataBinding.<ItemAuditRecordBinding>inflateInternal(inflater, R.layout.item_audit_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuditRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuditRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_audit_record; the result is cast to this type.
    return (ItemAuditRecordBinding)bind(component, view, R.layout.item_audit_record);
  }
}
