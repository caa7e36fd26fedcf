/*
 * Keeps the title TextView of activity_push_url showing vm.obTitle. It tracks changes with three
 * dirty bits, as the flag mapping at the end lists. setVm sets bit 0x2, and a change inside the
 * observed ObservableField sets bit 0x1 through onFieldChange. invalidateAll sets bit 0x4. Each
 * bit leads to requestRebind, and executeBindings then reads the title and writes it into the
 * TextView.
 */
package com.wellarix.lecai.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.wellarix.lecai.push.PushViewModel;

public class ActivityPushUrlBindingImpl extends ActivityPushUrlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_setting, 4);
        // The four ids take slots 2 to 5. Slot 0 is the root and slot 1 the title TextView, both
        // found by their tags rather than by id, so 6 slots are requested.
        sViewsWithIds.put(R.id.ll_root, 5);
    }

    public ActivityPushUrlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPushUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives one observable registration slot, number 0, which is used for vm.obTitle.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            );
        // Clears the tags through which the root and the title view were located.
        this.clRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id of "vm"
        if (BR.vm == variableId) {
            setVm((PushViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable PushViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the vm reference itself as changed. For example, the first setVm moves
            // the flags from 0 to 0x2, and the next executeBindings then rereads the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmObTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObTitle(ObservableField<String> VmObTitle, int fieldId) {
        // field id 0 means the whole object changed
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
        long dirtyFlags;
        String vmObTitleGet = null;
        ObservableField<String> vmObTitle = null;

        // The flags are copied and reset under the lock, so a change that arrives during this run
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PushViewModel vm = mVm;
        // 0x7 covers all three bits, so a new vm, a changed obTitle value or a full invalidate all
        // take the same path.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.obTitle
                    vmObTitle = vm.getObTitle();
                }
                // This runs even when vmObTitle is null, so replacing vm with null drops the old
                // registration in slot 0.
                updateRegistration(0, vmObTitle);

                if (vmObTitle != null) {
                    // read vm.obTitle.get()
                    vmObTitleGet = vmObTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The text is null when vm or its obTitle is null. For example, setVm(null) leads to
            // setText with null.
            TextViewBindingAdapter.setText(this.tvTitle, vmObTitleGet);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.obTitle
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
