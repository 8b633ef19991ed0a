/*
 * Concrete binding for activity_pharmacists_main that finds every identified view once, at
 * construction, and hands it to the base class. A static table gives each of the forty-one view
 * ids a slot from 1 to 41. mapBindings fills a 42-slot array with the root at slot 0, and the
 * private constructor casts the slots into the base constructor's alphabetical parameter order.
 * The layout has no variables or observed fields, so a rebind only clears mDirtyFlags.
 * invalidateAll sets it, executeBindings resets it and hasPendingBindings reads it, all under the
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneno.consultation.R;
import com.garneno.jztbase.widget.slidetoggle.JztSeekBar;
import com.garneno.jztbase.widget.slidetoggle.VDHLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RView;

public class ActivityPharmacistsMainBindingImpl extends ActivityPharmacistsMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Each id gets the slot given in its put call, counting up from 1 because mapBindings
        // keeps slot 0 for the root. A new id needs its own slot, and the 42 passed to mapBindings
        // has to cover it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.iv_person, 2);
        sViewsWithIds.put(R.id.tv_setting, 3);
        sViewsWithIds.put(R.id.tv_pharmacist_name, 4);
        sViewsWithIds.put(R.id.tv_institution_name, 5);
        sViewsWithIds.put(R.id.nsv, 6);
        sViewsWithIds.put(R.id.cl_prescription, 7);
        sViewsWithIds.put(R.id.tv_electronic_prescription, 8);
        sViewsWithIds.put(R.id.tv_electronic_today_qualified, 9);
        sViewsWithIds.put(R.id.tv_electronic_today_qualified_num, 10);
        sViewsWithIds.put(R.id.electronic_today_qualified_divider, 11);
        sViewsWithIds.put(R.id.tv_electronic_today_unqualified, 12);
        sViewsWithIds.put(R.id.tv_electronic_today_unqualified_num, 13);
        sViewsWithIds.put(R.id.tv_paper_prescription, 14);
        sViewsWithIds.put(R.id.tv_paper_today_qualified, 15);
        sViewsWithIds.put(R.id.tv_paper_today_qualified_num, 16);
        sViewsWithIds.put(R.id.paper_today_qualified_divider, 17);
        sViewsWithIds.put(R.id.tv_paper_today_unqualified, 18);
        sViewsWithIds.put(R.id.tv_paper_today_unqualified_num, 19);
        sViewsWithIds.put(R.id.cl_prescription_audit, 20);
        sViewsWithIds.put(R.id.tv_audit, 21);
        sViewsWithIds.put(R.id.tv_audit_num, 22);
        sViewsWithIds.put(R.id.cl_prescription_record, 23);
        sViewsWithIds.put(R.id.tv_record, 24);
        sViewsWithIds.put(R.id.tv_check_record, 25);
        sViewsWithIds.put(R.id.cl_ca_sign, 26);
        sViewsWithIds.put(R.id.tv_ca_sign, 27);
        sViewsWithIds.put(R.id.tv_ca_sign_num, 28);
        sViewsWithIds.put(R.id.tv_copyright, 29);
        sViewsWithIds.put(R.id.cl_register_status, 30);
        sViewsWithIds.put(R.id.tv_register_status, 31);
        sViewsWithIds.put(R.id.resister_divider, 32);
        sViewsWithIds.put(R.id.cl_bottom, 33);
        sViewsWithIds.put(R.id.iv_start, 34);
        sViewsWithIds.put(R.id.iv_slide_right, 35);
        sViewsWithIds.put(R.id.tv_slide_right, 36);
        sViewsWithIds.put(R.id.seek_bar, 37);
        sViewsWithIds.put(R.id.iv_slide_left, 38);
        sViewsWithIds.put(R.id.tv_slide_left, 39);
        sViewsWithIds.put(R.id.drag, 40);
        sViewsWithIds.put(R.id.iv_drag, 41);
    }

    /**
     * Starts at -1 so the binding reports pending work before invalidateAll has run. Any nonzero
     * value means a rebind is due.
     */
    private long mDirtyFlags = -1L;

    public ActivityPharmacistsMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 means 41 table entries plus the root at slot 0. The array must have room for the
        // highest slot in the table, which is 41 for R.id.iv_drag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private ActivityPharmacistsMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot its id got in the table. For example, bindings[33]
        // is R.id.cl_bottom and becomes clBottom, while bindings[7] is R.id.cl_prescription and
        // must be an RConstraintLayout. A wrong index or type fails with ClassCastException when
        // the binding is built.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[33]
                , (ConstraintLayout) bindings[26]
                , (RConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[30]
                , (VDHLayout) bindings[40]
                , (View) bindings[11]
                , (ImageView) bindings[41]
                , (ImageView) bindings[2]
                , (ImageView) bindings[38]
                , (ImageView) bindings[35]
                , (RView) bindings[34]
                , (NestedScrollView) bindings[6]
                , (View) bindings[17]
                , (View) bindings[32]
                , (JztSeekBar) bindings[37]
                , (View) bindings[1]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[25]
                , (TextView) bindings[29]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[4]
                , (TextView) bindings[24]
                , (TextView) bindings[31]
                , (TextView) bindings[3]
                , (TextView) bindings[39]
                , (TextView) bindings[36]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag once mapping has read it. setRootTag then tags root with
        // this binding so the binding can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with hasPendingBindings and executeBindings, so the flag is never read
        // half-updated during a rebind.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, and again after each
        // invalidateAll until the next rebind runs.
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
        // With zero local fields passed to the base constructor, no observable is registered here,
        // so there is no field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind: there are no binding expressions to evaluate,
        // only pending state to reset.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
