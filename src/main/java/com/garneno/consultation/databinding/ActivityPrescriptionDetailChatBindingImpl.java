/*
 * Holds the chat-screen binding: slots come from the id table, mapBindings fills an 8-slot array
 * from the root, and the constructor passes slots 1 to 7 to the superclass in the superclass's
 * parameter order. A pending rebind is tracked in mDirtyFlags under the instance lock.
 * invalidateAll sets the flags and asks for a rebind, executeBindings clears them, and
 * hasPendingBindings reports them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.consultation.R;
import com.garneno.jztbase.widget.navigationbar.MdtToolBar;

/**
 * No variables: the binding only maps the views of activity_prescription_detail_chat.
 */
public class ActivityPrescriptionDetailChatBindingImpl extends ActivityPrescriptionDetailChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // The ids map to slots 1 through 7; slot 0 is reserved for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.cl_chat_title, 3);
        sViewsWithIds.put(R.id.v_chat_title, 4);
        sViewsWithIds.put(R.id.v_chat_time, 5);
        sViewsWithIds.put(R.id.v_chat_empty, 6);
        sViewsWithIds.put(R.id.v_chat_list, 7);
    }

    private long mDirtyFlags = -1L;

    public ActivityPrescriptionDetailChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPrescriptionDetailChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, so slot 6 (v_chat_empty) comes before slot 7
        // (v_chat_list), and slots 5 and 4 come last.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (View) bindings[1]
                , (MdtToolBar) bindings[2]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after every field is assigned, so the first rebind sees a complete binding.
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
        // Returns true from construction until executeBindings runs, because the flags start at -1
        // and invalidateAll leaves them at 1.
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
        // No observable objects are registered, so no change callback can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
