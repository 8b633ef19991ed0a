/*
 * Builds the login binding by walking the inflated view tree once, collecting the root and nine
 * views with ids into an array, and handing them to the typed fields of ActivityLoginBinding.
 * Rebind state is a single dirty flag guarded by the instance lock: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it and does nothing else.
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

import com.garneno.login.R;

/**
 * No variables: the binding only maps views. The root (id content) is slot 0, so its id is not in
 * sViewsWithIds.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings builds. The constructor's casts
        // must use the same slots; for example, R.id.et_pwd at slot 4 becomes etPwd.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.et_account, 2);
        sViewsWithIds.put(R.id.iv_account_clear, 3);
        sViewsWithIds.put(R.id.et_pwd, 4);
        sViewsWithIds.put(R.id.iv_pwd_clear, 5);
        sViewsWithIds.put(R.id.iv_pwd_visibility, 6);
        sViewsWithIds.put(R.id.iv_login, 7);
        sViewsWithIds.put(R.id.tv_forgot_pwd, 8);
        sViewsWithIds.put(R.id.tv_contact_us, 9);
    }

    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (EditText) bindings[2]
                , (EditText) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[7]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                );
        // The layout tag has done its job in the mapper and in mapBindings, so it is removed from
        // the root.
        this.content.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this instance.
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
        // There are no variables, so every id is accepted and ignored.
        return true;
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
