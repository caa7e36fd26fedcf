/*
 * Declares the typed holder for one tenant row on the main screen. It has a bindable
 * TenantItemViewModel that a subclass renders through setItem, and no view fields of its own. The
 * inflate and bind overloads go through the data binding library with R.layout.item_main_tenant,
 * passing DataBindingUtil.getDefaultComponent() where no component is given.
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

import com.wellarix.lecai.R;
import com.wellarix.lecai.main.TenantItemViewModel;

public abstract class ItemMainTenantBinding extends ViewDataBinding {
  @Bindable
  protected TenantItemViewModel mItem;

  /**
   * No views are passed up because the layout exposes none; _localFieldCount sets how many
   * observable fields the subclass may watch.
   */
  protected ItemMainTenantBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TenantItemViewModel item);

  @Nullable
  public TenantItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMainTenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainTenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout params and the caller attaches the row.
    return ViewDataBinding.<ItemMainTenantBinding>inflateInternal(inflater, R.layout.item_main_tenant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainTenantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainTenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned row is detached.
    return ViewDataBinding.<ItemMainTenantBinding>inflateInternal(inflater, R.layout.item_main_tenant, null, false, component);
  }

  public static ItemMainTenantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainTenantBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_main_tenant root view instead of creating one.
    return (ItemMainTenantBinding)bind(component, view, R.layout.item_main_tenant);
  }
}
