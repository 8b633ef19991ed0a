/*
 * Renders one prescription review row from a PrescriptionList. setViewModel or invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, reads
 * the item's fields once, and derives an audit-time color, the prescription icon and four
 * visibilities before writing every view in one batch. Bits 0x1 (new item) and 0x2 (full refresh)
 * gate the whole pass, while higher bits chosen during the pass decide whether the later
 * comparisons of applicationType with 2 and 3 run at all.
 */
package com.garneno.consultation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.consultation.BR;
import com.garneno.consultation.R;

public class ItemPrescriptionReviewBindingImpl extends ItemPrescriptionReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 15 hold views that have ids but no expressions; the bound views fill slots 0
        // to 11.
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.tv_audit_time_title, 13);
        sViewsWithIds.put(R.id.tv_pharmacy_name_title, 14);
        sViewsWithIds.put(R.id.tv_review, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPrescriptionReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 16 views, slots 0 to 15, which the private constructor casts and hands to the
        // base class in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemPrescriptionReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot mapBindings filled: for example slot 11 is groupBottom
        // and slot 9 is line2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags the bound views carried so that mapBindings could locate them;
        // setRootTag then links the root view to this binding.
        this.groupBottom.setTag(null);
        this.imageView.setTag(null);
        this.line2.setTag(null);
        this.llAuditTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuditTime.setTag(null);
        this.tvPharmacyName.setTag(null);
        this.tvPrescriptionId.setTag(null);
        this.tvPrescriptionType.setTag(null);
        this.tvRemark.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Runs a full first pass so a row that never receives an item still gets the null-item
        // values.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, which alone makes every block gated on 0x3 recompute and
     * rewrite its views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction, since mDirtyFlags begins with every bit set, and false only after a
     * pass clears them.
     */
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
     * Accepts only BR.viewModel; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garneno.dataservice.model.PrescriptionList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before setting bit 0x1, so the pass that follows reads the new value;
     * observers of the viewModel property hear of it before the views update.
     */
    @Override
    public void setViewModel(@Nullable com.garneno.dataservice.model.PrescriptionList ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so in-place changes to the item appear only after
     * setViewModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking and zeroing the flags under the lock means a setViewModel during a pass sets bits
     * again and schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.dataservice.model.PrescriptionList viewModel = mViewModel;
        java.lang.String viewModelStatusText = null;
        java.lang.Integer viewModelDeadlineNotice = null;
        java.lang.String viewModelPharmacyNameText = null;
        java.lang.String viewModelStartTimeText = null;
        java.lang.String viewModelDeadline = null;
        java.lang.String viewModelRemark = null;
        java.lang.Integer viewModelApplicationType = null;
        java.lang.String viewModelPrescriptionIdText = null;
        java.lang.String viewModelPrescriptionTypeText = null;
        int safeUnboxViewModelDeadlineNotice = 0;
        int safeUnboxViewModelApplicationType = 0;
        boolean isEmptyViewModelDeadline = false;
        boolean isEmptyViewModelRemark = false;
        boolean viewModelDeadlineNoticeInt1 = false;
        boolean viewModelApplicationTypeInt1 = false;
        boolean viewModelApplicationTypeInt2 = false;
        boolean viewModelApplicationTypeInt3 = false;
        boolean viewModelApplicationTypeInt1OrInt2 = false;
        boolean viewModelApplicationTypeInt1OrInt2OrInt3 = false;
        int llAuditTimeVisibility = 0;
        int line2Visibility = 0;
        int tvRemarkVisibility = 0;
        int groupBottomVisibility = 0;
        int tvAuditTimeTextColor = 0;
        android.graphics.drawable.Drawable imageViewDrawable = null;

        // With a null item every getter is skipped: the texts stay null and both Integers unbox to
        // 0, so llAuditTime and tvRemark are GONE, line2 is INVISIBLE, groupBottom is GONE, the
        // text color is text_item_primary and the paper icon is shown.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                    // read viewModel.deadlineNotice
                    viewModelDeadlineNotice = viewModel.getDeadlineNotice();
                    // read viewModel.pharmacyNameText
                    viewModelPharmacyNameText = viewModel.getPharmacyNameText();
                    // read viewModel.startTimeText
                    viewModelStartTimeText = viewModel.getStartTimeText();
                    // read viewModel.deadline
                    viewModelDeadline = viewModel.getDeadline();
                    // read viewModel.remark
                    viewModelRemark = viewModel.getRemark();
                    // read viewModel.applicationType
                    viewModelApplicationType = viewModel.getApplicationType();
                    // read viewModel.prescriptionIdText
                    viewModelPrescriptionIdText = viewModel.getPrescriptionIdText();
                    // read viewModel.prescriptionTypeText
                    viewModelPrescriptionTypeText = viewModel.getPrescriptionTypeText();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deadlineNotice)
                safeUnboxViewModelDeadlineNotice = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeadlineNotice);
                // read android.text.TextUtils.isEmpty(viewModel.deadline)
                isEmptyViewModelDeadline = android.text.TextUtils.isEmpty(viewModelDeadline);
                // read android.text.TextUtils.isEmpty(viewModel.remark)
                isEmptyViewModelRemark = android.text.TextUtils.isEmpty(viewModelRemark);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.applicationType)
                safeUnboxViewModelApplicationType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelApplicationType);
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmptyViewModelDeadline) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmptyViewModelRemark) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deadlineNotice) == 1
                viewModelDeadlineNoticeInt1 = (safeUnboxViewModelDeadlineNotice) == (1);
                // read android.text.TextUtils.isEmpty(viewModel.deadline)?View.GONE:View.VISIBLE
                llAuditTimeVisibility = ((isEmptyViewModelDeadline) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read android.text.TextUtils.isEmpty(viewModel.remark)?View.INVISIBLE:View.VISIBLE
                line2Visibility = ((isEmptyViewModelRemark) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read android.text.TextUtils.isEmpty(viewModel.remark)?View.GONE:View.VISIBLE
                tvRemarkVisibility = ((isEmptyViewModelRemark) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.applicationType) == 1
                viewModelApplicationTypeInt1 = (safeUnboxViewModelApplicationType) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDeadlineNoticeInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // A type other than 1 sets 0x10, the bit that enables the comparison with 2; type 1
            // skips it because the OR below is then already true.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelApplicationTypeInt1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deadlineNotice) == 1?R.color.text_item_important:R.color.text_item_primary
                tvAuditTimeTextColor = getColorFromResource(this.tvAuditTime, (viewModelDeadlineNoticeInt1) ? (R.color.text_item_important) : (R.color.text_item_primary));
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(),androidx.databinding.ViewDataBinding.safeUnbox(viewModel.applicationType) == 1 ? R.drawable.ic_e_prescription : R.drawable.ic_paper_prescription)
                imageViewDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), (viewModelApplicationTypeInt1) ? (R.drawable.ic_e_prescription) : (R.drawable.ic_paper_prescription));
        }

        // Without 0x10 this stays false, which is harmless because the OR that follows only reads
        // it when type 1 did not match.
        if((dirtyFlags & 0x10L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.applicationType) == 2
                viewModelApplicationTypeInt2 = (safeUnboxViewModelApplicationType) == (2);
        }
        // Sets 0x400 only when neither 1 nor 2 matched, and that bit gates the comparison with 3.
        if((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.applicationType) == 1 ? true : androidx.databinding.ViewDataBinding.safeUnbox(viewModel.applicationType) == 2
                viewModelApplicationTypeInt1OrInt2 = ((viewModelApplicationTypeInt1) ? (true) : (viewModelApplicationTypeInt2));
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelApplicationTypeInt1OrInt2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Example: applicationType 3 gives Int1 false, so 0x10 is set and Int2 is false; the OR is
        // false, so 0x400 is set and Int3 becomes true.
        if((dirtyFlags & 0x400L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.applicationType) == 3
                viewModelApplicationTypeInt3 = (safeUnboxViewModelApplicationType) == (3);
        }
        if((dirtyFlags & 0x3L) != 0) {

                // the bottom group is shown only for application types 1, 2 and 3
                viewModelApplicationTypeInt1OrInt2OrInt3 = ((viewModelApplicationTypeInt1OrInt2) ? (true) : (viewModelApplicationTypeInt3));
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelApplicationTypeInt1OrInt2OrInt3) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // For 0, 4 or a null type every comparison is false, so groupBottomVisibility
                // becomes GONE.
                groupBottomVisibility = ((viewModelApplicationTypeInt1OrInt2OrInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if((dirtyFlags & 0x3L) != 0) {

            this.groupBottom.setVisibility(groupBottomVisibility);
            // The icon is ic_e_prescription for applicationType 1 and ic_paper_prescription for
            // any other value, loaded from imageView's context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, imageViewDrawable);
            // An empty remark makes line2 INVISIBLE, so it keeps its space, while tvRemark below
            // is set GONE and collapses.
            this.line2.setVisibility(line2Visibility);
            this.llAuditTime.setVisibility(llAuditTimeVisibility);
            // tvAuditTime displays the deadline string, and llAuditTime is GONE when that string
            // is null or empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuditTime, viewModelDeadline);
            // The color was resolved from tvAuditTime's context: deadlineNotice 1 gives
            // text_item_important, and any other value, including null, gives text_item_primary.
            this.tvAuditTime.setTextColor(tvAuditTimeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPharmacyName, viewModelPharmacyNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrescriptionId, viewModelPrescriptionIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrescriptionType, viewModelPrescriptionTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, viewModelRemark);
            this.tvRemark.setVisibility(tvRemarkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, viewModelStartTimeText);
            // tvStatus and tvStartTime show statusText and startTimeText; both receive null when
            // no item is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStatusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
