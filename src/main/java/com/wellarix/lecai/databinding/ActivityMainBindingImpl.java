/*
 * Binds the main screen's title text and tenant list to a MainViewModel. It uses two observable
 * slots: slot 0 for the tenant list and slot 1 for the title field, each setting its own dirty bit
 * on change. setVm sets 0x4 and invalidateAll sets 0x8. executeBindings consumes the bits, then
 * re-attaches the RecyclerView adapter with the list and item binding, sets the title text, or
 * both, depending on which masks match.
 */
package com.wellarix.lecai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellarix.lecai.BR;
import com.wellarix.lecai.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views in slots 3 to 8 are found by id, while slots 0 to 2 come from binding tags in the
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.iv_open, 4);
        sViewsWithIds.put(R.id.iv_setting, 5);
        sViewsWithIds.put(R.id.ll_root, 6);
        sViewsWithIds.put(R.id.fl_temp, 7);
        sViewsWithIds.put(R.id.navigation_drawer, 8);
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    /**
     * Fills 9 view slots, indexes 0 to 8. The drawer in slot 0 is the root view.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for the tenant list and 1 for the title.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.drawer.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and both masks in executeBindings contain it.
                mDirtyFlags = 0x8L;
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
            setVm((com.wellarix.lecai.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.wellarix.lecai.main.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is part of both masks, so a new view model causes both the list adapter and
            // the title to be rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 is the list, 1 is the title
        // field.
        switch (localFieldId) {
            case 0 :
                return onChangeVmObTenantList((androidx.databinding.ObservableArrayList<com.wellarix.lecai.main.TenantItemViewModel>) object, fieldId);
            case 1 :
                return onChangeVmObTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObTenantList(androidx.databinding.ObservableArrayList<com.wellarix.lecai.main.TenantItemViewModel> VmObTenantList, int fieldId) {
        // For the ObservableArrayList, every add, remove or replace reaches here with fieldId 0.
        // Each list change therefore sets 0x1, and the next pass calls setAdapter again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObTitle(androidx.databinding.ObservableField<java.lang.String> VmObTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        me.tatarka.bindingcollectionadapter2.ItemBinding vmObTenantItemBinding = null;
        androidx.databinding.ObservableArrayList<com.wellarix.lecai.main.TenantItemViewModel> vmObTenantList = null;
        java.lang.String vmObTitleGet = null;
        com.wellarix.lecai.main.MainViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmObTitle = null;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines list 0x1, vm 0x4 and full 0x8. For example, a title change sets only
            // 0x2, so this block and the setAdapter call are skipped while the 0xe blocks run.
            if ((dirtyFlags & 0xdL) != 0) {

                    // obTenantItemBinding is read here but not observed. Replacing it takes effect
                    // only on a pass triggered by a list change, a new view model or a full
                    // refresh.
                    if (vm != null) {
                        // read vm.obTenantItemBinding
                        vmObTenantItemBinding = vm.getObTenantItemBinding();
                        // read vm.obTenantList
                        vmObTenantList = vm.getObTenantList();
                    }
                    // Registers the list in slot 0 and replaces any list registered before. With
                    // null, it simply stops listening.
                    updateRegistration(0, vmObTenantList);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.obTitle
                        vmObTitle = vm.getObTitle();
                    }
                    updateRegistration(1, vmObTitle);


                    if (vmObTitle != null) {
                        // read vm.obTitle.get()
                        vmObTitleGet = vmObTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The list and item binding come from the same view model read. The trailing nulls
            // pass no optional adapter settings.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, vmObTenantItemBinding, vmObTenantList, null, null, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // If the view model, the title field or its value is null, the title view receives
            // null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmObTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.obTenantList
        flag 1 (0x2L): vm.obTitle
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
