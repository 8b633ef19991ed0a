/*
 * Locates the activity_mine views once and hands them to the fields of ActivityMineBinding.
 * sViewsWithIds gives each view id a slot number, and mapBindings walks the inflated tree to fill
 * a 14-slot array, with slot 0 as the root. The private constructor casts those slots into the
 * parent's parameter order. After that the binding holds only its dirty flag: invalidateAll raises
 * it, and executeBindings lowers it.
 */
package com.garneno.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneno.jztbase.widget.navigationbar.MdtToolBar;
import com.garneno.mine.R;

/**
 * No variables: the binding only maps views; the texts are set by MineActivity.
 */
public class ActivityMineBindingImpl extends ActivityMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 13 and must stay unique and below the 14 passed to mapBindings.
        // Adding a view takes a new slot here, a larger size and a matching cast in the
        // constructor.
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.iv_person, 3);
        sViewsWithIds.put(R.id.tv_pharmacist_name, 4);
        sViewsWithIds.put(R.id.tv_institution_name, 5);
        sViewsWithIds.put(R.id.tv_sign, 6);
        sViewsWithIds.put(R.id.tv_face_collection, 7);
        sViewsWithIds.put(R.id.tv_agreement, 8);
        sViewsWithIds.put(R.id.tv_privacy_agreement, 9);
        sViewsWithIds.put(R.id.tv_contact_us, 10);
        sViewsWithIds.put(R.id.cl_version, 11);
        sViewsWithIds.put(R.id.tv_version, 12);
        sViewsWithIds.put(R.id.iv_logout, 13);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root in slot 0 plus the 13 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given to its id above. For example, bindings[11] is
        // R.id.cl_version for clVersion and bindings[13] is R.id.iv_logout for ivLogout.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[11]
                , (TextView) bindings[13]
                , (ImageView) bindings[3]
                , (View) bindings[1]
                , (MdtToolBar) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's plain tag held the layout string that the mapper matched; it is cleared once
        // used, and setRootTag records this binding against the root.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables or expressions, resetting the flag is all a rebind does, and views
        // written by other code are left as they are.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
