/*
 * Concrete binding for activity_audit_records that locates each identified view once, at
 * construction, and exposes it through the base class fields. A static table gives each view id a
 * slot in the array that mapBindings fills, and the private constructor casts those slots into the
 * base constructor. The layout binds no variables or observables, so a rebind only clears
 * mDirtyFlags. invalidateAll sets that field and executeBindings resets it, both under the
 * instance lock.
 */
package com.garneno.consultation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garneno.consultation.R;
import com.garneno.jztbase.widget.edittext.CustomEditText;
import com.garneno.jztbase.widget.navigationbar.MdtToolBar;
import com.ruffian.library.widget.RTextView;

public class ActivityAuditRecordsBindingImpl extends ActivityAuditRecordsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slots run from 1 to 11 because mapBindings keeps slot 0 for the root view. That is why
        // the constructor asks it for 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.clDateBar, 3);
        sViewsWithIds.put(R.id.tvStartDate, 4);
        sViewsWithIds.put(R.id.tvDateMid, 5);
        sViewsWithIds.put(R.id.tvEndDate, 6);
        sViewsWithIds.put(R.id.clSearchBar, 7);
        sViewsWithIds.put(R.id.ivSearch, 8);
        sViewsWithIds.put(R.id.etKeyword, 9);
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
    }

    /**
     * Starts at -1 so the binding reports pending work even before invalidateAll first runs. Any
     * nonzero value means a rebind is due.
     */
    private long mDirtyFlags = -1L;

    public ActivityAuditRecordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 means 11 table entries plus the root at slot 0. The array must hold every slot index
        // the table uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the slot its id received in the table. For example, slot 3 holds
     * R.id.clDateBar and is passed first as clDateBar, and slot 9 must really be a CustomEditText.
     * A wrong index or type fails with ClassCastException when the binding is built.
     */
    private ActivityAuditRecordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[7]
                , (CustomEditText) bindings[9]
                , (ImageView) bindings[8]
                , (View) bindings[1]
                , (TabLayout) bindings[10]
                , (MdtToolBar) bindings[2]
                , (TextView) bindings[5]
                , (RTextView) bindings[6]
                , (RTextView) bindings[4]
                , (ViewPager2) bindings[11]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag now that mapping has read it. setRootTag then tags root
        // with this binding so the binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so a rebind running on the
        // UI thread sees a consistent flag value.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so nothing is stored whatever variableId is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
