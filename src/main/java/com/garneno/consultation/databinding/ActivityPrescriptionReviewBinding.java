/*
 * Exposes the views of the prescription review screen as final fields and holds two bindable
 * variables, a PrescriptionReviewViewModel and a Prescription, whose setters a concrete subclass
 * supplies. Instances come from the static inflate and bind overloads, which pass
 * R.layout.activity_prescription_review to ViewDataBinding's inflateInternal or bind together with
 * a binding component. The shorter overloads fill in DataBindingUtil's default component. After
 * creation a caller assigns the variables through the setters, and the getters return whatever was
 * last stored, which is null until then.
 */
package com.garneno.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.consultation.R;
import com.garneno.consultation.prescription.PrescriptionReviewViewModel;
import com.garneno.dataservice.model.Prescription;
import com.garneno.jztbase.widget.navigationbar.MdtToolBar;
import com.garneno.jztbase.widget.slidetoggle.JztSeekBar;
import com.garneno.jztbase.widget.slidetoggle.VDHLayout;
import com.ruffian.library.widget.RView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so construction goes through the factories below, which return a subclass instance;
 * the constructor is protected for that subclass.
 */
public abstract class ActivityPrescriptionReviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final VDHLayout drag;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivSlideLeft;

  @NonNull
  public final ImageView ivSlideRight;

  @NonNull
  public final RView ivStart;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llTopHint;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final JztSeekBar seekBar;

  @NonNull
  public final Space space;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MdtToolBar toolbar;

  @NonNull
  public final TextView tvSlideLeft;

  @NonNull
  public final TextView tvSlideRight;

  @NonNull
  public final TextView tvSort;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until a value is
   * set.
   */
  @Bindable
  protected PrescriptionReviewViewModel mViewModel;

  @Bindable
  protected Prescription mPrescription;

  /**
   * Each view argument is stored unchanged in the field of the same name, and _localFieldCount
   * goes to ViewDataBinding as the number of observed local fields.
   */
  protected ActivityPrescriptionReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, VDHLayout drag, ImageView ivDrag,
      ImageView ivSlideLeft, ImageView ivSlideRight, RView ivStart, RecyclerView list,
      LinearLayout llTopHint, SmartRefreshLayout refreshLayout, JztSeekBar seekBar, Space space,
      View statusBar, MdtToolBar toolbar, TextView tvSlideLeft, TextView tvSlideRight,
      TextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.drag = drag;
    this.ivDrag = ivDrag;
    this.ivSlideLeft = ivSlideLeft;
    this.ivSlideRight = ivSlideRight;
    this.ivStart = ivStart;
    this.list = list;
    this.llTopHint = llTopHint;
    this.refreshLayout = refreshLayout;
    this.seekBar = seekBar;
    this.space = space;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvSlideLeft = tvSlideLeft;
    this.tvSlideRight = tvSlideRight;
    this.tvSort = tvSort;
  }

  /**
   * The subclass decides whether setting the view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PrescriptionReviewViewModel viewModel);

  @Nullable
  public PrescriptionReviewViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPrescription(@Nullable Prescription prescription);

  @Nullable
  public Prescription getPrescription() {
    return mPrescription;
  }

  /**
   * Inflates with no parent view and with the default binding component.
   */
  @NonNull
  public static ActivityPrescriptionReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view is detached and gets no
   * layout parameters from a parent; the caller must add it to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static ActivityPrescriptionReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrescriptionReviewBinding>inflateInternal(inflater, R.layout.activity_prescription_review, null, false, component);
  }

  @NonNull
  public static ActivityPrescriptionReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared end point of the parent-taking overloads; when attachToRoot is true the inflated views
   * are added to root at once.
   */
  @NonNull
  @Deprecated
  public static ActivityPrescriptionReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrescriptionReviewBinding>inflateInternal(inflater, R.layout.activity_prescription_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrescriptionReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view, which must come from activity_prescription_review; the result
   * is cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityPrescriptionReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPrescriptionReviewBinding)bind(component, view, R.layout.activity_prescription_review);
  }
}
