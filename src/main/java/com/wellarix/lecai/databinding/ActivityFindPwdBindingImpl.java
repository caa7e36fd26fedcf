/*
 * Keeps tvTips showing the string held in the view model's obPreLoginErrorTip observable. Each bit
 * in mDirtyFlags records one kind of change. invalidateAll, setVm and onFieldChange each set their
 * bit under the object lock, and the first two also ask for a rebind. executeBindings then takes
 * and clears the bits in one locked step, re-reads the observable from the current vm,
 * re-registers the listener on it and writes its value into tvTips. A null vm or a null observable
 * sets the tip text to null.
 */
package com.wellarix.lecai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellarix.lecai.BR;
import com.wellarix.lecai.R;

public class ActivityFindPwdBindingImpl extends ActivityFindPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slot 0 is the root. tvTips, in slot 1, has
        // no entry here, so mapBindings finds it through its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.iv_del, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFindPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 5-slot array, one slot per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFindPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one listener slot, slot 0, which watches obPreLoginErrorTip.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags only served the lookup, so they are cleared once the views are resolved.
        this.tvTips.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes tvTips.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because executeBindings treats each of the three bits
                // the same way.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell the variable does not belong to
        // this layout.
        if (BR.vm == variableId) {
            setVm((com.wellarix.lecai.find.FindPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.wellarix.lecai.find.FindPasswordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x2 marks a new vm. notifyPropertyChanged(BR.vm) reports the vm variable to
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        // The rebind is scheduled here, not run, so the views change on the next binding pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched observable, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmObPreLoginErrorTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObPreLoginErrorTip(androidx.databinding.ObservableField<java.lang.String> VmObPreLoginErrorTip, int fieldId) {
        // 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind. A change reported for a
            // single property id falls through and is ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one locked step keeps any bit set by another thread
            // during this pass for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmObPreLoginErrorTipGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmObPreLoginErrorTip = null;
        com.wellarix.lecai.find.FindPasswordViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.obPreLoginErrorTip
                    vmObPreLoginErrorTip = vm.getObPreLoginErrorTip();
                }
                // Re-registering on each pass moves the listener from an old vm's observable to
                // the current one; passing null drops it.
                updateRegistration(0, vmObPreLoginErrorTip);


                if (vmObPreLoginErrorTip != null) {
                    // read vm.obPreLoginErrorTip.get()
                    vmObPreLoginErrorTipGet = vmObPreLoginErrorTip.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setVm, dirtyFlags is 0x2, and 0x2 & 0x7 is non-zero. tvTips therefore
            // gets the tip string, or null if vm or its observable is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTips, vmObPreLoginErrorTipGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.obPreLoginErrorTip
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
