/*
 * Holds one public final field per id-bearing view in activity_version, each set once by the
 * protected constructor. rclVersionUpdate is typed RConstraintLayout, so the subclass casts that
 * slot to the same type. inflate builds the layout and its binding through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view tree from
 * R.layout.activity_version. Both use DataBindingUtil's default component.
 */
package com.garneno.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.jztbase.widget.navigationbar.MdtToolBar;
import com.garneno.mine.R;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * Typed handles to the views in R.layout.activity_version.
 */
public abstract class ActivityVersionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVersionArr;

  @NonNull
  public final RConstraintLayout rclVersionUpdate;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvVersionNewest;

  /**
   * The parameters follow field-name order. Passing tvVersionName and tvVersionNewest in each
   * other's places compiles but swaps the two fields.
   */
  protected ActivityVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVersionArr, RConstraintLayout rclVersionUpdate, View statusBar,
      MdtToolBar toolBar, TextView tvVersionName, TextView tvVersionNewest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVersionArr = ivVersionArr;
    this.rclVersionUpdate = rclVersionUpdate;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvVersionName = tvVersionName;
    this.tvVersionNewest = tvVersionNewest;
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityVersionBinding>inflateInternal(inflater, R.layout.activity_version, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVersionBinding bind(@NonNull View view) {
    // Under this module's mapper, a view whose tag is not layout/activity_version_0 makes bind
    // throw IllegalArgumentException.
    return (ActivityVersionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_version);
  }
}
