/*
 * Concrete binding for activity_h5. Its constructor lets mapBindings walk the view tree once and
 * fill a four-slot array: slot 0 is the root ConstraintLayout and slots 1 to 3 are the views
 * listed in sViewsWithIds. Those slots are then handed to the base-class fields. With no
 * variables, the dirty flag is the only state: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it, each under the instance lock.
 */
package com.garneno.dataserviece.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneno.dataserviece.R;
import com.garneno.jztbase.widget.navigationbar.MdtToolBar;

/**
 * No variables: the binding only maps views. The web fragment goes into the container by its id.
 */
public class ActivityH5BindingImpl extends ActivityH5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The values are slot numbers in the bindings array. They start at 1 because slot 0 is the
        // root, and the 4 passed to mapBindings is one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The value -1 sets every bit, so the binding counts as pending from the moment it is
     * constructed.
     */
    private long mDirtyFlags = -1L;

    public ActivityH5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityH5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow sViewsWithIds: container is slot 3, statusBar is slot 1 and
        // toolBar is slot 2.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (View) bindings[1]
                , (MdtToolBar) bindings[2]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so it can be found from that view
        // later.
        setRootTag(root);
        // requestRebind schedules executeBindings, which clears the flag set here.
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
        // There are no observable fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to write to the views, so clearing the flag is all a rebind
            // does.
            mDirtyFlags = 0;
        }
    }
}
