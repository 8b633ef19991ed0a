/*
 * Gives typed access to the title area, toolbar, status bar, chat list, empty text, time and title
 * views of R.layout.activity_prescription_detail_chat. It declares no bindable slots or setters,
 * so callers fill these views directly through the final fields. Instances come from the static
 * inflate and bind factories, which hand off to ViewDataBinding.
 */
package com.garneno.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.consultation.R;
import com.garneno.jztbase.widget.navigationbar.MdtToolBar;

public abstract class ActivityPrescriptionDetailChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChatTitle;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MdtToolBar toolbar;

  @NonNull
  public final TextView vChatEmpty;

  @NonNull
  public final RecyclerView vChatList;

  @NonNull
  public final TextView vChatTime;

  @NonNull
  public final TextView vChatTitle;

  /**
   * Assigns each final view field once after the required super call, so the references never
   * change afterwards.
   */
  protected ActivityPrescriptionDetailChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clChatTitle, View statusBar, MdtToolBar toolbar,
      TextView vChatEmpty, RecyclerView vChatList, TextView vChatTime, TextView vChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChatTitle = clChatTitle;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.vChatEmpty = vChatEmpty;
    this.vChatList = vChatList;
    this.vChatTime = vChatTime;
    this.vChatTitle = vChatTitle;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. Otherwise root, if given, only
   * supplies layout parameters. The default DataBindingComponent is used.
   */
  @NonNull
  public static ActivityPrescriptionDetailChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrescriptionDetailChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrescriptionDetailChatBinding>inflateInternal(inflater, R.layout.activity_prescription_detail_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is returned detached.
   */
  @NonNull
  public static ActivityPrescriptionDetailChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrescriptionDetailChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrescriptionDetailChatBinding>inflateInternal(inflater, R.layout.activity_prescription_detail_chat, null, false, component);
  }

  public static ActivityPrescriptionDetailChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrescriptionDetailChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_prescription_detail_chat for the lookup by layout id
    // and the cast to this class to succeed.
    return (ActivityPrescriptionDetailChatBinding)bind(component, view, R.layout.activity_prescription_detail_chat);
  }
}
