/*
 * Declares the views of the settings layout that have ids, plus a SettingViewModel variable, and
 * offers static methods that inflate or bind that layout. Overloads without a binding component
 * pass DataBindingUtil's default component on to the deprecated versions. Those versions give
 * ViewDataBinding the activity_setting layout id so it can build the concrete binding. The
 * concrete class implements setVm and passes the views in through the protected constructor.
 */
package com.wellarix.lecai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.wellarix.lecai.R;
import com.wellarix.lecai.setting.SettingViewModel;

/**
 * Binding for the activity_setting layout.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    /** The Binding Variables. */
    @Bindable
    protected SettingViewModel mVm;

    /**
     * Each view field is set once in the constructor and stays fixed for the life of the binding.
     */
    public final ShapeTextView btnLogout;
    public final ConstraintLayout clTitle;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final TextView tvVersion;

    /**
     * _localFieldCount tells ViewDataBinding how many observables the concrete binding may
     * register.
     */
    protected ActivitySettingBinding(
        @Nullable Object _bindingComponent,
        @NonNull View _root,
        int _localFieldCount,
        ShapeTextView btnLogout,
        ConstraintLayout clTitle,
        ImageView ivBack,
        TextView tvTitle,
        TextView tvVersion) {

        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    /**
     * Implemented by the concrete binding, which decides whether storing the model also schedules
     * a rebind.
     */
    public abstract void setVm(@Nullable SettingViewModel Vm);

    @Nullable
    public SettingViewModel getVm() {
        // Returns the model last stored by setVm, or null before any call.
        return mVm;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }


    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view,
                                               @Nullable Object bindingComponent) {
        // Casts ViewDataBinding's result for the view, looked up against the activity_setting
        // layout id.
        return (ActivitySettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
    }
}
