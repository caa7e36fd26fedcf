/*
 * Builds the typed holder for the activity_find_pwd layout. It exposes four views and a
 * FindPasswordViewModel variable. Callers get an instance through inflate or bind, and each passes
 * R.layout.activity_find_pwd to ViewDataBinding. ViewDataBinding creates the concrete subclass,
 * which fills these fields and implements setVm. getVm only returns the stored model; pushing
 * values into the views is left to that subclass.
 */
package com.wellarix.lecai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellarix.lecai.R;
import com.wellarix.lecai.find.FindPasswordViewModel;

public abstract class ActivityFindPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvTips;

  @Bindable
  protected FindPasswordViewModel mVm;

  /**
   * _localFieldCount is the number of observables the subclass listens to. The views arrive
   * already resolved from the inflated layout.
   */
  protected ActivityFindPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, ImageView ivBack, ImageView ivDel, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.tvTips = tvTips;
  }

  public abstract void setVm(@Nullable FindPasswordViewModel vm);

  @Nullable
  public FindPasswordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The no-component overloads pass the default component, so any binding adapters registered
    // for the whole application apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the returned root view
    // stays unattached.
    return ViewDataBinding.<ActivityFindPwdBinding>inflateInternal(inflater, R.layout.activity_find_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root with attachToRoot false.
    return ViewDataBinding.<ActivityFindPwdBinding>inflateInternal(inflater, R.layout.activity_find_pwd, null, false, component);
  }

  public static ActivityFindPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on R.layout.activity_find_pwd, so view should be the root of that layout
    // for the cast to hold.
    return (ActivityFindPwdBinding)bind(component, view, R.layout.activity_find_pwd);
  }
}
