/*
 * Gives typed, final access to the seven views with ids in the retrieve-password layout, each
 * assigned once by the constructor that ActivityRetrievePwdBindingImpl calls. RetrievePwdActivity
 * reads the phone and SMS code fields and sets click listeners on the captcha image, the two
 * buttons and the toolbar. The static inflate and bind methods resolve through the default
 * component and the module's DataBinderMapperImpl.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.jztbase.widget.navigationbar.MdtToolBar;
import com.garneno.login.R;

/**
 * Typed handles to the views in R.layout.activity_retrieve_pwd: phone, captcha (image and field),
 * the SMS code with its request button, and the next step.
 */
public abstract class ActivityRetrievePwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etImgVerificationCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  /**
   * Shows the captcha bitmap that RetrievePwdActivity decodes, and tapping it loads a new one.
   */
  @NonNull
  public final ImageView ivImgVerificationCode;

  @NonNull
  public final MdtToolBar toolBar;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvNext;

  protected ActivityRetrievePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etImgVerificationCode, EditText etPhone, EditText etVerificationCode,
      ImageView ivImgVerificationCode, MdtToolBar toolBar, TextView tvGetVerificationCode,
      TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etImgVerificationCode = etImgVerificationCode;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.ivImgVerificationCode = ivImgVerificationCode;
    this.toolBar = toolBar;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvNext = tvNext;
  }

  /**
   * Inflates R.layout.activity_retrieve_pwd, and the mapper turns the result into an
   * ActivityRetrievePwdBindingImpl.
   */
  @NonNull
  public static ActivityRetrievePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityRetrievePwdBinding>inflateInternal(inflater, R.layout.activity_retrieve_pwd, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view. The mapper throws if the root tag is missing or names another layout.
   */
  public static ActivityRetrievePwdBinding bind(@NonNull View view) {
    return (ActivityRetrievePwdBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_retrieve_pwd);
  }
}
