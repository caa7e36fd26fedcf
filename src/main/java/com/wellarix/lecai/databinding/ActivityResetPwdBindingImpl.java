/*
 * Binds the reset-password screen's views to a FindPasswordViewModel through three observable
 * fields: the first password, its confirmation and a password strength level. Text typed into et1
 * and et2 flows back into the model through two inverse listeners. Changes to the observables set
 * bits in mDirtyFlags through onFieldChange, and the next executeBindings pass applies them. The
 * bits are 0x1 for the level, 0x2 for the first password, 0x4 for the confirmation, 0x8 for a new
 * model and 0x10 for a full invalidate. executeBindings reads and clears these bits under the
 * lock, then updates only the views whose mask matches.
 */
package com.wellarix.lecai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellarix.lecai.BR;
import com.wellarix.lecai.R;

/**
 * The base class holds the id-mapped views and the mVm variable, and this class fills them from
 * the bindings array built in its constructor.
 */
public class ActivityResetPwdBindingImpl extends ActivityResetPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to resolve.
        sIncludes = null;
        // Maps the views that have an id but no binding expression to slots 15 to 20 of the
        // bindings array; slots 0 to 14 are found through the layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 15);
        sViewsWithIds.put(R.id.ll_reset, 16);
        sViewsWithIds.put(R.id.first_err_tips, 17);
        sViewsWithIds.put(R.id.second_err_tips, 18);
        sViewsWithIds.put(R.id.btn_confirm, 19);
        sViewsWithIds.put(R.id.ll_complete, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The five ShapeView fields, mboundView7 to mboundView11, are the strength bars, selected step
     * by step as the level rises.
     */
    @NonNull
    private final com.hjq.shape.view.ShapeView mboundView10;
    @NonNull
    private final com.hjq.shape.view.ShapeView mboundView11;
    /**
     * The three TextView fields, mboundView12 to mboundView14, are shown or hidden once the level
     * reaches 1, 3 and 4.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final com.hjq.shape.view.ShapeView mboundView7;
    @NonNull
    private final com.hjq.shape.view.ShapeView mboundView8;
    @NonNull
    private final com.hjq.shape.view.ShapeView mboundView9;
    // listeners
    @Nullable
    private androidx.databinding.InverseBindingListener et1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after et1's text changes and copies that text into vm.obFirstPwd; it does nothing
        // when no model is set or the model returns a null field.
        @Override
        public void onChange() {
            // Inverse of vm.obFirstPwd.get()
            //         is vm.obFirstPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et1);
            // localize variables for thread safety
            // vm.obFirstPwd
            androidx.databinding.ObservableField<java.lang.String> vmObFirstPwd = null;
            // vm.obFirstPwd.set((java.lang.String) callbackArg_0)
            boolean vmObFirstPwdJavaLangObjectNull = false;
            // vm
            com.wellarix.lecai.find.FindPasswordViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmObFirstPwd = vm.getObFirstPwd();

                vmObFirstPwdJavaLangObjectNull = (vmObFirstPwd) != (null);
                if (vmObFirstPwdJavaLangObjectNull) {




                    // Setting the field fires onChangeVmObFirstPwd, which marks bit 0x2 so the
                    // next pass writes the text back into et1 and refreshes ivCl1 and ivHide1.
                    vmObFirstPwd.set((java.lang.String) ((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    @Nullable
    private androidx.databinding.InverseBindingListener et2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Works like et1's listener but writes et2's text into vm.obConfirmPwd, whose change then
        // marks bit 0x4.
        @Override
        public void onChange() {
            // Inverse of vm.obConfirmPwd.get()
            //         is vm.obConfirmPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et2);
            // localize variables for thread safety
            // vm.obConfirmPwd
            androidx.databinding.ObservableField<java.lang.String> vmObConfirmPwd = null;
            // vm
            com.wellarix.lecai.find.FindPasswordViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.obConfirmPwd.set((java.lang.String) callbackArg_0)
            boolean vmObConfirmPwdJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmObConfirmPwd = vm.getObConfirmPwd();

                vmObConfirmPwdJavaLangObjectNull = (vmObConfirmPwd) != (null);
                if (vmObConfirmPwdJavaLangObjectNull) {




                    vmObConfirmPwd.set((java.lang.String) ((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10, which
     * every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public ActivityResetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 21 sizes the bindings array for indices 0 to 20, matching the highest slot,
        // 20, given to ll_complete.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityResetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the local field ids 0 to 2 that
        // onFieldChange handles.
        super(bindingComponent, root, 3
            , (com.hjq.shape.view.ShapeTextView) bindings[19]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags the layout used to locate these views once they have been mapped into
        // fields.
        this.et1.setTag(null);
        this.et2.setTag(null);
        this.ivCl1.setTag(null);
        this.ivCl2.setTag(null);
        this.ivHide1.setTag(null);
        this.ivHide2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.hjq.shape.view.ShapeView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.hjq.shape.view.ShapeView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView7 = (com.hjq.shape.view.ShapeView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.hjq.shape.view.ShapeView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.hjq.shape.view.ShapeView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views show the model's state and the text watchers
        // get installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which every mask contains, so the next pass re-reads everything
                // and also reattaches the text watchers that only this bit triggers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is recognised; any other id leaves the binding untouched and returns false.
        if (BR.vm == variableId) {
            setVm((com.wellarix.lecai.find.FindPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.wellarix.lecai.find.FindPasswordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of the 0x19, 0x1a and 0x1c masks, so a new model makes the next pass
            // re-read and re-register all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateRegistration in executeBindings: 0 for
        // the level, 1 for the first password, 2 for the confirmation.
        switch (localFieldId) {
            case 0 :
                return onChangeVmObPasswordLevel((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmObFirstPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmObConfirmPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObPasswordLevel(androidx.databinding.ObservableField<java.lang.Integer> VmObPasswordLevel, int fieldId) {
        // Field id 0 means the whole value changed, which is what ObservableField.set reports; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObFirstPwd(androidx.databinding.ObservableField<java.lang.String> VmObFirstPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObConfirmPwd(androidx.databinding.ObservableField<java.lang.String> VmObConfirmPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a change arriving mid-pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmObFirstPwdGet = null;
        boolean vmObFirstPwdGetIsEmpty = false;
        java.lang.String vmObConfirmPwdGet = null;
        boolean vmObConfirmPwdGetIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.Integer> vmObPasswordLevel = null;
        androidx.databinding.ObservableField<java.lang.String> vmObConfirmPwd = null;
        androidx.databinding.ObservableField<java.lang.String> vmObFirstPwd = null;
        int vmObPasswordLevelGet = 0;
        boolean vmObPasswordLevelAtLeast1 = false;
        boolean vmObPasswordLevelAtLeast2 = false;
        boolean vmObPasswordLevelAtLeast3 = false;
        boolean vmObPasswordLevelAtLeast4 = false;
        boolean vmObPasswordLevelAtLeast5 = false;
        com.wellarix.lecai.find.FindPasswordViewModel vm = mVm;

        // 0x1f covers every bit; with none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The level is re-read when it changed (0x1), when the model changed (0x8) or on a
            // full invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    // read vm == null ? null : vm.obPasswordLevel
                    vmObPasswordLevel = ((vm == null) ? null : vm.getObPasswordLevel());
                    // Registers the level observable under id 0 so later sets reach onFieldChange;
                    // with a null model, null is passed and the old registration is dropped.
                    updateRegistration(0, vmObPasswordLevel);
                    // read vm.obPasswordLevel.get()
                    vmObPasswordLevelGet = ViewDataBinding.safeUnbox(((vmObPasswordLevel != null) ? (vmObPasswordLevel.get()) : (null)));

                    // each strength step is reached once the level is at least its index
                    vmObPasswordLevelAtLeast1 = (vmObPasswordLevelGet) >= (1);
                    // Example: a level of 3 makes the first three flags true and the last two
                    // false, and a null model or value unboxes to 0, leaving all five false.
                    vmObPasswordLevelAtLeast2 = (vmObPasswordLevelGet) >= (2);
                    vmObPasswordLevelAtLeast3 = (vmObPasswordLevelGet) >= (3);
                    vmObPasswordLevelAtLeast4 = (vmObPasswordLevelGet) >= (4);
                    vmObPasswordLevelAtLeast5 = (vmObPasswordLevelGet) >= (5);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read vm == null ? null : vm.obFirstPwd
                    vmObFirstPwd = ((vm == null) ? null : vm.getObFirstPwd());
                    // Registers under id 1 so that later edits to obFirstPwd mark bit 0x2.
                    updateRegistration(1, vmObFirstPwd);


                    // read vm.obFirstPwd.get()
                    vmObFirstPwdGet = ((vmObFirstPwd != null) ? (vmObFirstPwd.get()) : (null));


                    // read vm.obFirstPwd.get().empty
                    vmObFirstPwdGetIsEmpty = vmObFirstPwdGet == null ? false : vmObFirstPwdGet.isEmpty();
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read vm == null ? null : vm.obConfirmPwd
                    vmObConfirmPwd = ((vm == null) ? null : vm.getObConfirmPwd());
                    // Registers under id 2 so that later edits to obConfirmPwd mark bit 0x4.
                    updateRegistration(2, vmObConfirmPwd);


                    // read vm.obConfirmPwd.get()
                    vmObConfirmPwdGet = ((vmObConfirmPwd != null) ? (vmObConfirmPwd.get()) : (null));


                    // read vm.obConfirmPwd.get().empty
                    vmObConfirmPwdGetIsEmpty = vmObConfirmPwdGet == null ? false : vmObConfirmPwdGet.isEmpty();
            }
        }
        // Example with level 3: mboundView7, 8 and 9 are selected while 10 and 11 are not, and
        // mboundView12 and 13 are shown while 14 is hidden.
        if ((dirtyFlags & 0x19L) != 0) {

            com.wellarix.lecai.base.BaseBindingAdapter.isSelect(this.mboundView10, vmObPasswordLevelAtLeast4);
            com.wellarix.lecai.base.BaseBindingAdapter.isSelect(this.mboundView11, vmObPasswordLevelAtLeast5);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView12, vmObPasswordLevelAtLeast1);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView13, vmObPasswordLevelAtLeast3);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView14, vmObPasswordLevelAtLeast4);
            com.wellarix.lecai.base.BaseBindingAdapter.isSelect(this.mboundView7, vmObPasswordLevelAtLeast1);
            com.wellarix.lecai.base.BaseBindingAdapter.isSelect(this.mboundView8, vmObPasswordLevelAtLeast2);
            com.wellarix.lecai.base.BaseBindingAdapter.isSelect(this.mboundView9, vmObPasswordLevelAtLeast3);
        }
        // Writes the model's text into et1; a null string counts as not empty, so a missing model
        // or value leaves both icons visible.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et1, vmObFirstPwdGet);
            // clear and show/hide icons are visible while the field has text
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.ivCl1, !vmObFirstPwdGetIsEmpty);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.ivHide1, !vmObFirstPwdGetIsEmpty);
        }
        // Only a full invalidate installs the watchers, so a new model does not replace them; the
        // inverse listeners read mVm each time they run instead.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, et1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, et2androidTextAttrChanged);
        }
        // Does the same as the et1 block for the confirmation field and its icons ivCl2 and
        // ivHide2.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et2, vmObConfirmPwdGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.ivCl2, !vmObConfirmPwdGetIsEmpty);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.ivHide2, !vmObConfirmPwdGetIsEmpty);
        }
    }
}
