/*
 * Builds the activity_ca_sign binding: the static table gives each view id a slot, mapBindings
 * fills a slot array from the root, and the private constructor hands those slots to the
 * superclass's view fields. mDirtyFlags is guarded by this. It starts dirty, invalidateAll sets it
 * to 1, and executeBindings clears it; executeBindings has no expressions to evaluate.
 */
package com.garneno.consultation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.garneno.consultation.R;
import com.garneno.jztbase.widget.navigationbar.MdtToolBar;

/**
 * No variables: the binding only maps the views of activity_ca_sign (the auto-sign switch, the
 * two tabs and their pager).
 */
public class ActivityCaSignBindingImpl extends ActivityCaSignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // The values are slots in the bindings array. Slot 0 is the root, so the ids take slots 1
        // to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.clAutoSignService, 3);
        sViewsWithIds.put(R.id.tvAutoSignService, 4);
        sViewsWithIds.put(R.id.switchAutoSignService, 5);
        sViewsWithIds.put(R.id.tvAutoSignDay, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityCaSignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus eight ids, with 8 as the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCaSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields. The views follow the superclass's parameter
        // order, not slot order; for example, bindings[5], the switch, is passed third.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (View) bindings[1]
                , (SwitchMaterial) bindings[5]
                , (TabLayout) bindings[7]
                , (MdtToolBar) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (ViewPager2) bindings[8]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
