/*
 * Renders a tenant row from a TenantItemViewModel. It shows the short company name and two option
 * blocks, whose visibility depends on whether item.data's belongtoTenantIdList contains "2" or
 * "3". Each option has a selected state and a check image driven by the observable obCurrent,
 * where 0 selects the first block and 1 the second. Clicks on the two blocks go through
 * OnClickListener instances back into _internalCallbackOnClick, which runs the item's clickSelect
 * command with 0 or 1. A new item or a full rebind reads the data fields again, while a change of
 * obCurrent alone only refreshes the selection views.
 */
package com.wellarix.lecai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.wellarix.lecai.BR;
import com.wellarix.lecai.base.BaseBindingAdapter;
import com.wellarix.lecai.data.TenantData;
import com.wellarix.lecai.generated.callback.OnClickListener;
import com.wellarix.lecai.main.TenantItemViewModel;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemMainTenantBindingImpl extends ItemMainTenantBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No ids are listed, so all six views are found by their binding tags and stored in slots
        // 0 to 5.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ShapeLinearLayout mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ShapeLinearLayout mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ItemMainTenantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMainTenantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, holds item.obCurrent so that its changes reach
        // onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ShapeLinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ShapeLinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Both listeners report to this binding's _internalCallbackOnClick with source ids 1 and
        // 2; they are only attached to views during a full rebind pass.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is a full rebind, and it is the only state that also attaches the
                // click listeners.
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
        if (BR.item == variableId) {
            setItem((TenantItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TenantItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // A new item sets bit 1, which refreshes both the data views and the selection views.
            // The click listeners are left alone because they read mItem when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemObCurrent((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemObCurrent(ObservableField<Integer> ItemObCurrent, int fieldId) {
        // fieldId 0 reports that obCurrent was set. Only bit 0 is added, so the next pass skips
        // the item.data reads guarded by 0x6.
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
        String itemDataCompanyShortName = null;
        ObservableField<Integer> itemObCurrent = null;
        boolean dataBelongtoTenantIdListBelongTo2boolean = false;
        boolean itemObCurrentIntegerIntegerZero = false;
        TenantData itemData = null;
        boolean JavaLangObjectNull = false;
        List<String> dataBelongtoTenantIdList = null;
        boolean dataBelongtoTenantIdListBelongTo3boolean = false;
        Integer itemObCurrentGet = null;
        boolean itemObCurrentIntegerIntegerOne = false;
        int itemObCurrentGetUnboxed = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TenantItemViewModel item = mItem;
        // Mask 0x6 covers a new item or a full rebind; a pass caused only by obCurrent (0x1) does
        // not read item.data.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                }
            // When item or item.data is null, the name stays null and both option blocks are
            // hidden, because both contains flags stay false.
            JavaLangObjectNull = (itemData) != (null);
            if (JavaLangObjectNull) {

                    // read item.data.companyShortName
                    itemDataCompanyShortName = itemData.getCompanyShortName();
                    // read item.data.belongtoTenantIdList
                    dataBelongtoTenantIdList = itemData.getBelongtoTenantIdList();

                // A null list hides both blocks as well. Example: a list holding only "3" hides
                // mboundView2 and shows mboundView4.
                if (dataBelongtoTenantIdList != null) {
                    // read item.data.belongtoTenantIdList.contains("2")
                    dataBelongtoTenantIdListBelongTo2boolean = dataBelongtoTenantIdList.contains("2");
                    // read item.data.belongtoTenantIdList.contains("3")
                    dataBelongtoTenantIdListBelongTo3boolean = dataBelongtoTenantIdList.contains("3");
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.obCurrent
                    itemObCurrent = item.getObCurrent();
                }
                // Registering in slot 0 removes the listener from any earlier obCurrent, even when
                // the new one is null, so only the current item's field is watched.
                updateRegistration(0, itemObCurrent);

                if (itemObCurrent != null) {
                    // read item.obCurrent.get()
                    itemObCurrentGet = itemObCurrent.get();
                }

                // a null value unboxes to 0, selecting the first entry
                itemObCurrentGetUnboxed = ViewDataBinding.safeUnbox(itemObCurrentGet);
                // Example: obCurrent 1 makes the zero flag false and the one flag true; any value
                // other than 0 or 1 leaves both blocks unselected.
                itemObCurrentIntegerIntegerZero = ((itemObCurrentGetUnboxed) == (0));
                itemObCurrentIntegerIntegerOne = ((itemObCurrentGetUnboxed) == (1));
        }
        // These writes use values computed only under 0x6, so they must keep the same mask.
        // Otherwise a pass caused only by obCurrent would write the null and false defaults,
        // clearing the name and hiding the blocks.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemDataCompanyShortName);
            ViewAdapter.isVisible(this.mboundView2, dataBelongtoTenantIdListBelongTo2boolean);
            ViewAdapter.isVisible(this.mboundView4, dataBelongtoTenantIdListBelongTo3boolean);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Each option's selected state and its check image share one flag, so a selected block
            // always shows its image.
            BaseBindingAdapter.isSelect(this.mboundView2, itemObCurrentIntegerIntegerZero);
            ViewAdapter.isVisible(this.mboundView3, itemObCurrentIntegerIntegerZero);
            BaseBindingAdapter.isSelect(this.mboundView4, itemObCurrentIntegerIntegerOne);
            ViewAdapter.isVisible(this.mboundView5, itemObCurrentIntegerIntegerOne);
        }
        // The listeners are set only on a full rebind and stay attached when the item changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                TenantItemViewModel item = mItem;
                boolean itemJavaLangObjectNull = false;

                // Nothing happens when the item or its clickSelect command is null.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    BindingCommand<Integer> clickSelect = item.getClickSelect();
                    if (clickSelect != null) {
                        // Source 1 belongs to mboundView2, the first block, so it passes index 0,
                        // the same value of obCurrent that marks that block selected.
                        clickSelect.execute(0);
                    }
                }
                break;
            }
            case 2: {
                boolean itemJavaLangObjectNull = false;
                TenantItemViewModel item = mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    BindingCommand<Integer> clickSelect = item.getClickSelect();
                    if (clickSelect != null) {
                        // Source 2 belongs to mboundView4 and passes 1, matching the obCurrent
                        // value that selects that block.
                        clickSelect.execute(1);
                    }
                }
                break;
            }
        }
    }
    // bit 0: item.obCurrent, bit 1: item, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
