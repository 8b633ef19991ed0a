/*
 * Declares a public, typed field for the root and for each view of the login layout that has an
 * id, and offers static inflate and bind entry points. The fields are final and are filled once by
 * the constructor, which ActivityLoginBindingImpl calls after it locates the views, so callers
 * never build this class directly.
 */
package com.garneno.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.login.R;

/**
 * Typed handles to the views in R.layout.activity_login; content is the root itself.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivAccountClear;

  /**
   * Typed as TextView despite its iv prefix, so ImageView methods are not available on it.
   */
  @NonNull
  public final TextView ivLogin;

  @NonNull
  public final ImageView ivPwdClear;

  @NonNull
  public final ImageView ivPwdVisibility;

  @NonNull
  public final TextView logo;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvForgotPwd;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, EditText etAccount, EditText etPwd, ImageView ivAccountClear,
      TextView ivLogin, ImageView ivPwdClear, ImageView ivPwdVisibility, TextView logo,
      TextView tvContactUs, TextView tvForgotPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivAccountClear = ivAccountClear;
    this.ivLogin = ivLogin;
    this.ivPwdClear = ivPwdClear;
    this.ivPwdVisibility = ivPwdVisibility;
    this.logo = logo;
    this.tvContactUs = tvContactUs;
    this.tvForgotPwd = tvForgotPwd;
  }

  /**
   * Inflates R.layout.activity_login and routes the result through the default component and the
   * registered mapper, which yields an ActivityLoginBindingImpl.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view that is already inflated. The cast holds because the mapper builds
   * ActivityLoginBindingImpl for this layout id, and a view whose tag names another layout makes
   * the mapper throw.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return (ActivityLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
