/*
 * Declares the view references and the bindable MainViewModel for the activity_main layout, plus
 * static factories that inflate or bind that layout. A concrete subclass fills the final view
 * fields through the protected constructor and implements setVm. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_main and returns the result as
 * this type.
 */
package com.wellarix.lecai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.wellarix.lecai.R;
import com.wellarix.lecai.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout flTemp;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout navigationDrawer;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MainViewModel mVm;

  /**
   * _localFieldCount is how many observable slots the subclass will register. The views must be
   * passed in exactly this order, one per field.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, DrawerLayout drawer, FrameLayout flTemp, ImageView ivOpen,
      ImageView ivSetting, LinearLayout llRoot, LinearLayout navigationDrawer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.drawer = drawer;
    this.flTemp = flTemp;
    this.ivOpen = ivOpen;
    this.ivSetting = ivSetting;
    this.llRoot = llRoot;
    this.navigationDrawer = navigationDrawer;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Meant for a view that was inflated from activity_main. It also uses the default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
