/*
 * Declares the binding type for the pop_choose_company layout. It holds the tv_number view and the
 * bindable pop variable. Its static inflate and bind overloads return the concrete binding that
 * data binding creates for that layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which do the work.
 */
package com.wellarix.lecai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellarix.lecai.R;
import com.wellarix.lecai.login.ChooseCompanyPop;

/**
 * Exposes the phone line and the pop variable for the pop_choose_company layout. A subclass
 * implements setPop and the binding.
 */
public abstract class PopChooseCompanyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNumber;

  /**
   * Only the subclass's setPop writes this field, so getPop returns null until setPop has run.
   */
  @Bindable
  protected ChooseCompanyPop mPop;

  protected PopChooseCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNumber = tvNumber;
  }

  public abstract void setPop(@Nullable ChooseCompanyPop pop);

  @Nullable
  public ChooseCompanyPop getPop() {
    return mPop;
  }

  @NonNull
  public static PopChooseCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopChooseCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for its id, cast to this
    // type. When attachToRoot is false, root only supplies layout params and the view is not added
    // to it.
    return ViewDataBinding.<PopChooseCompanyBinding>inflateInternal(inflater, R.layout.pop_choose_company, root, attachToRoot, component);
  }

  @NonNull
  public static PopChooseCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopChooseCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's XML layout params are not applied until the caller adds
    // the view somewhere.
    return ViewDataBinding.<PopChooseCompanyBinding>inflateInternal(inflater, R.layout.pop_choose_company, null, false, component);
  }

  public static PopChooseCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopChooseCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated pop_choose_company layout, or the cast fails.
    return (PopChooseCompanyBinding)bind(component, view, R.layout.pop_choose_company);
  }
}
