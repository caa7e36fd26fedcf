/*
 * Declares the twelve view handles of the activity_reset_pwd layout and the bindable
 * FindPasswordViewModel field that a concrete subclass reads. The handles are a ShapeTextView, two
 * EditTexts, two TextViews, five ImageViews and two LinearLayouts. They are found by a subclass
 * and passed to the constructor, which stores them in final fields. Creation goes through the
 * static inflate and bind overloads. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_reset_pwd.
 */
package com.wellarix.lecai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.wellarix.lecai.R;
import com.wellarix.lecai.find.FindPasswordViewModel;

public abstract class ActivityResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final TextView firstErrTips;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCl1;

  @NonNull
  public final ImageView ivCl2;

  @NonNull
  public final ImageView ivHide1;

  @NonNull
  public final ImageView ivHide2;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final TextView secondErrTips;

  @Bindable
  protected FindPasswordViewModel mVm;

  /**
   * Each argument is stored in the same-named field, so the subclass must pass the views in
   * exactly this parameter order, which is alphabetical rather than layout order.
   */
  protected ActivityResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnConfirm, EditText et1, EditText et2, TextView firstErrTips, ImageView ivBack,
      ImageView ivCl1, ImageView ivCl2, ImageView ivHide1, ImageView ivHide2,
      LinearLayout llComplete, LinearLayout llReset, TextView secondErrTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.et1 = et1;
    this.et2 = et2;
    this.firstErrTips = firstErrTips;
    this.ivBack = ivBack;
    this.ivCl1 = ivCl1;
    this.ivCl2 = ivCl2;
    this.ivHide1 = ivHide1;
    this.ivHide2 = ivHide2;
    this.llComplete = llComplete;
    this.llReset = llReset;
    this.secondErrTips = secondErrTips;
  }

  /**
   * What storing vm triggers, such as dirty flags or a rebind, is left to the implementing
   * subclass.
   */
  public abstract void setVm(@Nullable FindPasswordViewModel vm);

  @Nullable
  public FindPasswordViewModel getVm() {
    // Returns whatever setVm last stored, or null if setVm has not been called.
    return mVm;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root element's XML layout parameters have no parent to be
    // resolved against.
    return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, null, false, component);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for this layout id, which is cast back to this
    // type.
    return (ActivityResetPwdBinding)bind(component, view, R.layout.activity_reset_pwd);
  }
}
