/*
 * Abstract binding for activity_hide. It exposes the two buttons as final fields, set once from
 * the views that ActivityHideBindingImpl finds. inflate and bind both use the default
 * DataBindingComponent and the activity_hide layout id.
 */
package com.garneno.dataserviece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.dataserviece.R;

/**
 * Typed handles to the views in R.layout.activity_hide.
 */
public abstract class ActivityHideBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApi;

  @NonNull
  public final Button btnExit;

  protected ActivityHideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApi, Button btnExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApi = btnApi;
    this.btnExit = btnExit;
  }

  @NonNull
  public static ActivityHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and creates the binding in one step, with attachToRoot
    // passed through as in LayoutInflater.
    return ViewDataBinding.<ActivityHideBinding>inflateInternal(inflater, R.layout.activity_hide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHideBinding bind(@NonNull View view) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the result is cast to this
    // type.
    return (ActivityHideBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_hide);
  }
}
