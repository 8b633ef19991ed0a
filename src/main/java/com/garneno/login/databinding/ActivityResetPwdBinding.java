/*
 * Exposes the four views with ids in the reset-password layout as final typed fields, each set
 * once in the constructor. Static inflate and bind helpers go through the default component and
 * the module mapper. The toolbar is the base module's MdtToolBar, whose back listener
 * ResetPwdActivity sets.
 */
package com.garneno.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.jztbase.widget.navigationbar.MdtToolBar;
import com.garneno.login.R;

/**
 * Typed handles to the views in R.layout.activity_reset_pwd: the new password twice and the
 * button that saves it.
 */
public abstract class ActivityResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final TextView tvConfirm;

  protected ActivityResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPwd, EditText etPwdConfirm, MdtToolBar toolBar, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.toolBar = toolBar;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Returns the ActivityResetPwdBindingImpl that the mapper creates for
   * R.layout.activity_reset_pwd.
   */
  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from this layout, because the mapper throws when the
   * root tag names a different layout.
   */
  public static ActivityResetPwdBinding bind(@NonNull View view) {
    return (ActivityResetPwdBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_reset_pwd);
  }
}
