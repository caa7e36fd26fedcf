/*
 * Keeps the tvTitle EditText in step with the text held in the view model's obTitle observable
 * field. Setting vm, or a change reported by obTitle, sets a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the flags under the lock, registers the current obTitle in
 * local slot 0 so later changes arrive through onFieldChange, and writes its value to tvTitle.
 * With no view model or no field the text is set to null.
 */
package com.wellarix.lecai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wellarix.lecai.BR;
import com.wellarix.lecai.R;
import com.wellarix.lecai.main.MainViewModel;

public class ActivityWebBindingImpl extends ActivityWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // clRoot takes slot 0 as the root and tvTitle has no id entry, so it is found by its
        // binding tag and stored in slot 1; the ids listed here fill slots 2 to 6, seven slots in
        // all.
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_go, 4);
        sViewsWithIds.put(R.id.iv_setting, 5);
        sViewsWithIds.put(R.id.ll_root, 6);
    }

    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and it holds vm.obTitle.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (EditText) bindings[1]
            );
        this.clRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set; because executeBindings tests all three bits with 0x7, this
                // still forces the title to be read again.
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
        if (BR.vm == variableId) {
            setVm((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 1 marks the view model itself as replaced, so the next pass reads obTitle from
            // the new object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmObTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObTitle(ObservableField<String> VmObTitle, int fieldId) {
        // A fieldId of 0 means the whole field changed, which is what ObservableField.set reports;
        // any other id leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmObTitleGet = null;
        MainViewModel vm = mVm;
        ObservableField<String> vmObTitle = null;

        // Every bit leads to the same reads. Example: if only obTitle changed, dirtyFlags is 0x1,
        // which passes the 0x7 test, and the text is read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.obTitle
                    vmObTitle = vm.getObTitle();
                }
                // Registering in slot 0 replaces the listener on any earlier obTitle, even when
                // vmObTitle is null, so only the current field reports changes.
                updateRegistration(0, vmObTitle);

                if (vmObTitle != null) {
                    // read vm.obTitle.get()
                    vmObTitleGet = vmObTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: with vm set and obTitle holding a string, tvTitle shows that string; if vm
            // is null, tvTitle receives null and is cleared.
            TextViewBindingAdapter.setText(this.tvTitle, vmObTitleGet);
        }
    }
    // bit 0: vm.obTitle, bit 1: vm, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
