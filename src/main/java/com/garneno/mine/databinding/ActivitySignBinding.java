/*
 * Holds one public final field per id-bearing view in activity_sign, each set once by the
 * protected constructor, so screen code reaches views by field. inflate creates the layout and its
 * binding together through ViewDataBinding.inflateInternal, and bind wraps a view tree already
 * inflated from R.layout.activity_sign. Both use DataBindingUtil's default component, and
 * ActivitySignBindingImpl supplies the views.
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
 * Typed handles to the views in R.layout.activity_sign.
 */
public abstract class ActivitySignBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOperate;

  @NonNull
  public final ConstraintLayout clSignInfo;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final TextView tvCertExpire;

  @NonNull
  public final TextView tvCertExpireLabel;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * The view parameters are in alphabetical order of field name, not layout order. Passing two
   * TextViews in each other's positions compiles but swaps their fields, for example tvName with
   * tvPhone.
   */
  protected ActivitySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOperate, ConstraintLayout clSignInfo, ImageView ivSign, View statusBar,
      MdtToolBar toolBar, TextView tvCertExpire, TextView tvCertExpireLabel, TextView tvIdCard,
      TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOperate = btnOperate;
    this.clSignInfo = clSignInfo;
    this.ivSign = ivSign;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
    this.tvCertExpire = tvCertExpire;
    this.tvCertExpireLabel = tvCertExpireLabel;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySignBinding>inflateInternal(inflater, R.layout.activity_sign, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySignBinding bind(@NonNull View view) {
    // Under this module's mapper, a view whose tag is not layout/activity_sign_0 makes bind throw
    // IllegalArgumentException.
    return (ActivitySignBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sign);
  }
}
