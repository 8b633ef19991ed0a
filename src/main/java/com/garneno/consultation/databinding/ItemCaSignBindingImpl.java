/*
 * Fills the item_ca_sign views from a PrescriptionList, using a bit mask of pending work. setData
 * and invalidateAll set bits in mDirtyFlags and call requestRebind. executeBindings later takes
 * and clears those bits under the instance lock, reads each field of the data in one pass, derives
 * two visibilities and the prescription icon, and writes all views together. Bit 0x1 marks a new
 * data object and 0x2 a full refresh, so any pass with either bit set rewrites every bound view;
 * the higher bits only record branch choices in the local copy.
 */
package com.garneno.consultation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.consultation.BR;
import com.garneno.consultation.R;

public class ItemCaSignBindingImpl extends ItemCaSignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed with the slot mapBindings
        // should place them in; slots 8 to 10 follow the bound views in 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.tv_pharmacy_name_title, 9);
        sViewsWithIds.put(R.id.tv_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCaSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings to collect 11 views, slots 0 to 10, from the inflated tree; the private
        // constructor then casts each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCaSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot mapBindings filled: for example slot 6 is line2 and slot
        // 7 is tvViewSign.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.ruffian.library.widget.RTextView) bindings[10]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            );
        // Clears the tag each bound view carried so that mapBindings could locate it; the root
        // instead receives the binding's own tag through setRootTag.
        this.line2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvPharmacyName.setTag(null);
        this.tvPrescriptionId.setTag(null);
        this.tvPrescriptionType.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvViewSign.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views are filled even if setData is never called, in which
        // case they show the null-data values.
        invalidateAll();
    }

    /**
     * Overwrites all flags with 0x2 rather than OR-ing, which is enough because 0x2 alone makes
     * executeBindings rewrite every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, since mDirtyFlags starts with every
     * bit set.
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
     * Returns false for any id other than BR.data, so a generic caller can tell the variable does
     * not belong to this layout; a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.garneno.dataservice.model.PrescriptionList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observers of the data property are notified at once, but the views change only when the
     * scheduled executeBindings runs.
     */
    @Override
    public void setData(@Nullable com.garneno.dataservice.model.PrescriptionList Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a PrescriptionList changed in place shows only after
     * setData or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock means a setData arriving mid-pass sets fresh
     * bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPharmacyNameText = null;
        java.lang.String dataAuditTimeText = null;
        boolean dataApplicationTypeInt1 = false;
        int dataIsSignTvViewSignAndroidxDatabindingViewDataBindingSafeUnboxDataApplicationType = 0;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableTvPrescriptionIdContextDataApplicationTypeInt1RDrawableIcEPrescriptionRDrawableIcPaperPrescription = null;
        com.garneno.dataservice.model.PrescriptionList data = mData;
        java.lang.String dataStartTimeText = null;
        int dataIsSignTvViewSignAndroidxDatabindingViewDataBindingSafeUnboxDataApplicationType1 = 0;
        java.lang.String dataPrescriptionPrescriptionId = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataApplicationType = 0;
        java.lang.Integer dataApplicationType = null;
        java.lang.String dataReason = null;
        boolean androidTextTextUtilsIsEmptyDataReason = false;
        boolean dataIsSign = false;
        java.lang.String dataPrescriptionTypeText = null;

        // With data null every string stays null, isSign stays false and applicationType stays
        // null, so the texts become null, tvViewSign stays visible and the paper icon is chosen.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.pharmacyNameText
                    dataPharmacyNameText = data.getPharmacyNameText();
                    // read data.auditTimeText
                    dataAuditTimeText = data.getAuditTimeText();
                    // read data.startTimeText
                    dataStartTimeText = data.getStartTimeText();
                    // read data.isSign
                    dataIsSign = data.isSign();
                    // read data.applicationType
                    dataApplicationType = data.getApplicationType();
                    // read data.prescriptionId
                    dataPrescriptionPrescriptionId = data.getPrescriptionId();
                    // read data.reason
                    dataReason = data.getReason();
                    // read data.prescriptionTypeText
                    dataPrescriptionTypeText = data.getPrescriptionTypeText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsSign) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.isSign?8:0
                dataIsSignTvViewSignAndroidxDatabindingViewDataBindingSafeUnboxDataApplicationType = ((dataIsSign) ? (8) : (0));
                // read androidx.databinding.ViewDataBinding.safeUnbox(data.applicationType)
                androidxDatabindingViewDataBindingSafeUnboxDataApplicationType = androidx.databinding.ViewDataBinding.safeUnbox(dataApplicationType);
                // read android.text.TextUtils.isEmpty(data.reason)
                androidTextTextUtilsIsEmptyDataReason = android.text.TextUtils.isEmpty(dataReason);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextTextUtilsIsEmptyDataReason) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.applicationType) == 1
                dataApplicationTypeInt1 = (androidxDatabindingViewDataBindingSafeUnboxDataApplicationType) == (1);
                // read android.text.TextUtils.isEmpty(data.reason)?View.GONE:View.VISIBLE
                dataIsSignTvViewSignAndroidxDatabindingViewDataBindingSafeUnboxDataApplicationType1 = ((androidTextTextUtilsIsEmptyDataReason) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // applicationType 1 picks ic_e_prescription; any other value, including null unboxed
            // to 0 by safeUnbox, picks ic_paper_prescription.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataApplicationTypeInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(tvPrescriptionId.getContext(),androidx.databinding.ViewDataBinding.safeUnbox(data.applicationType) == 1 ? R.drawable.ic_e_prescription : R.drawable.ic_paper_prescription)
                AppCompatResourcesGetDrawableTvPrescriptionIdContextDataApplicationTypeInt1RDrawableIcEPrescriptionRDrawableIcPaperPrescription = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvPrescriptionId.getContext(), (dataApplicationTypeInt1) ? (R.drawable.ic_e_prescription) : (R.drawable.ic_paper_prescription));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Driven by whether reason is empty: a reason of "late" makes line2 VISIBLE, while
            // null or "" makes it GONE.
            this.line2.setVisibility(dataIsSignTvViewSignAndroidxDatabindingViewDataBindingSafeUnboxDataApplicationType1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, dataAuditTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPharmacyName, dataPharmacyNameText);
            // The icon becomes the left compound drawable of tvPrescriptionId, next to the
            // prescriptionId text set just after.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvPrescriptionId, AppCompatResourcesGetDrawableTvPrescriptionIdContextDataApplicationTypeInt1RDrawableIcEPrescriptionRDrawableIcPaperPrescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrescriptionId, dataPrescriptionPrescriptionId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrescriptionType, dataPrescriptionTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, dataStartTimeText);
            // Receives 8 (View.GONE) when isSign is true and 0 (View.VISIBLE) otherwise, so the
            // view is shown only for unsigned items.
            this.tvViewSign.setVisibility(dataIsSignTvViewSignAndroidxDatabindingViewDataBindingSafeUnboxDataApplicationType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
