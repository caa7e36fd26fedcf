/*
 * Declares the handles for the activity_push_url layout: its root and title ConstraintLayouts, two
 * ImageViews, a LinearLayout and the title TextView. It also holds the bindable PushViewModel
 * field that subclasses read. The static inflate and bind overloads without a component fall
 * through to those taking one, using DataBindingUtil.getDefaultComponent(). Those then call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_push_url and cast the result to
 * this type. Code that uses the binding sets the view model through setVm and reads it back with
 * getVm.
 */
package com.wellarix.lecai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellarix.lecai.R;
import com.wellarix.lecai.push.PushViewModel;

public abstract class ActivityPushUrlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PushViewModel mVm;

  /**
   * The view references are assigned once here and never change, while mVm can be replaced at any
   * time through setVm.
   */
  protected ActivityPushUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ConstraintLayout clTitle, ImageView ivBack, ImageView ivSetting,
      LinearLayout llRoot, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations are responsible for storing vm and scheduling whatever refresh the layout
   * expressions need.
   */
  public abstract void setVm(@Nullable PushViewModel vm);

  @Nullable
  public PushViewModel getVm() {
    // Returns null until setVm has been called, or after setVm(null).
    return mVm;
  }

  @NonNull
  public static ActivityPushUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPushUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPushUrlBinding>inflateInternal(inflater, R.layout.activity_push_url, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPushUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root element's XML layout parameters are not resolved
    // against a parent.
    return ViewDataBinding.<ActivityPushUrlBinding>inflateInternal(inflater, R.layout.activity_push_url, null, false, component);
  }

  @NonNull
  public static ActivityPushUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPushUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for this layout id, so the result is cast back
    // to this type.
    return (ActivityPushUrlBinding)bind(component, view, R.layout.activity_push_url);
  }
}
