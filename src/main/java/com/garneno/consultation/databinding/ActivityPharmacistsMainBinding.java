/*
 * Holds typed references to the forty-one identified views of the activity_pharmacists_main
 * layout, plus the static factories that create or attach a binding for it. Fields and constructor
 * parameters are ordered alphabetically by name, not by where the views sit in the layout.
 * ActivityPharmacistsMainBindingImpl therefore has to route each mapped slot to the matching
 * parameter. The factories without a component argument use DataBindingUtil.getDefaultComponent
 * and delegate to the deprecated overloads, which hand R.layout.activity_pharmacists_main to
 * ViewDataBinding. Several fields use widget types from the com.garneno.jztbase and com.ruffian
 * libraries, so the subclass casts to those exact types.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.consultation.R;
import com.garneno.jztbase.widget.slidetoggle.JztSeekBar;
import com.garneno.jztbase.widget.slidetoggle.VDHLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RView;

public abstract class ActivityPharmacistsMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCaSign;

  /**
   * Typed as RConstraintLayout, unlike the plain ConstraintLayout used by the other cl fields. The
   * subclass casts mapped slot 7 (R.id.cl_prescription) to this type, so the layout must declare
   * that class for the view.
   */
  @NonNull
  public final RConstraintLayout clPrescription;

  @NonNull
  public final ConstraintLayout clPrescriptionAudit;

  @NonNull
  public final ConstraintLayout clPrescriptionRecord;

  @NonNull
  public final ConstraintLayout clRegisterStatus;

  /**
   * A VDHLayout from the slidetoggle package, taken from mapped slot 40 (R.id.drag).
   */
  @NonNull
  public final VDHLayout drag;

  /**
   * Kept as a plain View from slot 11, so only View members are available on it without a cast.
   */
  @NonNull
  public final View electronicTodayQualifiedDivider;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivSlideLeft;

  @NonNull
  public final ImageView ivSlideRight;

  /**
   * Typed as RView even though its name starts with iv, so ImageView methods are not available on
   * it. It comes from slot 34 (R.id.iv_start).
   */
  @NonNull
  public final RView ivStart;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final View paperTodayQualifiedDivider;

  /**
   * Filled from slot 32, the view with id resister_divider, and typed as a plain View.
   */
  @NonNull
  public final View resisterDivider;

  /**
   * A JztSeekBar from the slidetoggle package, cast from slot 37 (R.id.seek_bar).
   */
  @NonNull
  public final JztSeekBar seekBar;

  /**
   * A plain View from slot 1, the first identified view after the root.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvAuditNum;

  @NonNull
  public final TextView tvCaSign;

  @NonNull
  public final TextView tvCaSignNum;

  @NonNull
  public final TextView tvCheckRecord;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvElectronicPrescription;

  @NonNull
  public final TextView tvElectronicTodayQualified;

  @NonNull
  public final TextView tvElectronicTodayQualifiedNum;

  @NonNull
  public final TextView tvElectronicTodayUnqualified;

  @NonNull
  public final TextView tvElectronicTodayUnqualifiedNum;

  @NonNull
  public final TextView tvInstitutionName;

  @NonNull
  public final TextView tvPaperPrescription;

  @NonNull
  public final TextView tvPaperTodayQualified;

  @NonNull
  public final TextView tvPaperTodayQualifiedNum;

  @NonNull
  public final TextView tvPaperTodayUnqualified;

  @NonNull
  public final TextView tvPaperTodayUnqualifiedNum;

  @NonNull
  public final TextView tvPharmacistName;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRegisterStatus;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSlideLeft;

  @NonNull
  public final TextView tvSlideRight;

  /**
   * Takes the forty-one views in the same alphabetical order as the fields. The subclass passes
   * them from scattered slots, for instance clBottom from slot 33 and clCaSign from slot 26, so
   * any edit on either side must keep the two orders aligned.
   */
  protected ActivityPharmacistsMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clCaSign,
      RConstraintLayout clPrescription, ConstraintLayout clPrescriptionAudit,
      ConstraintLayout clPrescriptionRecord, ConstraintLayout clRegisterStatus, VDHLayout drag,
      View electronicTodayQualifiedDivider, ImageView ivDrag, ImageView ivPerson,
      ImageView ivSlideLeft, ImageView ivSlideRight, RView ivStart, NestedScrollView nsv,
      View paperTodayQualifiedDivider, View resisterDivider, JztSeekBar seekBar, View statusBar,
      TextView tvAudit, TextView tvAuditNum, TextView tvCaSign, TextView tvCaSignNum,
      TextView tvCheckRecord, TextView tvCopyright, TextView tvElectronicPrescription,
      TextView tvElectronicTodayQualified, TextView tvElectronicTodayQualifiedNum,
      TextView tvElectronicTodayUnqualified, TextView tvElectronicTodayUnqualifiedNum,
      TextView tvInstitutionName, TextView tvPaperPrescription, TextView tvPaperTodayQualified,
      TextView tvPaperTodayQualifiedNum, TextView tvPaperTodayUnqualified,
      TextView tvPaperTodayUnqualifiedNum, TextView tvPharmacistName, TextView tvRecord,
      TextView tvRegisterStatus, TextView tvSetting, TextView tvSlideLeft, TextView tvSlideRight) {
    // Passes the local field count to the base class. The subclass supplies 0, so no observable
    // fields are tracked for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clCaSign = clCaSign;
    this.clPrescription = clPrescription;
    this.clPrescriptionAudit = clPrescriptionAudit;
    this.clPrescriptionRecord = clPrescriptionRecord;
    this.clRegisterStatus = clRegisterStatus;
    this.drag = drag;
    this.electronicTodayQualifiedDivider = electronicTodayQualifiedDivider;
    this.ivDrag = ivDrag;
    this.ivPerson = ivPerson;
    this.ivSlideLeft = ivSlideLeft;
    this.ivSlideRight = ivSlideRight;
    this.ivStart = ivStart;
    this.nsv = nsv;
    this.paperTodayQualifiedDivider = paperTodayQualifiedDivider;
    this.resisterDivider = resisterDivider;
    this.seekBar = seekBar;
    this.statusBar = statusBar;
    this.tvAudit = tvAudit;
    this.tvAuditNum = tvAuditNum;
    this.tvCaSign = tvCaSign;
    this.tvCaSignNum = tvCaSignNum;
    this.tvCheckRecord = tvCheckRecord;
    this.tvCopyright = tvCopyright;
    this.tvElectronicPrescription = tvElectronicPrescription;
    this.tvElectronicTodayQualified = tvElectronicTodayQualified;
    this.tvElectronicTodayQualifiedNum = tvElectronicTodayQualifiedNum;
    this.tvElectronicTodayUnqualified = tvElectronicTodayUnqualified;
    this.tvElectronicTodayUnqualifiedNum = tvElectronicTodayUnqualifiedNum;
    this.tvInstitutionName = tvInstitutionName;
    this.tvPaperPrescription = tvPaperPrescription;
    this.tvPaperTodayQualified = tvPaperTodayQualified;
    this.tvPaperTodayQualifiedNum = tvPaperTodayQualifiedNum;
    this.tvPaperTodayUnqualified = tvPaperTodayUnqualified;
    this.tvPaperTodayUnqualifiedNum = tvPaperTodayUnqualifiedNum;
    this.tvPharmacistName = tvPharmacistName;
    this.tvRecord = tvRecord;
    this.tvRegisterStatus = tvRegisterStatus;
    this.tvSetting = tvSetting;
    this.tvSlideLeft = tvSlideLeft;
    this.tvSlideRight = tvSlideRight;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated root is added to root;
   * otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityPharmacistsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument selects the binding component for the inflated layout. The
   * non-deprecated overloads always pass the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityPharmacistsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPharmacistsMainBinding>inflateInternal(inflater, R.layout.activity_pharmacists_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityPharmacistsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPharmacistsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPharmacistsMainBinding>inflateInternal(inflater, R.layout.activity_pharmacists_main, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_pharmacists_main instead of inflating a new
   * one.
   */
  public static ActivityPharmacistsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPharmacistsMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the view up under activity_pharmacists_main and casts the result, so the view must
    // come from that layout.
    return (ActivityPharmacistsMainBinding)bind(component, view, R.layout.activity_pharmacists_main);
  }
}
