/*
 * Binds the login screen's views to a LoginViewModel in both directions. Each observable field of
 * the view model is registered in its own slot (0 to 4), and a change in any of them sets one bit
 * in mDirtyFlags. setVm sets bit 0x20 and invalidateAll sets bit 0x40. After requestRebind,
 * executeBindings snapshots and clears the bits, re-reads only the values whose masks match, and
 * pushes text, visibility, selection and click commands into the views. The phone and password
 * fields also get inverse listeners on the first full pass, and these write typed text back into
 * the view model.
 */
package com.wellarix.lecai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellarix.lecai.BR;
import com.wellarix.lecai.R;

public class ActivityLoginHomeBindingImpl extends ActivityLoginHomeBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the views located by id are listed here, in binding slots 12 to 16. Slots 0 to 11
        // are found through binding tags in the layout, so these indexes must stay in step with
        // the layout and the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sll_lang, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.magic_indicator, 14);
        sViewsWithIds.put(R.id.sll_phone, 15);
        sViewsWithIds.put(R.id.tv_agree, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A plain View that works as the privacy toggle. It receives the clickPrivacy command and its
     * selected state follows obSelectedPrivacy.
     */
    @NonNull
    private final android.view.View mboundView11;
    /**
     * Clickable icon for the phone field. It gets clickPhoneDel and is shown or hidden from the
     * phone text.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Clickable icon for the password field. It gets clickPwdDel and follows the same visibility
     * flag as ivHide1.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Text that gets clickFindPwd. It is visible only when the login-by-code flag is false or
     * unset.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the inflated tree and fills an array of 17 view slots, indexes 0 to 16,
     * using layout tags plus the id table above.
     */
    public ActivityLoginHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots (0 to 4) that updateRegistration and
        // onFieldChange use. The views are passed in the exact order the parent constructor
        // declares them, so each array index must match its parameter.
        super(bindingComponent, root, 5
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[14]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[7]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[12]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[15]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.btnNext.setTag(null);
        this.etPhone.setTag(null);
        this.etPwd.setTag(null);
        this.ivHide1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.sllCompany.setTag(null);
        this.sllPwd.setTag(null);
        this.tvCompany.setTag(null);
        // By this point super has returned and the field initializers have run, which includes
        // mDirtyFlags and both inverse listeners. invalidateAll can then reset the flags and
        // schedule the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40 is the full-refresh bit. Every mask tested in executeBindings contains it, so the
        // next pass rebinds every view and also attaches the text watchers.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, which is the window between a change and the
        // executeBindings pass that consumes it.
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
        // Only BR.vm is recognised. Any other id leaves the binding unchanged and returns false,
        // telling the caller the variable does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.wellarix.lecai.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.wellarix.lecai.login.LoginViewModel Vm) {
        // A new view model sets bit 0x20, which every read mask contains. The next pass then
        // re-reads all fields and commands from it and re-registers all five slots, which replaces
        // the old model's observables or clears them when Vm is null.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of the bindable vm property are told about the change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 company, 1 privacy, 2
        // password, 3 phone number, 4 login-by-code. Returning true tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmObChooseCompany((androidx.databinding.ObservableField<com.wellarix.lecai.data.CompanyData>) object, fieldId);
            case 1 :
                return onChangeVmObSelectedPrivacy((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmObPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmObPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmObLoginByCode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObChooseCompany(androidx.databinding.ObservableField<com.wellarix.lecai.data.CompanyData> VmObChooseCompany, int fieldId) {
        // fieldId 0 means the whole field value changed, which is what ObservableField.set
        // reports. Other property ids are ignored and return false. The four handlers below use
        // the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObSelectedPrivacy(androidx.databinding.ObservableField<java.lang.Boolean> VmObSelectedPrivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObPwd(androidx.databinding.ObservableField<java.lang.String> VmObPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObPhoneNumber(androidx.databinding.ObservableField<java.lang.String> VmObPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObLoginByCode(androidx.databinding.ObservableField<java.lang.Boolean> VmObLoginByCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits and is handled by a later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxVmObSelectedPrivacyGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmObLoginByCodeGet = false;
        java.lang.String vmObPwdGet = null;
        java.lang.String vmObChooseCompanyGetCompanyName = null;
        boolean vmObPwdGetEmpty = false;
        com.wellarix.lecai.login.LoginHomeActivity.ClickProxy vmClickHomeProxy = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> vmClickHomeProxyClickFindPwd = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> vmClickHomeProxyClickPwdDel = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> vmClickHomeProxyClickPrivacy = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> vmClickHomeProxyClickPhoneDel = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> vmClickHomeProxyClickShowCompany = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> vmClickHomeProxyClickConfirm = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmObLoginByCode = null;
        java.lang.String vmObPhoneNumberGet = null;
        androidx.databinding.ObservableField<com.wellarix.lecai.data.CompanyData> vmObChooseCompany = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmObSelectedPrivacy = null;
        boolean vmObPhoneNumberGetEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> vmObPwd = null;
        androidx.databinding.ObservableField<java.lang.String> vmObPhoneNumber = null;
        com.wellarix.lecai.data.CompanyData vmObChooseCompanyGet = null;

        com.wellarix.lecai.login.LoginViewModel vm = mVm;

        // 0x7f covers all seven bits, and each block below reads only what its mask needs. For
        // example, typing in the password field sets only 0x4: the 0x64 mask matches, while 0x61,
        // 0x62, 0x68 and 0x70 do not, so only the password views are touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The click proxy and its commands are not observed. They are re-read only when the
            // view model is replaced (0x20) or on a full refresh (0x40).
            if ((dirtyFlags & 0x60L) != 0) {

                    if (vm != null) {
                        // read vm.clickHomeProxy
                        vmClickHomeProxy = vm.getClickHomeProxy();
                    }


                    if (vmClickHomeProxy != null) {
                        // read vm.clickHomeProxy.clickFindPwd
                        vmClickHomeProxyClickFindPwd = vmClickHomeProxy.getClickFindPwd();
                        // read vm.clickHomeProxy.clickPwdDel
                        vmClickHomeProxyClickPwdDel = vmClickHomeProxy.getClickPwdDel();
                        // read vm.clickHomeProxy.clickPrivacy
                        vmClickHomeProxyClickPrivacy = vmClickHomeProxy.getClickPrivacy();
                        // read vm.clickHomeProxy.clickPhoneDel
                        vmClickHomeProxyClickPhoneDel = vmClickHomeProxy.getClickPhoneDel();
                        // read vm.clickHomeProxy.clickShowCompany
                        vmClickHomeProxyClickShowCompany = vmClickHomeProxy.getClickShowCompany();
                        // read vm.clickHomeProxy.clickConfirm
                        vmClickHomeProxyClickConfirm = vmClickHomeProxy.getClickConfirm();
                    }
            }
            // The company name is read through a null-checked chain. If the view model, the field
            // or its value is null, tvCompany receives null text.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (vm != null) {
                        // read vm.obChooseCompany
                        vmObChooseCompany = vm.getObChooseCompany();
                    }
                    // Registers this field in slot 0 and drops any field registered there before.
                    // This runs even with null, so a field that has gone away stops reporting
                    // changes.
                    updateRegistration(0, vmObChooseCompany);


                    if (vmObChooseCompany != null) {
                        // read vm.obChooseCompany.get()
                        vmObChooseCompanyGet = vmObChooseCompany.get();
                    }


                    if (vmObChooseCompanyGet != null) {
                        // read vm.obChooseCompany.get().companyName
                        vmObChooseCompanyGetCompanyName = vmObChooseCompanyGet.getCompanyName();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (vm != null) {
                        // read vm.obSelectedPrivacy
                        vmObSelectedPrivacy = vm.getObSelectedPrivacy();
                    }
                    updateRegistration(1, vmObSelectedPrivacy);


                    // safeUnbox turns a null Boolean into false, so an unset privacy field is
                    // passed to isSelect as false.
                    if (vmObSelectedPrivacy != null) {
                        // read vm.obSelectedPrivacy.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmObSelectedPrivacyGet = androidx.databinding.ViewDataBinding.safeUnbox(vmObSelectedPrivacy.get());
                    }
            }
            // Despite its name, vmObPwdGetEmpty holds the negation of isEmpty. "abc" gives true,
            // an empty string gives false, and a null value also gives true. This value drives the
            // visibility of both password icons.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (vm != null) {
                        // read vm.obPwd
                        vmObPwd = vm.getObPwd();
                    }
                    updateRegistration(2, vmObPwd);


                    if (vmObPwd != null) {
                        // read vm.obPwd.get()
                        vmObPwdGet = vmObPwd.get();
                    }


                    // read vm.obPwd.get().isEmpty()
                    vmObPwdGetEmpty = !(vmObPwdGet != null ? vmObPwdGet.isEmpty() : false);
            }
            // Works like the password case. vmObPhoneNumberGetEmpty is true when the phone text is
            // non-empty or null and false for an empty string, and it sets the visibility of the
            // phone icon.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (vm != null) {
                        // read vm.obPhoneNumber
                        vmObPhoneNumber = vm.getObPhoneNumber();
                    }
                    updateRegistration(3, vmObPhoneNumber);


                    if (vmObPhoneNumber != null) {
                        // read vm.obPhoneNumber.get()
                        vmObPhoneNumberGet = vmObPhoneNumber.get();
                    }


                    // read vm.obPhoneNumber.get().isEmpty()
                    vmObPhoneNumberGetEmpty = !(vmObPhoneNumberGet != null ? vmObPhoneNumberGet.isEmpty() : false);
            }
            // The unboxed login-by-code value is negated after it is read. A true field hides the
            // password row and the find-password text. False or null shows them.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (vm != null) {
                        // read vm.obLoginByCode
                        vmObLoginByCode = vm.getObLoginByCode();
                    }
                    updateRegistration(4, vmObLoginByCode);


                    if (vmObLoginByCode != null) {
                        // read vm.obLoginByCode.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmObLoginByCodeGet = androidx.databinding.ViewDataBinding.safeUnbox(vmObLoginByCode.get());
                    }


                    // read !vm.obLoginByCode.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmObLoginByCodeGet = !androidxDatabindingViewDataBindingSafeUnboxVmObLoginByCodeGet;
            }
        }
        // All six clickable views take their commands from the same proxy. If the view model or
        // proxy is null, each view is given a null command.
        if ((dirtyFlags & 0x60L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnNext, vmClickHomeProxyClickConfirm, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, vmClickHomeProxyClickPrivacy, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, vmClickHomeProxyClickPhoneDel, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, vmClickHomeProxyClickPwdDel, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, vmClickHomeProxyClickFindPwd, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sllCompany, vmClickHomeProxyClickShowCompany, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // This write also runs after an inverse update from the same EditText.
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // so the cursor stays put and the round trip ends there.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmObPhoneNumberGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, vmObPhoneNumberGetEmpty);
        }
        // The watchers are installed only on a full refresh, and the constructor triggers that
        // once. Each EditText therefore gets one watcher, which feeds the inverse listeners below.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, vmObPwdGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.ivHide1, vmObPwdGetEmpty);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView5, vmObPwdGetEmpty);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The unboxed privacy flag decides the selected state of the toggle view.
            com.wellarix.lecai.base.BaseBindingAdapter.isSelect(this.mboundView11, androidxDatabindingViewDataBindingSafeUnboxVmObSelectedPrivacyGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView9, androidxDatabindingViewDataBindingSafeUnboxVmObLoginByCodeGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.sllPwd, androidxDatabindingViewDataBindingSafeUnboxVmObLoginByCodeGet);
        }
        // Only company changes, a new view model or a full refresh update this text.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, vmObChooseCompanyGetCompanyName);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse binding for the phone field. On each text change the current text is read from
        // etPhone and stored in vm.obPhoneNumber, which sets bit 0x8 through
        // onChangeVmObPhoneNumber. If vm or its field is null, the typed text is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.obPhoneNumber.get()
            //         is vm.obPhoneNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // vm
            com.wellarix.lecai.login.LoginViewModel VmObject = mVm;
            if (VmObject != null) {
                // vm.obPhoneNumber
                androidx.databinding.ObservableField<java.lang.String> VmObPhoneNumber = VmObject.getObPhoneNumber();
                if (VmObPhoneNumber != null) {
                    // vm.obPhoneNumber.set((java.lang.String) callbackArg_0)
                    VmObPhoneNumber.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Follows the same path for the password. Text from etPwd goes into vm.obPwd, which marks bit
     * 0x4 and schedules a pass that updates the two password icons.
     */
    private androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.obPwd.get()
            //         is vm.obPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // vm
            com.wellarix.lecai.login.LoginViewModel VmObject = mVm;
            if (VmObject != null) {
                // vm.obPwd
                androidx.databinding.ObservableField<java.lang.String> VmObPwd = VmObject.getObPwd();
                if (VmObPwd != null) {
                    // vm.obPwd.set((java.lang.String) callbackArg_0)
                    VmObPwd.set(callbackArg0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.obChooseCompany
        flag 1 (0x2L): vm.obSelectedPrivacy
        flag 2 (0x4L): vm.obPwd
        flag 3 (0x8L): vm.obPhoneNumber
        flag 4 (0x10L): vm.obLoginByCode
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
