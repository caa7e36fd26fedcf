/*
 * Declares the views of the send-code layout that have ids, plus a SendCodeViewModel variable, and
 * offers factory methods that inflate or bind that layout. Each overload without a binding
 * component passes DataBindingUtil's default component to its deprecated twin. That twin hands the
 * layout id to ViewDataBinding, which builds the concrete binding. A concrete class supplies setVm
 * and passes the views in through the protected constructor.
 */
package com.wellarix.lecai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.wellarix.lecai.R;
import com.wellarix.lecai.code.SendCodeViewModel;
import com.wynsbin.vciv.VerificationCodeInputView;

/**
 * Binding for the activity_send_code layout.
 */
public abstract class ActivitySendCodeBinding extends ViewDataBinding {

    /** The Binding Variables. */
    @Bindable
    protected SendCodeViewModel mVm;

    /**
     * Each view field is assigned once in the constructor from the concrete binding's bindings
     * array and never reassigned.
     */
    public final ImageView ivBack;
    public final TextView tvCount;
    public final TextView tvDesc;
    public final TextView tvNumber;
    public final ShapeTextView tvSend;
    public final VerificationCodeInputView vcivCode;

    /**
     * _localFieldCount is the number of observables the concrete binding may register; it is
     * passed straight to ViewDataBinding.
     */
    protected ActivitySendCodeBinding(
        @Nullable Object _bindingComponent,
        @NonNull View _root,
        int _localFieldCount,
        ImageView ivBack,
        TextView tvCount,
        TextView tvDesc,
        TextView tvNumber,
        ShapeTextView tvSend,
        VerificationCodeInputView vcivCode) {

        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvCount = tvCount;
        this.tvDesc = tvDesc;
        this.tvNumber = tvNumber;
        this.tvSend = tvSend;
        this.vcivCode = vcivCode;
    }

    /**
     * Implemented by the concrete binding, which decides whether storing the model also schedules
     * a rebind.
     */
    public abstract void setVm(@Nullable SendCodeViewModel Vm);

    @Nullable
    public SendCodeViewModel getVm() {
        // Returns whatever setVm last stored, or null before any call.
        return mVm;
    }

    @NonNull
    public static ActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivitySendCodeBinding>inflateInternal(inflater, R.layout.activity_send_code, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static ActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<ActivitySendCodeBinding>inflateInternal(inflater, R.layout.activity_send_code, null, false, bindingComponent);
    }


    public static ActivitySendCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySendCodeBinding bind(@NonNull View view,
                                               @Nullable Object bindingComponent) {
        // Casts ViewDataBinding's result for the given view, looked up against the
        // activity_send_code layout id.
        return (ActivitySendCodeBinding)bind(bindingComponent, view, R.layout.activity_send_code);
    }
}
