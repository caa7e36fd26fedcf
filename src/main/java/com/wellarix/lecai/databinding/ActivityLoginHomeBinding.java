/*
 * Builds the typed holder for the activity_login_home layout. It exposes twelve views and a
 * LoginViewModel variable. The views include two EditTexts, a MagicIndicator, four
 * ShapeLinearLayouts and a ShapeTextView. inflate and bind pass R.layout.activity_login_home to
 * ViewDataBinding, which creates the concrete subclass that resolves the views and implements
 * setVm; getVm returns the stored model. The view fields are public and final, so activity code
 * reaches each view directly instead of searching the hierarchy by id.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.wellarix.lecai.R;
import com.wellarix.lecai.login.LoginViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityLoginHomeBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor and stays the same for the life of the
   * binding.
   */
  @NonNull
  public final ShapeTextView btnNext;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivHide1;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ShapeLinearLayout sllCompany;

  @NonNull
  public final ShapeLinearLayout sllLang;

  @NonNull
  public final ShapeLinearLayout sllPhone;

  @NonNull
  public final ShapeLinearLayout sllPwd;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the model last given to setVm; which views read from it is decided by the subclass.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * Parameter order must match the order in which the subclass passes the resolved views. Swapping
   * two views of the same type, such as etPhone and etPwd, would still compile but bind the wrong
   * views.
   */
  protected ActivityLoginHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnNext, EditText etPhone, EditText etPwd, ImageView ivHide1,
      MagicIndicator magicIndicator, ShapeLinearLayout sllCompany, ShapeLinearLayout sllLang,
      ShapeLinearLayout sllPhone, ShapeLinearLayout sllPwd, TextView tvAgree, TextView tvCompany,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivHide1 = ivHide1;
    this.magicIndicator = magicIndicator;
    this.sllCompany = sllCompany;
    this.sllLang = sllLang;
    this.sllPhone = sllPhone;
    this.sllPwd = sllPwd;
    this.tvAgree = tvAgree;
    this.tvCompany = tvCompany;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, so any binding adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets a caller supply a component other than the default. With attachToRoot false, root only
    // provides layout params.
    return ViewDataBinding.<ActivityLoginHomeBinding>inflateInternal(inflater, R.layout.activity_login_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the view is built without parent layout params and left
    // unattached.
    return ViewDataBinding.<ActivityLoginHomeBinding>inflateInternal(inflater, R.layout.activity_login_home, null, false, component);
  }

  public static ActivityLoginHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view, which must be the root of activity_login_home for the cast
    // to hold.
    return (ActivityLoginHomeBinding)bind(component, view, R.layout.activity_login_home);
  }
}
