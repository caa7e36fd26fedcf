/*
 * Holds the refresh view of the activity_network_error layout and a bindable MainViewModel, along
 * with static factories that inflate or bind that layout. Subclasses supply the view through the
 * protected constructor and implement setVm. Every factory path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_network_error and returns the
 * result as this type.
 */
package com.wellarix.lecai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.wellarix.lecai.R;
import com.wellarix.lecai.main.MainViewModel;

public abstract class ActivityNetworkErrorBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView refresh;

  @Bindable
  protected MainViewModel mVm;

  /**
   * _localFieldCount is how many observable slots the subclass will register. refresh is kept as
   * the only view field.
   */
  protected ActivityNetworkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  /**
   * The view is added to root only when attachToRoot is true. root may be null.
   */
  @NonNull
  public static ActivityNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetworkErrorBinding>inflateInternal(inflater, R.layout.activity_network_error, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNetworkErrorBinding>inflateInternal(inflater, R.layout.activity_network_error, null, false, component);
  }

  /**
   * Expects a view inflated from activity_network_error and uses the default component.
   */
  public static ActivityNetworkErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetworkErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNetworkErrorBinding)bind(component, view, R.layout.activity_network_error);
  }
}
