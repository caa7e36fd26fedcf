/*
 * Renders a CompanyPopItem into a company row. The row container is marked selected and the image
 * is shown when the item's def flag is true, a click on the container runs the item's clickRoot
 * command, and the text view shows the company name from item.data. There are no observable
 * fields, so only setItem or invalidateAll mark the row dirty and schedule executeBindings. That
 * pass reads the item once and writes all four bindings together.
 */
package com.wellarix.lecai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.wellarix.lecai.BR;
import com.wellarix.lecai.base.BaseBindingAdapter;
import com.wellarix.lecai.data.CompanyData;
import com.wellarix.lecai.login.ChooseCompanyPop;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemChooseCompanyBindingImpl extends ItemChooseCompanyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id entry; all three views are found by their binding tags and stored in
        // slots 0 to 2.
        sViewsWithIds = null;
    }
    @NonNull
    private final ShapeLinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    public ItemChooseCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChooseCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing inside the item is observed, so changes to an item only
        // show after setItem is called again.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ShapeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone requests a full pass, while bit 0 is set by setItem for a new item.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ChooseCompanyPop.CompanyPopItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ChooseCompanyPop.CompanyPopItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 marks a new item; notifyPropertyChanged informs observers of the item
            // property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String itemDataCompanyName = null;
        // These defaults apply when item or item.data is null: no name, not selected and no click
        // command.
        boolean itemDef = false;
        BindingCommand<Object> itemClickRoot = null;
        CompanyData itemData = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseCompanyPop.CompanyPopItem item = mItem;

        // Both bits lead to the same reads, so a new item and a full rebind each refresh every
        // view.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                    // read item.def
                    itemDef = item.getDef();
                    // read item.clickRoot
                    itemClickRoot = item.getClickRoot();
                }

                // item.data may be null even when item is set; the name then stays null and the
                // text view is cleared.
                if (itemData != null) {
                    // read item.data.companyName
                    itemDataCompanyName = itemData.getCompanyName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One def value drives both the container's selected state and the visibility of
            // mboundView2. Example: def true selects the row and shows the image, and def false
            // clears both.
            BaseBindingAdapter.isSelect(this.mboundView0, itemDef);
            // itemClickRoot is null when item is null, and it is passed on unchanged.
            ViewAdapter.onClickCommand(this.mboundView0, itemClickRoot, false);
            TextViewBindingAdapter.setText(this.mboundView1, itemDataCompanyName);
            ViewAdapter.isVisible(this.mboundView2, itemDef);
        }
    }
    // bit 0: item, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
