/*
 * Implements the prescription review binding: it locates the layout's views once, then keeps the
 * one bound TextView in step with the prescription's totalText. A 64-bit dirty-flag word records
 * what changed, with bit 0x1 for the view model, 0x2 for the prescription and 0x4 for a full
 * invalidation. Setters and invalidateAll set bits and request a rebind, and executeBindings later
 * consumes the bits and writes to the view. The view model is stored, but no expression here reads
 * it.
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

import com.garneno.consultation.BR;
import com.garneno.consultation.R;

public class ActivityPrescriptionReviewBindingImpl extends ActivityPrescriptionReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view ID to its slot in the array that mapBindings fills, so R.id.list lands at slot 7
     * and the constructor casts bindings[7] to the RecyclerView; slots 0 and 1 are absent because
     * the root and the bound TextView are found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ll_top_hint, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.tv_sort, 8);
        sViewsWithIds.put(R.id.cl_bottom, 9);
        sViewsWithIds.put(R.id.iv_start, 10);
        sViewsWithIds.put(R.id.iv_slide_right, 11);
        sViewsWithIds.put(R.id.tv_slide_right, 12);
        sViewsWithIds.put(R.id.seek_bar, 13);
        sViewsWithIds.put(R.id.iv_slide_left, 14);
        sViewsWithIds.put(R.id.tv_slide_left, 15);
        sViewsWithIds.put(R.id.drag, 16);
        sViewsWithIds.put(R.id.iv_drag, 17);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActivityPrescriptionReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots cover indexes 0 through 17, the highest being iv_drag at 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must follow the order of the superclass constructor parameters; swapping two
     * entries would put a view in the wrong field or throw ClassCastException.
     */
    private ActivityPrescriptionReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.garneno.jztbase.widget.slidetoggle.VDHLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (com.ruffian.library.widget.RView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.garneno.jztbase.widget.slidetoggle.JztSeekBar) bindings[13]
            , (android.widget.Space) bindings[5]
            , (android.view.View) bindings[2]
            , (com.garneno.jztbase.widget.navigationbar.MdtToolBar) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same is done for the
        // TextView below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 so the first executeBindings pass writes the text even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, replacing any pending bits with the single invalidation bit,
        // which the 0x6 mask in executeBindings still accepts.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR identifier and returns false for any other ID, telling the caller this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garneno.consultation.prescription.PrescriptionReviewViewModel) variable);
        }
        else if (BR.prescription == variableId) {
            setPrescription((com.garneno.dataservice.model.Prescription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garneno.consultation.prescription.PrescriptionReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setPrescription(@Nullable com.garneno.dataservice.model.Prescription Prescription) {
        this.mPrescription = Prescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.prescription);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String prescriptionTotalText = null;
        com.garneno.dataservice.model.Prescription prescription = mPrescription;

        // Mask 0x6 is the prescription bit plus the invalidation bit. After setPrescription the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so the text is recomputed; the view model bit alone
        // would give 0x1 & 0x6 = 0 and skip it.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null prescription leaves prescriptionTotalText null, and that null is still
                // written to the TextView below.
                if (prescription != null) {
                    // read prescription.totalText
                    prescriptionTotalText = prescription.getTotalText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, prescriptionTotalText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): prescription
        flag 2 (0x4L): null
    flag mapping end*/
}
