/*
 * Declares the view fields and factory methods for the item_prescription_review layout, whose
 * single variable is a PrescriptionList stored in mViewModel. The inflate and bind overloads all
 * delegate to ViewDataBinding with R.layout.item_prescription_review, and the short forms fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setViewModel and, in its
 * rebind pass, pushes the item's texts, icon, text color and visibilities into these views.
 */
package com.garneno.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.consultation.R;
import com.garneno.dataservice.model.PrescriptionList;

public abstract class ItemPrescriptionReviewBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, so a visibility set on it applies to every view the Group references
   * in the layout.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llAuditTime;

  @NonNull
  public final TextView tvAuditTime;

  @NonNull
  public final TextView tvAuditTimeTitle;

  @NonNull
  public final TextView tvPharmacyName;

  @NonNull
  public final TextView tvPharmacyNameTitle;

  @NonNull
  public final TextView tvPrescriptionId;

  @NonNull
  public final TextView tvPrescriptionType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Holds the item passed to setViewModel; null is allowed and leaves every bound text null on the
   * next pass.
   */
  @Bindable
  protected PrescriptionList mViewModel;

  protected ItemPrescriptionReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupBottom, ImageView imageView, View line1, View line2, LinearLayout llAuditTime,
      TextView tvAuditTime, TextView tvAuditTimeTitle, TextView tvPharmacyName,
      TextView tvPharmacyNameTitle, TextView tvPrescriptionId, TextView tvPrescriptionType,
      TextView tvRemark, TextView tvReview, TextView tvStartTime, TextView tvStatus) {
    // The subclass passes 0 as the local field count, since it observes no fields of the item.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBottom = groupBottom;
    this.imageView = imageView;
    this.line1 = line1;
    this.line2 = line2;
    this.llAuditTime = llAuditTime;
    this.tvAuditTime = tvAuditTime;
    this.tvAuditTimeTitle = tvAuditTimeTitle;
    this.tvPharmacyName = tvPharmacyName;
    this.tvPharmacyNameTitle = tvPharmacyNameTitle;
    this.tvPrescriptionId = tvPrescriptionId;
    this.tvPrescriptionType = tvPrescriptionType;
    this.tvRemark = tvRemark;
    this.tvReview = tvReview;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
  }

  /**
   * Implemented by the subclass, which also marks the item dirty and schedules a rebind;
   * getViewModel only returns the stored field.
   */
  public abstract void setViewModel(@Nullable PrescriptionList viewModel);

  @Nullable
  public PrescriptionList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPrescriptionReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrescriptionReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the new view, and attachToRoot decides whether the view is
    // also added to root.
    return ViewDataBinding.<ItemPrescriptionReviewBinding>inflateInternal(inflater, R.layout.item_prescription_review, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrescriptionReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrescriptionReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<ItemPrescriptionReviewBinding>inflateInternal(inflater, R.layout.item_prescription_review, null, false, component);
  }

  @NonNull
  public static ItemPrescriptionReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrescriptionReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_prescription_review, because
    // ViewDataBinding.bind chooses the binding class by layout id.
    return (ItemPrescriptionReviewBinding)bind(component, view, R.layout.item_prescription_review);
  }
}
