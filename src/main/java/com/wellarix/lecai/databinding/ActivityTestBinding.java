/*
 * Declares the activity_test layout's single id view, a LinearLayout, and a MainViewModel variable
 * named data. It also offers static methods that inflate or bind that layout. Overloads without a
 * binding component pass DataBindingUtil's default component to the deprecated versions, which
 * give ViewDataBinding the layout id. A concrete class must implement setData and pass llRoot in
 * through the protected constructor.
 */
package com.wellarix.lecai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellarix.lecai.R;
import com.wellarix.lecai.main.MainViewModel;

/**
 * Binding for the activity_test layout.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {

    /** The Binding Variables. */
    @Bindable
    protected MainViewModel mData;

    /**
     * Assigned once in the constructor and never reassigned.
     */
    public final LinearLayout llRoot;

    protected ActivityTestBinding(
        @Nullable Object _bindingComponent,
        @NonNull View _root,
        int _localFieldCount,
        LinearLayout llRoot) {

        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
    }

    /**
     * Left to the concrete binding, which decides whether storing the model triggers a rebind.
     */
    public abstract void setData(@Nullable MainViewModel Data);

    @Nullable
    public MainViewModel getData() {
        // Returns the model last passed to setData, or null before any call.
        return mData;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller places the root view.
        return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, bindingComponent);
    }


    public static ActivityTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTestBinding bind(@NonNull View view,
                                               @Nullable Object bindingComponent) {
        // Casts ViewDataBinding's result for the view, looked up against the activity_test layout
        // id.
        return (ActivityTestBinding)bind(bindingComponent, view, R.layout.activity_test);
    }
}
