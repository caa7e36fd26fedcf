/*
 * Puts the activity_pri_web layout into a binding that has no variables and no binding
 * expressions. The constructor locates the root ConstraintLayout and three views with ids through
 * mapBindings and passes the three views to the parent. It then marks the binding dirty with
 * invalidateAll. A later executeBindings has nothing to write and only clears the flag.
 */
package com.wellarix.lecai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wellarix.lecai.R;

public class ActivityPriWebBindingImpl extends ActivityPriWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        // The three ids fill slots 1 to 3, and the root fills slot 0, giving the 4 slots requested
        // from mapBindings.
        sViewsWithIds.put(R.id.ll_root, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityPriWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPriWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent parameters are ordered clTitle, llRoot, tvTitle, so the slots are read out of
        // order as 1, 3, 2.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Per the flag mapping below, bit 0 is the single flag, and it stands for a full
                // refresh.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Nothing is stored, and the method reports true for every id.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout reads no variables, so a rebind only resets the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Initialized to all ones, then overwritten with 0x1 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
