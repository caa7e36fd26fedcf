/*
 * Declares the typed holder for one row of the company choice list, carrying a bindable
 * CompanyPopItem that a subclass renders through setItem. The layout's views are not exposed as
 * fields, so all state reaches them through the item. The static inflate and bind methods resolve
 * R.layout.item_choose_company through the data binding library, and the overloads without a
 * component use the default component.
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
import com.wellarix.lecai.login.ChooseCompanyPop;

public abstract class ItemChooseCompanyBinding extends ViewDataBinding {
  @Bindable
  protected ChooseCompanyPop.CompanyPopItem mItem;

  protected ItemChooseCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ChooseCompanyPop.CompanyPopItem item);

  @Nullable
  public ChooseCompanyPop.CompanyPopItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChooseCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params; with attachToRoot false, the caller adds the row to its
    // parent itself.
    return ViewDataBinding.<ItemChooseCompanyBinding>inflateInternal(inflater, R.layout.item_choose_company, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes of the XML root cannot be turned into layout params
    // at inflation time.
    return ViewDataBinding.<ItemChooseCompanyBinding>inflateInternal(inflater, R.layout.item_choose_company, null, false, component);
  }

  public static ItemChooseCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_choose_company root view instead of inflating a new one.
    return (ItemChooseCompanyBinding)bind(component, view, R.layout.item_choose_company);
  }
}
