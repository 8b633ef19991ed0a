/*
 * Locates the activity_version views once and gives them to ActivityVersionBinding. sViewsWithIds
 * numbers six view ids, and mapBindings fills a 7-slot array from the inflated tree, with the root
 * in slot 0. The private constructor casts each slot to its field's type, keeps the root and tags
 * it with this binding. Its dirty flag is the only later state: it is raised by invalidateAll and
 * cleared by executeBindings.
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
import com.ruffian.library.widget.RConstraintLayout;

/**
 * No variables: the binding only maps views; VersionActivity shows the version and the check's answer.
 */
public class ActivityVersionBindingImpl extends ActivityVersionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 must be unique and below the 7 given to mapBindings; a new view needs
        // another slot, a larger size and a cast below.
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.tv_version_name, 3);
        sViewsWithIds.put(R.id.rcl_version_update, 4);
        sViewsWithIds.put(R.id.iv_version_arr, 5);
        sViewsWithIds.put(R.id.tv_version_newest, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type. For example, bindings[4]
        // (R.id.rcl_version_update) becomes an RConstraintLayout and bindings[3]
        // (R.id.tv_version_name) a TextView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (RConstraintLayout) bindings[4]
                , (View) bindings[1]
                , (MdtToolBar) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                );
        // The cast requires the layout's root to be a ConstraintLayout or a subclass of it; any
        // other root throws ClassCastException here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
