/*
 * Binds the choose-company popup layout to a ChooseCompanyPop, whose item binding and observable
 * list feed the RecyclerView's adapter. A new pop (setPop or setVariable), a change to the watched
 * list (onFieldChange) and invalidateAll each set their own bit in mDirtyFlags under the object's
 * lock. The first two then request a rebind, as does invalidateAll. executeBindings takes and
 * clears those bits in one step, reads both values from the current pop, moves the list watch to
 * the list it read and resets the adapter. mDirtyFlags is the state the change paths and the
 * binding pass share.
 */
package com.wellarix.lecai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellarix.lecai.BR;
import com.wellarix.lecai.R;
import com.wellarix.lecai.login.ChooseCompanyPop;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Shows the company list of the choose-company popup: the RecyclerView gets pop.itemBinding and
 * pop.observableItems, and follows changes to that list.
 */
public class PopChooseCompanyBindingImpl extends PopChooseCompanyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the RecyclerView (tag binding_1); tv_number is found by id
        // in slot 2, giving 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_number, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;

    /**
     * mapBindings walks the inflated root into a 3-slot array, placing views by their binding tags
     * and by the ids in sViewsWithIds. The private constructor then casts the slots it needs.
     */
    public PopChooseCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopChooseCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: pop.observableItems, watched in slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag was only used by mapBindings to find this view and is dropped once the
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so bit 2 replaces the all-ones start value and any
                // pending bits. It still passes the 0x7 test in executeBindings. In the
                // constructor, the first pass therefore runs with a null pop.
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
        if (BR.pop == variableId) {
            setPop((ChooseCompanyPop) variable);
        }
        else {
            // Returning false tells the caller this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPop(@Nullable ChooseCompanyPop Pop) {
        this.mPop = Pop;
        synchronized(this) {
            // Bit 1 marks pop as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pop);
        // Bits from several setPop calls made before the pass only OR together, so they are bound
        // in a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the list that executeBindings registered with
                // updateRegistration(0, ...).
                return onChangePopObservableItems((ObservableArrayList<ChooseCompanyPop.CompanyPopItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePopObservableItems(ObservableArrayList<ChooseCompanyPop.CompanyPopItem> PopObservableItems, int fieldId) {
        // Changes to the registered list arrive with field id 0. Any other id is ignored and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared together under the lock. A change during this pass
            // therefore sets fresh bits and leads to another pass, instead of being wiped.
            mDirtyFlags = 0;
        }
        ItemBinding<ChooseCompanyPop.CompanyPopItem> popItemBinding = null;
        ObservableArrayList<ChooseCompanyPop.CompanyPopItem> popObservableItems = null;
        // Reads the pop once, so the whole pass uses one pop even if setPop runs meanwhile.
        ChooseCompanyPop pop = mPop;

        // 0x7: the list, pop or full rebind.
        if ((dirtyFlags & 0x7L) != 0) {

                if (pop != null) {
                    // read pop.itemBinding
                    popItemBinding = pop.getItemBinding();
                    // read pop.observableItems
                    popObservableItems = pop.getObservableItems();
                }
                // Slot 0 tracks list changes. A null pop unregisters it, and the adapter gets a
                // null list and item binding.
                updateRegistration(0, popObservableItems);
        }
        // Worked example: after setPop alone the flags are 0x2, and 0x2 & 0x7 = 2, so the adapter
        // is reset with the new pop's binding and list.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, popItemBinding, popObservableItems, null, null, null, null);
        }
    }
    // bit 0: pop.observableItems, bit 1: pop, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
