/*
 * Abstract binding for activity_h5. It exposes the frame container, the status bar view and the
 * MdtToolBar as final fields, set once in the constructor from the views that
 * ActivityH5BindingImpl finds. inflate and bind both use the default DataBindingComponent.
 */
package com.garneno.dataserviece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.dataserviece.R;
import com.garneno.jztbase.widget.navigationbar.MdtToolBar;

/**
 * Typed handles to the views in R.layout.activity_h5.
 */
public abstract class ActivityH5Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MdtToolBar toolBar;

  protected ActivityH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View statusBar, MdtToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.statusBar = statusBar;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and creates the binding in one step, with attachToRoot
    // passed through as in LayoutInflater.
    return ViewDataBinding.<ActivityH5Binding>inflateInternal(inflater, R.layout.activity_h5, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityH5Binding bind(@NonNull View view) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the result is cast to this
    // type.
    return (ActivityH5Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_h5);
  }
}
