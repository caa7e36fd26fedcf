/*
 * Connects a layout made of a root LinearLayout and one view with id refresh to a MainViewModel
 * variable, though no expression reads that variable. The public constructor finds both views
 * through mapBindings and hands the refresh view to the parent class. invalidateAll then marks the
 * binding dirty and schedules a rebind. executeBindings only clears the dirty flags, so storing a
 * vm never changes what the views show.
 */
package com.wellarix.lecai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.wellarix.lecai.BR;
import com.wellarix.lecai.R;
import com.wellarix.lecai.main.MainViewModel;

public class ActivityNetworkErrorBindingImpl extends ActivityNetworkErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The refresh view goes to slot 1 of the bindings array and the root takes slot 0, which
        // is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.refresh, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityNetworkErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityNetworkErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once the root has been placed in the bindings array.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets for a full rebind. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id of "vm"
        if (BR.vm == variableId) {
            // A null variable is accepted. An object that is not a MainViewModel throws
            // ClassCastException here.
            setVm((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable MainViewModel Vm) {
        // No dirty flag is set and no rebind is requested, because executeBindings never reads
        // mVm.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Java assigns all ones before the constructor body runs, and the constructor's invalidateAll
     * then replaces that with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
