/*
 * Builds the retrieve-password binding. mapBindings walks the inflated tree into an eight-slot
 * array, with the root at 0 and the seven ids of sViewsWithIds at 1 to 7, and the private
 * constructor casts each slot into the matching field of ActivityRetrievePwdBinding. One dirty
 * flag under the instance lock tracks a pending rebind: invalidateAll sets it and executeBindings
 * clears it.
 */
package com.garneno.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneno.jztbase.widget.navigationbar.MdtToolBar;
import com.garneno.login.R;

/**
 * No variables: the binding only maps views. The root is slot 0 and has no id.
 */
public class ActivityRetrievePwdBindingImpl extends ActivityRetrievePwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must agree with the indexes in the constructor's casts, or a field
        // receives the wrong view or a ClassCastException is thrown.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_img_verification_code, 3);
        sViewsWithIds.put(R.id.iv_img_verification_code, 4);
        sViewsWithIds.put(R.id.et_verification_code, 5);
        sViewsWithIds.put(R.id.tv_get_verification_code, 6);
        sViewsWithIds.put(R.id.tv_next, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityRetrievePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityRetrievePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's parameter order: etImgVerificationCode comes first
        // but reads slot 3, and etPhone reads slot 2.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (EditText) bindings[5]
                , (ImageView) bindings[4]
                , (MdtToolBar) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The layout tag is removed from the root once mapping is done.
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
            // True from construction until the first executeBindings, because invalidateAll in the
            // constructor sets the flag to 1.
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
        // No observable fields are tracked, so no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
