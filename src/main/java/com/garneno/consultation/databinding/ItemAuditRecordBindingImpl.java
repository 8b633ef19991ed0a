/*
 * Fills an audit record row from a PrescriptionList: texts for ID, times, pharmacy, type, state
 * and reason, plus a prescription-type drawable, a state color and the reason's visibility. The
 * constructor locates twelve views once and clears their tags, then invalidateAll schedules the
 * first pass. Dirty bit 0x1 marks new data and 0x2 a full invalidation; setData and invalidateAll
 * set a bit and request a rebind. executeBindings then consumes the bits, reads every getter on
 * the data in one step and writes all views together. Changes made inside a PrescriptionList after
 * setData are not observed.
 */
package com.garneno.consultation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneno.consultation.BR;
import com.garneno.consultation.R;

public class ItemAuditRecordBindingImpl extends ItemAuditRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only three views are located by ID, at slots 9 to 11; the root and the eight views with
     * bound values occupy slots 0 to 8 and are found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.tv_pharmacy_name_title, 10);
        sViewsWithIds.put(R.id.tv_view, 11);
    }
    /**
     * Root ConstraintLayout from slot 0; its tag is cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public ItemAuditRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots span indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slots follow no field order: line1 comes from slot 9, line2 from 7, tvPrescriptionId from 1
     * and tvView from 11, so any reordering here must keep each index with its cast.
     */
    private ItemAuditRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[11]
            );
        // Tags are cleared on the root and the eight views that receive bound values; line1,
        // tvPharmacyNameTitle and tvView carry IDs and are left alone.
        this.line2.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvPharmacyName.setTag(null);
        this.tvPrescriptionId.setTag(null);
        this.tvPrescriptionState.setTag(null);
        this.tvPrescriptionType.setTag(null);
        this.tvReason.setTag(null);
        this.tvStartTime.setTag(null);
        setRootTag(root);
        // Queues the first pass so the row is filled, with empty values if no data has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with bit 0x2, which the 0x3 mask in executeBindings accepts.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is handled; any other ID returns false.
        if (BR.data == variableId) {
            setData((com.garneno.dataservice.model.PrescriptionList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.dataservice.model.PrescriptionList Data) {
        // Stores the row data, sets bit 0x1, notifies BR.data listeners and schedules a rebind, so
        // the views change on the next executeBindings pass.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never marks
        // anything dirty; calling setData again, even with the same object, is what refreshes a
        // row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; bits set by a concurrent setData carry over to the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.dataservice.model.PrescriptionList data = mData;
        java.lang.String dataAuditTimeText = null;
        java.lang.String dataStartTimeText = null;
        java.lang.Integer dataApplicationType = null;
        java.lang.String dataPrescriptionId = null;
        int dataApplicationTypeGetValue = 0;
        boolean textUtilsIsEmptyDataReason = false;
        int dataReasonVisibility = 0;
        android.graphics.drawable.Drawable prescriptionTypeDrawable = null;
        int dataArchivingStatusGetValue = 0;
        boolean dataArchivingStatusInt1 = false;
        java.lang.String dataReason = null;
        java.lang.Integer dataArchivingStatus = null;
        int auditStateColor = 0;
        java.lang.String dataAuditStateText = null;
        boolean dataApplicationTypeInt1 = false;
        java.lang.String dataPharmacyNameText = null;
        java.lang.String dataPrescriptionTypeText = null;

        // Mask 0x3 covers the data bit and the invalidation bit, so either one recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every string stays null and both Integers stay null; safeUnbox
                // then turns those nulls into 0.
                if (data != null) {
                    // read data.auditTimeText
                    dataAuditTimeText = data.getAuditTimeText();
                    // read data.startTimeText
                    dataStartTimeText = data.getStartTimeText();
                    // read data.applicationType
                    dataApplicationType = data.getApplicationType();
                    // read data.prescriptionId
                    dataPrescriptionId = data.getPrescriptionId();
                    // read data.reason
                    dataReason = data.getReason();
                    // read data.archivingStatus
                    dataArchivingStatus = data.getArchivingStatus();
                    // read data.auditStateText
                    dataAuditStateText = data.getAuditStateText();
                    // read data.pharmacyNameText
                    dataPharmacyNameText = data.getPharmacyNameText();
                    // read data.prescriptionTypeText
                    dataPrescriptionTypeText = data.getPrescriptionTypeText();
                }


                // read safeUnbox(data.applicationType)
                dataApplicationTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataApplicationType);
                // read TextUtils.isEmpty(data.reason)
                textUtilsIsEmptyDataReason = android.text.TextUtils.isEmpty(dataReason);
                // read safeUnbox(data.archivingStatus)
                dataArchivingStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataArchivingStatus);
            // Bits 0x4 through 0x80 record which side of each condition was taken; they live only
            // in the local copy and do not change which views are written, since the write step
            // tests only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                // TextUtils.isEmpty is true for null and for an empty string, so either case hides
                // the reason.
                if(textUtilsIsEmptyDataReason) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read safeUnbox(data.applicationType) == (1)
                dataApplicationTypeInt1 = (dataApplicationTypeGetValue) == (1);
                // read TextUtils.isEmpty(data.reason) ? View.GONE : View.VISIBLE
                dataReasonVisibility = ((textUtilsIsEmptyDataReason) ? (View.GONE) : (View.VISIBLE));
                // read safeUnbox(data.archivingStatus) == (1)
                dataArchivingStatusInt1 = (dataArchivingStatusGetValue) == (1);
            // An applicationType equal to 1 selects ic_e_prescription; any other value, including
            // null unboxed to 0, selects ic_paper_prescription.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataApplicationTypeInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // An archivingStatus equal to 1 selects color_audit_state_1; null (unboxed to 0), 0, 2
            // or any other value selects color_audit_state_2.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataArchivingStatusInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read AppCompatResources.getDrawable(tvPrescriptionId.getContext(), data.applicationType == 1 ? @drawable/ic_e_prescription : @drawable/ic_paper_prescription)
                prescriptionTypeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvPrescriptionId.getContext(), dataApplicationTypeInt1 ? R.drawable.ic_e_prescription : R.drawable.ic_paper_prescription);
                // read getColorFromResource(tvPrescriptionState, data.archivingStatus == 1 ? @color/color_audit_state_1 : @color/color_audit_state_2)
                auditStateColor = getColorFromResource(tvPrescriptionState, dataArchivingStatusInt1 ? R.color.color_audit_state_1 : R.color.color_audit_state_2);
        }
        // All views are written together under the same mask; nothing is written when neither bit
        // is set.
        if ((dirtyFlags & 0x3L) != 0) {

            // line2 takes the same visibility as tvReason, so both are hidden when the reason is
            // null or empty.
            this.line2.setVisibility(dataReasonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, dataAuditTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPharmacyName, dataPharmacyNameText);
            // The drawable goes on the left of the prescription ID text and was resolved through
            // that text view's context.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvPrescriptionId, prescriptionTypeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrescriptionId, dataPrescriptionId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrescriptionState, dataAuditStateText);
            // The value passed is a resolved color, not a resource ID, because
            // getColorFromResource has already looked it up.
            this.tvPrescriptionState.setTextColor(auditStateColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrescriptionType, dataPrescriptionTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReason, dataReason);
            this.tvReason.setVisibility(dataReasonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, dataStartTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.archivingStatus == 1 ? @color/color_audit_state_1 : @color/color_audit_state_2
        flag 3 (0x8L): data.archivingStatus == 1 ? @color/color_audit_state_1 : @color/color_audit_state_2
        flag 4 (0x10L): TextUtils.isEmpty(data.reason) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(data.reason) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): data.applicationType == 1 ? @drawable/ic_e_prescription : @drawable/ic_paper_prescription
        flag 7 (0x80L): data.applicationType == 1 ? @drawable/ic_e_prescription : @drawable/ic_paper_prescription
    flag mapping end*/
}
