/*
 * Locates the activity_sign views once and hands them to ActivitySignBinding's fields.
 * sViewsWithIds numbers each view id, and mapBindings fills an 11-slot array from the inflated
 * tree, with slot 0 as the root. The private constructor casts those slots in the parent's
 * parameter order and then tags the root. From then on the only state is the dirty flag:
 * invalidateAll raises it and requests a rebind, and executeBindings lowers it.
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
 * No variables: the binding only maps views; SignActivity sets the texts, the stamp and the button mode.
 */
public class ActivitySignBindingImpl extends ActivitySignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 must be unique and below the size 11 given to mapBindings. A new view
        // needs its own slot, a larger size and a matching cast in the constructor.
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.tv_id_card, 5);
        sViewsWithIds.put(R.id.tv_cert_expire_label, 6);
        sViewsWithIds.put(R.id.tv_cert_expire, 7);
        sViewsWithIds.put(R.id.cl_sign_info, 8);
        sViewsWithIds.put(R.id.iv_sign, 9);
        sViewsWithIds.put(R.id.btn_operate, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivitySignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root in slot 0 plus the 10 ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivitySignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameters, not slot order. For example, btnOperate takes
        // bindings[10] (R.id.btn_operate) and clSignInfo takes bindings[8] (R.id.cl_sign_info).
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[8]
                , (ImageView) bindings[9]
                , (View) bindings[1]
                , (MdtToolBar) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The layout string in the root's tag is cleared after the mapper has matched it, and
        // setRootTag then records this binding against the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, after every field and tag is set, so the rebind it requests
        // sees a finished binding.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
