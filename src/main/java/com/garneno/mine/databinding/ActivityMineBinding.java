/*
 * Holds one public final field per id-bearing view in activity_mine, each set once by the
 * protected constructor, so screen code reaches views by field instead of by findViewById. inflate
 * creates the layout and its binding in one step through ViewDataBinding.inflateInternal, and bind
 * attaches a binding to a view inflated elsewhere. Both use DataBindingUtil's default component.
 * ActivityMineBindingImpl decides which found view goes into which field.
 */
package com.garneno.mine.databinding;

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

import com.garneno.jztbase.widget.navigationbar.MdtToolBar;
import com.garneno.mine.R;

/**
 * Typed handles to the views in R.layout.activity_mine.
 */
public abstract class ActivityMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVersion;

  @NonNull
  public final TextView ivLogout;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvFaceCollection;

  @NonNull
  public final TextView tvInstitutionName;

  @NonNull
  public final TextView tvPharmacistName;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvVersion;

  /**
   * The view parameters come in alphabetical order of field name, not in layout order, so each
   * caller must pass every view in its own field's position. Swapping two TextViews here still
   * compiles but binds each to the other's field.
   */
  protected ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clVersion, TextView ivLogout, ImageView ivPerson, View statusBar,
      MdtToolBar toolBar, TextView tvAgreement, TextView tvContactUs, TextView tvFaceCollection,
      TextView tvInstitutionName, TextView tvPharmacistName, TextView tvPrivacyAgreement,
      TextView tvSign, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVersion = clVersion;
    this.ivLogout = ivLogout;
    this.ivPerson = ivPerson;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvAgreement = tvAgreement;
    this.tvContactUs = tvContactUs;
    this.tvFaceCollection = tvFaceCollection;
    this.tvInstitutionName = tvInstitutionName;
    this.tvPharmacistName = tvPharmacistName;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvSign = tvSign;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Under this module's mapper, a view whose tag is not layout/activity_mine_0 makes bind throw
   * IllegalArgumentException.
   */
  public static ActivityMineBinding bind(@NonNull View view) {
    return (ActivityMineBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mine);
  }
}
