/*
 * Binds the prescription detail screen's views to eight variables: an external prescription image
 * URL, the prescription detail, extra order data, a view model, the prescription, the patient, a
 * page source number and the doctor. Each setter except setViewModel stores its value, sets its
 * own bit in mDirtyFlags under a lock and asks the data binding library to schedule a rebind.
 * executeBindings later takes and clears those bits, reads the getters of each dirty variable,
 * turns strings, flags and numbers into text and View.VISIBLE or View.GONE values, and writes them
 * into the views. The 0x100 bit that invalidateAll sets marks every variable dirty at once, so
 * each block's mask combines its variable's bit with 0x100.
 */
package com.garneno.consultation.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garneno.consultation.BR;
import com.garneno.consultation.R;
import com.garneno.dataservice.model.Doctor;
import com.garneno.dataservice.model.Extra;
import com.garneno.dataservice.model.Patient;
import com.garneno.dataservice.model.PrescriptionDetail;
import com.garneno.dataservice.model.Prescriptions;
import com.garneno.dataservice.utils.BindingSrcKt;

import java.util.List;

public class ActivityPrescriptionDetailBindingImpl extends ActivityPrescriptionDetailBinding  {

    /**
     * The layout pulls in no other binding layouts, so mapBindings gets null for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 53 to 94 of the bindings array. These views carry an id but no
     * binding expression, so mapBindings finds them by id. Slot 0 is the root, and slots 1 to 52
     * are the views that binding expressions write to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 53);
        sViewsWithIds.put(R.id.toolbar, 54);
        sViewsWithIds.put(R.id.refreshLayout, 55);
        sViewsWithIds.put(R.id.v_scroll_view, 56);
        sViewsWithIds.put(R.id.v_detail_layout, 57);
        sViewsWithIds.put(R.id.cl_status, 58);
        sViewsWithIds.put(R.id.iv_status, 59);
        sViewsWithIds.put(R.id.cl_rx_layout, 60);
        sViewsWithIds.put(R.id.tv_paper_prescription_title, 61);
        sViewsWithIds.put(R.id.v_patient_layout, 62);
        sViewsWithIds.put(R.id.tv_patient_title, 63);
        sViewsWithIds.put(R.id.v_patient_info_title, 64);
        sViewsWithIds.put(R.id.v_patient_phone_label, 65);
        sViewsWithIds.put(R.id.v_patient_id_cart_label, 66);
        sViewsWithIds.put(R.id.v_patient_chief_complaint_label, 67);
        sViewsWithIds.put(R.id.v_patient_past_history_label, 68);
        sViewsWithIds.put(R.id.v_guardian_name_label, 69);
        sViewsWithIds.put(R.id.v_guardian_id_label, 70);
        sViewsWithIds.put(R.id.cl_prescription, 71);
        sViewsWithIds.put(R.id.tv_organ_code_label, 72);
        sViewsWithIds.put(R.id.v_rx_list, 73);
        sViewsWithIds.put(R.id.v_signature_divider, 74);
        sViewsWithIds.put(R.id.v_rx_physician_signature_label, 75);
        sViewsWithIds.put(R.id.cl_physician_signature, 76);
        sViewsWithIds.put(R.id.v_signature, 77);
        sViewsWithIds.put(R.id.cl_rx_img, 78);
        sViewsWithIds.put(R.id.tv_rx_img_title, 79);
        sViewsWithIds.put(R.id.cl_rx_analysis, 80);
        sViewsWithIds.put(R.id.tv_rx_analysis_title, 81);
        sViewsWithIds.put(R.id.tv_analysis_empty, 82);
        sViewsWithIds.put(R.id.cl_prescription_img, 83);
        sViewsWithIds.put(R.id.tv_organ_code_label_img, 84);
        sViewsWithIds.put(R.id.v_rx_list_img, 85);
        sViewsWithIds.put(R.id.tv_chat_record, 86);
        sViewsWithIds.put(R.id.v_bottom_layout, 87);
        sViewsWithIds.put(R.id.btn_qualified, 88);
        sViewsWithIds.put(R.id.btn_failed, 89);
        sViewsWithIds.put(R.id.v_bottom_layout_2, 90);
        sViewsWithIds.put(R.id.btn_sign, 91);
        sViewsWithIds.put(R.id.v_bottom_shadow, 92);
        sViewsWithIds.put(R.id.v_bottom_shadow_2, 93);
        sViewsWithIds.put(R.id.v_error, 94);
    }
    /**
     * Root layout from slot 0. No expression writes to it; it is held so its binding tag can be
     * cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills an array of 95 slots, indexes 0 to 94.
     * The count must stay one above the highest slot used, 94, or the lookups in the private
     * constructor would go out of range.
     */
    public ActivityPrescriptionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 95, sIncludes, sViewsWithIds));
    }
    /**
     * Hands each slot, cast to its view type, to the superclass in the order its constructor
     * declares the fields. The 0 is the number of observable fields this binding watches, which is
     * why onFieldChange has nothing to handle.
     */
    private ActivityPrescriptionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[89]
            , (android.widget.Button) bindings[88]
            , (android.widget.Button) bindings[91]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.Group) bindings[51]
            , (androidx.constraintlayout.widget.Group) bindings[52]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.LinearLayout) bindings[50]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[55]
            , (android.view.View) bindings[53]
            , (com.garneno.jztbase.widget.navigationbar.MdtToolBar) bindings[54]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[87]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[90]
            , (android.view.View) bindings[92]
            , (android.view.View) bindings[93]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (com.garneno.jztbase.widget.emptyview.CommonEmptyView) bindings[94]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[70]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[69]
            , (android.widget.ImageView) bindings[6]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[41]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[73]
            , (androidx.recyclerview.widget.RecyclerView) bindings[85]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[75]
            , (androidx.core.widget.NestedScrollView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (android.view.View) bindings[74]
            );
        // The tags on expression-bound views only let mapBindings locate them; once the views are
        // held in fields, the tags are cleared.
        this.groupBottom.setTag(null);
        this.groupBottom2.setTag(null);
        this.ivChildrenTag.setTag(null);
        this.ivChronicDiseaseTag.setTag(null);
        this.ivOrgan.setTag(null);
        this.ivOrganImg.setTag(null);
        this.ivPaper.setTag(null);
        this.ivRxImg.setTag(null);
        this.llChatRecord.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept in this class rather than passed to the
        // superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExternalOrderNumber.setTag(null);
        this.tvExternalOrderNumberImg.setTag(null);
        this.tvExternalOrderNumberLabel.setTag(null);
        this.tvExternalOrderNumberLabelImg.setTag(null);
        this.tvOrgan.setTag(null);
        this.tvOrganCode.setTag(null);
        this.tvOrganCodeImg.setTag(null);
        this.tvOrganImg.setTag(null);
        this.tvSource.setTag(null);
        this.tvSourceImg.setTag(null);
        this.tvSourceLabel.setTag(null);
        this.tvSourceLabelImg.setTag(null);
        this.tvStatus.setTag(null);
        this.vGuardianId.setTag(null);
        this.vGuardianLayout.setTag(null);
        this.vGuardianName.setTag(null);
        this.vLongRxTag.setTag(null);
        this.vPaperRxLayout.setTag(null);
        this.vPatientAge.setTag(null);
        this.vPatientAllergyHistory.setTag(null);
        this.vPatientAllergyHistoryLabel.setTag(null);
        this.vPatientChiefComplaint.setTag(null);
        this.vPatientGender.setTag(null);
        this.vPatientIdCart.setTag(null);
        this.vPatientName.setTag(null);
        this.vPatientPastHistory.setTag(null);
        this.vPatientPhone.setTag(null);
        this.vPatientRecordImg.setTag(null);
        this.vPatientRecordImgLabel.setTag(null);
        this.vPatientRemark.setTag(null);
        this.vPatientRemarkLabel.setTag(null);
        this.vRxApproveSignature.setTag(null);
        this.vRxApproveSignatureLabel.setTag(null);
        this.vRxDeploySignature.setTag(null);
        this.vRxDeploySignatureLabel.setTag(null);
        this.vRxImgLayout.setTag(null);
        this.vRxLayout.setTag(null);
        this.vRxPharmacistSignature.setTag(null);
        this.vRxPharmacistSignatureLabel.setTag(null);
        this.vRxPhysicianName.setTag(null);
        this.vRxPhysicianName2.setTag(null);
        this.vRxPhysicianSignature.setTag(null);
        this.vRxPhysicianSignature2.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from the view
        // later. invalidateAll then queues the first full pass, so the views get their values, or
        // empty text and GONE defaults, before any setter runs.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x100. That single bit is enough for every block in
     * executeBindings to run, because each block's mask includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set, that is, a setter or invalidateAll ran since executeBindings
     * last took and cleared the flags. This layout has no included bindings whose pending state
     * would also need checking.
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
     * Generic entry point keyed by BR variable ids, for callers that only know the id. It returns
     * false for ids this layout does not declare. A value of the wrong type for a known id throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.externalPrescriptionUrl == variableId) {
            setExternalPrescriptionUrl((java.lang.String) variable);
        }
        else if (BR.detail == variableId) {
            setDetail((com.garneno.dataservice.model.PrescriptionDetail) variable);
        }
        else if (BR.extra == variableId) {
            setExtra((com.garneno.dataservice.model.Extra) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garneno.consultation.prescription.PrescriptionDetailViewModel) variable);
        }
        else if (BR.prescriptions == variableId) {
            setPrescriptions((com.garneno.dataservice.model.Prescriptions) variable);
        }
        else if (BR.patient == variableId) {
            setPatient((com.garneno.dataservice.model.Patient) variable);
        }
        else if (BR.pageSource == variableId) {
            setPageSource((java.lang.Integer) variable);
        }
        else if (BR.doctor == variableId) {
            setDoctor((com.garneno.dataservice.model.Doctor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each tracked setter follows the same order: store the field, set its dirty bit under the
     * lock, notify property observers, then request a rebind. The external image URL owns bit 0x1,
     * which only the 0x101 block reads.
     */
    @Override
    public void setExternalPrescriptionUrl(@Nullable java.lang.String ExternalPrescriptionUrl) {
        this.mExternalPrescriptionUrl = ExternalPrescriptionUrl;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags, so a change made during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers registered on this binding. requestRebind
        // schedules executeBindings instead of binding at once, so several setters called in a row
        // lead to a single pass.
        notifyPropertyChanged(BR.externalPrescriptionUrl);
        super.requestRebind();
    }
    /**
     * The detail owns bit 0x2. It feeds the 0x102 block and also the 0x142 block, because the sign
     * button depends on detail as well as page source.
     */
    @Override
    public void setDetail(@Nullable com.garneno.dataservice.model.PrescriptionDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    /**
     * Extra order data owns bit 0x4, read only by the 0x104 block.
     */
    @Override
    public void setExtra(@Nullable com.garneno.dataservice.model.Extra Extra) {
        this.mExtra = Extra;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.extra);
        super.requestRebind();
    }
    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads mViewModel, so calling this changes no view.
     */
    @Override
    public void setViewModel(@Nullable com.garneno.consultation.prescription.PrescriptionDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    /**
     * The prescription owns bit 0x10, read by the 0x110 block.
     */
    @Override
    public void setPrescriptions(@Nullable com.garneno.dataservice.model.Prescriptions Prescriptions) {
        this.mPrescriptions = Prescriptions;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.prescriptions);
        super.requestRebind();
    }
    /**
     * The patient owns bit 0x20, read by the 0x120 block.
     */
    @Override
    public void setPatient(@Nullable com.garneno.dataservice.model.Patient Patient) {
        this.mPatient = Patient;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.patient);
        super.requestRebind();
    }
    /**
     * The page source owns bit 0x40, read only by the 0x142 sign-button block.
     */
    @Override
    public void setPageSource(@Nullable java.lang.Integer PageSource) {
        this.mPageSource = PageSource;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.pageSource);
        super.requestRebind();
    }
    /**
     * The doctor owns bit 0x80, read only by the 0x180 block.
     */
    @Override
    public void setDoctor(@Nullable com.garneno.dataservice.model.Doctor Doctor) {
        this.mDoctor = Doctor;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.doctor);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the count passed to the superclass is 0, so no
     * field change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the rebind the library schedules. Each section first computes values for one
     * variable when its mask matches the dirty bits, and the write section at the end pushes those
     * values into the views under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together under the lock, so a setter that runs during
        // this pass sets a bit for the next pass and the bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every field is read into a local once, so one pass never mixes an old and a new value of
        // the same variable.
        java.lang.String externalPrescriptionUrl = mExternalPrescriptionUrl;
        PrescriptionDetail detail = mDetail;
        Extra extra = mExtra;
        Prescriptions prescriptions = mPrescriptions;
        Patient patient = mPatient;
        java.lang.Integer pageSource = mPageSource;
        Doctor doctor = mDoctor;

        // These defaults only reach views inside write blocks guarded by the same mask as the
        // block that computes them. Because of that, the value 0, which equals View.VISIBLE, is
        // never written without being computed first.
        java.lang.String detailPrescription_url = null;
        java.lang.String detailState_text = null;
        int detailApplication_type = 0;
        boolean detailApplication_typeThree = false;
        int detailStatusOneVisible = 0;
        int detailApplication_typeTwoVisible = 0;
        int detailApplication_typeOneVisible = 0;
        int detailShowChatVisible = 0;
        int detailStatusNotTwoGone = 0;

        // Detail block. A null detail leaves the URL and state text null, showChat false, and
        // status and application type null.
        if ((dirtyFlags & 0x102L) != 0) {
                java.lang.Integer detailStatus = null;
                boolean detailShowChat = false;
                java.lang.Integer detailApplication_typeBoxed = null;

                if (detail != null) {
                    detailPrescription_url = detail.getPrescriptionUrl();
                    detailStatus = detail.getStatus();
                    detailState_text = detail.getStateText();
                    detailShowChat = detail.getShowChat();
                    detailApplication_typeBoxed = detail.getApplicationType();
                }
            // The higher bits ORed in here only record which branch was taken. They live in the
            // local dirtyFlags and never reach mDirtyFlags.
            if((dirtyFlags & 0x102L) != 0) {
                if(detailShowChat) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }

                // safeUnbox turns a null status into 0. That value is neither 1 nor 2, so the
                // bottom button group and the approve, deploy and pharmacist signature rows are
                // all hidden.
                int detailStatusValue = ViewDataBinding.safeUnbox(detailStatus);
                detailShowChatVisible = ((detailShowChat) ? (View.VISIBLE) : (View.GONE));
                // A null application type becomes 0, so none of types 1 to 4 match and the rx
                // layout, the paper layout and the image layout are all GONE.
                detailApplication_type = ViewDataBinding.safeUnbox(detailApplication_typeBoxed);
                // Example: status 2 gives detailStatusNotTwo false, so the signature rows become
                // VISIBLE and groupBottom is GONE. Status 1 gives the reverse: groupBottom is
                // VISIBLE and the signature rows are GONE.
                boolean detailStatusNotTwo = (detailStatusValue != 2);
                boolean detailStatusOne = (detailStatusValue == 1);
                boolean detailApplication_typeOne = (detailApplication_type == 1);
                // Held outside this block because the rx image visibility at 762 reads it again.
                detailApplication_typeThree = (detailApplication_type == 3);
                boolean detailApplication_typeTwo = (detailApplication_type == 2);
            if((dirtyFlags & 0x102L) != 0) {
                if(detailStatusNotTwo) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x102L) != 0) {
                if(detailStatusOne) {
                        dirtyFlags |= 0x100000000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000000L;
                }
            }
            if((dirtyFlags & 0x102L) != 0) {
                if(detailApplication_typeOne) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if((dirtyFlags & 0x102L) != 0) {
                if(detailApplication_typeThree) {
                        dirtyFlags |= 0x40000000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000000L;
                }
            }
            if((dirtyFlags & 0x102L) != 0) {
                if(detailApplication_typeTwo) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                // Types 1, 2 and 3 or 4 each switch on a different layout: the regular rx layout,
                // the paper layout and the image layout. Only one type matches at a time.
                detailStatusOneVisible = ((detailStatusOne) ? (View.VISIBLE) : (View.GONE));
                detailApplication_typeTwoVisible = ((detailApplication_typeTwo) ? (View.VISIBLE) : (View.GONE));
                detailApplication_typeOneVisible = ((detailApplication_typeOne) ? (View.VISIBLE) : (View.GONE));
                // Inverted relative to the other mappings: a status other than 2 hides the
                // signatures, and status 2 shows them.
                detailStatusNotTwoGone = ((detailStatusNotTwo) ? (View.GONE) : (View.VISIBLE));
        }

        java.lang.String extraOrder_id = null;
        java.lang.String extraInterview_channel = null;
        int extraOrder_id_visible = 0;
        int extraOrder_source_visible = 0;

        // Extra block. A null extra leaves the order id and interview channel null and both show
        // flags false, so every order-number and source view ends up GONE.
        if ((dirtyFlags & 0x104L) != 0) {
                boolean extraShowOrder_id = false;
                boolean extraShowSource = false;

                if (extra != null) {
                    extraInterview_channel = extra.getInterviewChannel();
                    extraOrder_id = extra.getOrderId();
                    extraShowOrder_id = extra.getShowOrderId();
                    extraShowSource = extra.getShowSource();
                }
            if((dirtyFlags & 0x104L) != 0) {
                if(extraShowOrder_id) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
            if((dirtyFlags & 0x104L) != 0) {
                if(extraShowSource) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                // Both the regular and the image variants of the order-number and source rows
                // share these two values, so they always show or hide together.
                extraOrder_id_visible = ((extraShowOrder_id) ? (View.VISIBLE) : (View.GONE));
                extraOrder_source_visible = ((extraShowSource) ? (View.VISIBLE) : (View.GONE));
        }

        java.lang.String prescriptionsPharmacy_remark = null;
        java.lang.String prescriptionsFirst_doctor_name = null;
        java.lang.String prescriptionsDoctor_name = null;
        java.lang.String prescriptionsHospital_name_prescription = null;
        java.lang.String prescriptionsFirst_doctor_stamp = null;
        java.lang.String prescriptionsApprove_stamp = null;
        java.lang.String prescriptionsDeploy_stamp = null;
        java.lang.String prescriptionsPharmacist_stamp = null;
        java.lang.String prescriptionsDoctor_stamp = null;
        int prescriptionsPharmacy_remark_visible = 0;
        int prescriptionsFirst_doctor_name_visible = 0;
        int prescriptionsInstitution_name_visible = 0;
        int prescriptionsDoctor_name_visible = 0;
        int prescriptionsFirst_doctor_stamp_visible = 0;
        int prescriptionsLong_rx_visible = 0;
        int prescriptionsIs_ncd_visible = 0;
        int prescriptionsDoc_stamp_visible = 0;

        // Prescription block. A null prescription leaves every string null, longTerm_flag 0 and
        // the NCD flag null, which hides every view this block controls.
        if ((dirtyFlags & 0x110L) != 0) {
                java.lang.String prescriptionsInstitution_name = null;
                java.lang.Boolean prescriptionsIs_ncd = null;
                int longTerm_flag = 0;

                if (prescriptions != null) {
                    prescriptionsPharmacy_remark = prescriptions.getPharmacyRemark();
                    prescriptionsFirst_doctor_name = prescriptions.getFirstDoctorName();
                    prescriptionsInstitution_name = prescriptions.getInstitutionName();
                    prescriptionsDoctor_name = prescriptions.getDoctorName();
                    prescriptionsHospital_name_prescription = prescriptions.getHospitalNamePrescription();
                    prescriptionsFirst_doctor_stamp = prescriptions.getFirstDoctorStamp();
                    longTerm_flag = prescriptions.getLongTermFlag();
                    prescriptionsDeploy_stamp = prescriptions.getDeployStamp();
                    prescriptionsPharmacist_stamp = prescriptions.getPharmacistStamp();
                    prescriptionsIs_ncd = prescriptions.isNcdFlag();
                    prescriptionsDoctor_stamp = prescriptions.getDoctorStamp();
                    prescriptionsApprove_stamp = prescriptions.getApproveStamp();
                }

                boolean prescriptionsPharmacy_remarkIsEmpty = TextUtils.isEmpty(prescriptionsPharmacy_remark);
                boolean prescriptionsFirst_doctor_nameIsEmpty = TextUtils.isEmpty(prescriptionsFirst_doctor_name);
                boolean prescriptionsInstitution_nameIsEmpty = TextUtils.isEmpty(prescriptionsInstitution_name);
                boolean prescriptionsDoctor_nameIsEmpty = TextUtils.isEmpty(prescriptionsDoctor_name);
                boolean prescriptionsFirst_doctor_stampIsEmpty = TextUtils.isEmpty(prescriptionsFirst_doctor_stamp);
                // Only the exact value 1 counts as long-term. For example, 0 or 2 keeps the
                // long-rx tag GONE.
                boolean prescriptionsIsLONGTERMFLAGOne = (longTerm_flag == 1);
                // A null Boolean unboxes to false, so the chronic-disease tag stays hidden when
                // the flag is missing.
                boolean prescriptionsIs_ncdValue = ViewDataBinding.safeUnbox(prescriptionsIs_ncd);
                boolean prescriptionsDoctor_stampIsEmpty = TextUtils.isEmpty(prescriptionsDoctor_stamp);
            if((dirtyFlags & 0x110L) != 0) {
                if(prescriptionsPharmacy_remarkIsEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x110L) != 0) {
                if(prescriptionsFirst_doctor_nameIsEmpty) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x110L) != 0) {
                if(prescriptionsInstitution_nameIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x110L) != 0) {
                if(prescriptionsDoctor_nameIsEmpty) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
            if((dirtyFlags & 0x110L) != 0) {
                if(prescriptionsFirst_doctor_stampIsEmpty) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
            if((dirtyFlags & 0x110L) != 0) {
                if(prescriptionsIsLONGTERMFLAGOne) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x110L) != 0) {
                if(prescriptionsIs_ncdValue) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x110L) != 0) {
                if(prescriptionsDoctor_stampIsEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // TextUtils.isEmpty treats null and "" alike, so a missing remark, name or stamp
                // hides its view. The approve, deploy and pharmacist stamps get no emptiness check
                // here; their visibility comes from the detail status instead.
                prescriptionsPharmacy_remark_visible = ((prescriptionsPharmacy_remarkIsEmpty) ? (View.GONE) : (View.VISIBLE));
                prescriptionsFirst_doctor_name_visible = ((prescriptionsFirst_doctor_nameIsEmpty) ? (View.GONE) : (View.VISIBLE));
                prescriptionsInstitution_name_visible = ((prescriptionsInstitution_nameIsEmpty) ? (View.GONE) : (View.VISIBLE));
                prescriptionsDoctor_name_visible = ((prescriptionsDoctor_nameIsEmpty) ? (View.GONE) : (View.VISIBLE));
                prescriptionsFirst_doctor_stamp_visible = ((prescriptionsFirst_doctor_stampIsEmpty) ? (View.GONE) : (View.VISIBLE));
                prescriptionsLong_rx_visible = ((prescriptionsIsLONGTERMFLAGOne) ? (View.VISIBLE) : (View.GONE));
                prescriptionsIs_ncd_visible = ((prescriptionsIs_ncdValue) ? (View.VISIBLE) : (View.GONE));
                prescriptionsDoc_stamp_visible = ((prescriptionsDoctor_stampIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        java.lang.String patientPhone = null;
        java.lang.String patientChief_complaint = null;
        java.lang.String patientAge_text = null;
        java.lang.String patientId_card = null;
        java.lang.String patientSex_text = null;
        java.lang.String patientName = null;
        java.lang.String patientPast_history = null;
        java.lang.String patientAllergy_history = null;
        java.lang.String guardianId_text = null;
        java.lang.String guardianName_text = null;
        int patientGuardian_visible = 0;
        int patientPhone_visible = 0;
        int patientPast_history_visible = 0;
        int patientAllergy_history_visible = 0;
        int patientRecord_pics_visible = 0;

        // Patient block. A null patient leaves all text null, the picture list null and the age 0.
        if ((dirtyFlags & 0x120L) != 0) {
                List<String> patientRecord_pics = null;
                int patientAge = 0;

                if (patient != null) {
                    patientPhone = patient.getPhone();
                    patientChief_complaint = patient.getComplaint();
                    patientAge_text = patient.getAgeText();
                    patientId_card = patient.getIdCard();
                    patientSex_text = patient.getSexText();
                    patientName = patient.getName();
                    patientPast_history = patient.getPastHistory();
                    guardianId_text = patient.getGuardianIdText();
                    guardianName_text = patient.getGuardianNameText();
                    patientRecord_pics = patient.getPatientRecordsPicUrls();
                    patientAllergy_history = patient.getAllergyHistory();
                    // An unboxed int with 0 as the fallback. A null patient therefore counts as
                    // younger than six.
                    patientAge = patient.getAge();
                }

                boolean patientPhoneIsEmpty = TextUtils.isEmpty(patientPhone);
                boolean patientPast_historyIsEmpty = TextUtils.isEmpty(patientPast_history);
                boolean patientAllergy_historyIsEmpty = TextUtils.isEmpty(patientAllergy_history);
                // patients aged six or older need no guardian
                boolean patientAgeAtLeastSix = (patientAge >= 6);
            if((dirtyFlags & 0x120L) != 0) {
                if(patientPhoneIsEmpty) {
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000000L;
                }
            }
            if((dirtyFlags & 0x120L) != 0) {
                if(patientPast_historyIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x120L) != 0) {
                if(patientAllergy_historyIsEmpty) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if((dirtyFlags & 0x120L) != 0) {
                if(patientAgeAtLeastSix) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }

                // A null picture list counts as size 0, so the record image and its label are
                // hidden.
                int patientRecord_picsSize = (patientRecord_pics != null) ? patientRecord_pics.size() : (0);
                patientPhone_visible = ((patientPhoneIsEmpty) ? (View.GONE) : (View.VISIBLE));
                patientPast_history_visible = ((patientPast_historyIsEmpty) ? (View.GONE) : (View.VISIBLE));
                patientAllergy_history_visible = ((patientAllergy_historyIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // Inverted relative to the other flags. For example, age 5 gives VISIBLE for the
                // children tag and the guardian layout, and age 6 gives GONE. A null patient has
                // age 0 and so shows them with empty text.
                patientGuardian_visible = ((patientAgeAtLeastSix) ? (View.GONE) : (View.VISIBLE));
                boolean patientRecord_picsIsEmpty = (patientRecord_picsSize == 0);
            if((dirtyFlags & 0x120L) != 0) {
                if(patientRecord_picsIsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                patientRecord_pics_visible = ((patientRecord_picsIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // The mask includes the detail bit 0x2 as well as the page source bit 0x40, because the
        // sign button also depends on the detail's pharmacist mock sign.
        boolean pageSourceOne = false;
        if ((dirtyFlags & 0x142L) != 0) {
                // A null page source unboxes to 0, which is not 1, so the sign button group stays
                // hidden.
                pageSourceOne = (ViewDataBinding.safeUnbox(pageSource) == 1);
            if((dirtyFlags & 0x142L) != 0) {
                // Bit 0x400000000L is set only when the page source is 1. It gates the read of the
                // mock sign just below.
                if(pageSourceOne) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }

        java.lang.String doctorHospital_org_code = null;
        java.lang.String doctorHospital_seal = null;
        java.lang.String doctorHospital_name_prescription = null;
        // When the doctor is null, the three strings stay null, and the writes at 834 clear the
        // seal images and the organisation texts.
        if ((dirtyFlags & 0x180L) != 0 && doctor != null) {
                doctorHospital_org_code = doctor.getHospitalOrgCode();
                doctorHospital_seal = doctor.getHospitalSeal();
                doctorHospital_name_prescription = doctor.getHospitalNamePrescription();
        }

        // the pharmacist mock signature is only read when the page source is 1
        boolean detailPharmacistMockSignTen = false;
        // A null detail gives a mock sign of 0. Only the exact value 10 enables the sign button.
        if ((dirtyFlags & 0x400000000L) != 0) {
                int detailPharmacistMockSign = 0;
                if (detail != null) {
                    detailPharmacistMockSign = detail.getPharmacistMockSign();
                }
                detailPharmacistMockSignTen = (detailPharmacistMockSign == 10);
        }

        // Example: type 4 makes typeThree false, which sets bit 0x20000000000000L at 444, so
        // typeFour is true. Type 3 skips that bit, so typeFour is false, but showRxImg is already
        // true through typeThree.
        boolean detailApplication_typeFour = (dirtyFlags & 0x20000000000000L) != 0 && detailApplication_type == 4;

        int groupBottom2_visible = 0;
        if ((dirtyFlags & 0x142L) != 0) {
                // Example: page source 1 with mock sign 10 makes groupBottom2 VISIBLE. Page source
                // 2 never sets bit 0x400000000L, so the mock sign is not read and the group is
                // GONE.
                boolean showSignButton = pageSourceOne && detailPharmacistMockSignTen;
            if((dirtyFlags & 0x142L) != 0) {
                if(showSignButton) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                groupBottom2_visible = ((showSignButton) ? (View.VISIBLE) : (View.GONE));
        }

        int rxImgLayout_visible = 0;
        // Runs under the detail mask only, because both inputs come from the application type.
        if ((dirtyFlags & 0x102L) != 0) {
                // application types 3 and 4 show the external prescription image
                boolean showRxImg = detailApplication_typeThree || detailApplication_typeFour;
            if((dirtyFlags & 0x102L) != 0) {
                if(showRxImg) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }

                rxImgLayout_visible = ((showRxImg) ? (View.VISIBLE) : (View.GONE));
        }

        // Each write block uses the same mask as the block that computed its values, so only views
        // tied to a changed variable are touched, and a full invalidate touches them all.
        if ((dirtyFlags & 0x102L) != 0) {
            this.groupBottom.setVisibility(detailStatusOneVisible);
            // The paper prescription image loads from the detail's URL, with a placeholder
            // drawable. AppCompatResources resolves the drawable so vector resources also work on
            // older API levels.
            BindingSrcKt.bindImage(this.ivPaper, detailPrescription_url,
                    AppCompatResources.getDrawable(this.ivPaper.getContext(), R.drawable.bg_paper_placeholder));
            this.llChatRecord.setVisibility(detailShowChatVisible);
            TextViewBindingAdapter.setText(this.tvStatus, detailState_text);
            this.vPaperRxLayout.setVisibility(detailApplication_typeTwoVisible);
            // The approve, deploy and pharmacist signature rows and their labels all share one
            // value, so they appear only when the detail status is 2.
            this.vRxApproveSignature.setVisibility(detailStatusNotTwoGone);
            this.vRxApproveSignatureLabel.setVisibility(detailStatusNotTwoGone);
            this.vRxDeploySignature.setVisibility(detailStatusNotTwoGone);
            this.vRxDeploySignatureLabel.setVisibility(detailStatusNotTwoGone);
            this.vRxImgLayout.setVisibility(rxImgLayout_visible);
            this.vRxLayout.setVisibility(detailApplication_typeOneVisible);
            this.vRxPharmacistSignature.setVisibility(detailStatusNotTwoGone);
            this.vRxPharmacistSignatureLabel.setVisibility(detailStatusNotTwoGone);
        }
        // The sign button group is rewritten whenever detail or page source changes, matching the
        // mask of the block that computed it.
        if ((dirtyFlags & 0x142L) != 0) {
            this.groupBottom2.setVisibility(groupBottom2_visible);
        }
        // The children tag and the guardian layout share the age-based visibility. Each history,
        // phone and record row hides together with its label when its value is empty.
        if ((dirtyFlags & 0x120L) != 0) {
            this.ivChildrenTag.setVisibility(patientGuardian_visible);
            TextViewBindingAdapter.setText(this.vGuardianId, guardianId_text);
            this.vGuardianLayout.setVisibility(patientGuardian_visible);
            TextViewBindingAdapter.setText(this.vGuardianName, guardianName_text);
            TextViewBindingAdapter.setText(this.vPatientAge, patientAge_text);
            TextViewBindingAdapter.setText(this.vPatientAllergyHistory, patientAllergy_history);
            this.vPatientAllergyHistory.setVisibility(patientAllergy_history_visible);
            this.vPatientAllergyHistoryLabel.setVisibility(patientAllergy_history_visible);
            TextViewBindingAdapter.setText(this.vPatientChiefComplaint, patientChief_complaint);
            TextViewBindingAdapter.setText(this.vPatientGender, patientSex_text);
            TextViewBindingAdapter.setText(this.vPatientIdCart, patientId_card);
            TextViewBindingAdapter.setText(this.vPatientName, patientName);
            TextViewBindingAdapter.setText(this.vPatientPastHistory, patientPast_history);
            this.vPatientPastHistory.setVisibility(patientPast_history_visible);
            TextViewBindingAdapter.setText(this.vPatientPhone, patientPhone);
            this.vPatientPhone.setVisibility(patientPhone_visible);
            this.vPatientRecordImg.setVisibility(patientRecord_pics_visible);
            this.vPatientRecordImgLabel.setVisibility(patientRecord_pics_visible);
        }
        // The signature images are loaded here from the prescription's stamps, while their
        // visibility is set by the detail block. Changing only the prescription therefore leaves
        // the visibility of those signature rows as it was.
        if ((dirtyFlags & 0x110L) != 0) {
            this.ivChronicDiseaseTag.setVisibility(prescriptionsIs_ncd_visible);
            this.tvOrganImg.setVisibility(prescriptionsInstitution_name_visible);
            TextViewBindingAdapter.setText(this.tvOrganImg, prescriptionsHospital_name_prescription);
            this.vLongRxTag.setVisibility(prescriptionsLong_rx_visible);
            TextViewBindingAdapter.setText(this.vPatientRemark, prescriptionsPharmacy_remark);
            this.vPatientRemark.setVisibility(prescriptionsPharmacy_remark_visible);
            this.vPatientRemarkLabel.setVisibility(prescriptionsPharmacy_remark_visible);
            BindingSrcKt.bindImage(this.vRxApproveSignature, prescriptionsApprove_stamp);
            BindingSrcKt.bindImage(this.vRxDeploySignature, prescriptionsDeploy_stamp);
            BindingSrcKt.bindImage(this.vRxPharmacistSignature, prescriptionsPharmacist_stamp);
            TextViewBindingAdapter.setText(this.vRxPhysicianName, prescriptionsFirst_doctor_name);
            this.vRxPhysicianName.setVisibility(prescriptionsFirst_doctor_name_visible);
            TextViewBindingAdapter.setText(this.vRxPhysicianName2, prescriptionsDoctor_name);
            this.vRxPhysicianName2.setVisibility(prescriptionsDoctor_name_visible);
            this.vRxPhysicianSignature.setVisibility(prescriptionsFirst_doctor_stamp_visible);
            BindingSrcKt.bindImage(this.vRxPhysicianSignature, prescriptionsFirst_doctor_stamp);
            this.vRxPhysicianSignature2.setVisibility(prescriptionsDoc_stamp_visible);
            BindingSrcKt.bindImage(this.vRxPhysicianSignature2, prescriptionsDoctor_stamp);
        }
        // The same hospital seal and organisation code go into both the regular and the image
        // layouts, so the two variants always match.
        if ((dirtyFlags & 0x180L) != 0) {
            BindingSrcKt.bindImage(this.ivOrgan, doctorHospital_seal);
            BindingSrcKt.bindImage(this.ivOrganImg, doctorHospital_seal);
            TextViewBindingAdapter.setText(this.tvOrgan, doctorHospital_name_prescription);
            TextViewBindingAdapter.setText(this.tvOrganCode, doctorHospital_org_code);
            TextViewBindingAdapter.setText(this.tvOrganCodeImg, doctorHospital_org_code);
        }
        // ivRxImg first gets the preview binding for the external URL and then loads the image
        // itself, with separate placeholder and error drawables.
        if ((dirtyFlags & 0x101L) != 0) {
            BindingSrcKt.bindImagePreview(this.ivRxImg, externalPrescriptionUrl);
            BindingSrcKt.bindImage(this.ivRxImg, externalPrescriptionUrl,
                    AppCompatResources.getDrawable(this.ivRxImg.getContext(), R.drawable.bg_ocr_placeholder),
                    AppCompatResources.getDrawable(this.ivRxImg.getContext(), R.drawable.bg_ocr_error), false);
        }
        // The order id and interview channel are written to both the regular and the image rows.
        // Each label shares its value's visibility, so a label is never shown without its value.
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.tvExternalOrderNumber, extraOrder_id);
            this.tvExternalOrderNumber.setVisibility(extraOrder_id_visible);
            TextViewBindingAdapter.setText(this.tvExternalOrderNumberImg, extraOrder_id);
            this.tvExternalOrderNumberImg.setVisibility(extraOrder_id_visible);
            this.tvExternalOrderNumberLabel.setVisibility(extraOrder_id_visible);
            this.tvExternalOrderNumberLabelImg.setVisibility(extraOrder_id_visible);
            TextViewBindingAdapter.setText(this.tvSource, extraInterview_channel);
            this.tvSource.setVisibility(extraOrder_source_visible);
            TextViewBindingAdapter.setText(this.tvSourceImg, extraInterview_channel);
            this.tvSourceImg.setVisibility(extraOrder_source_visible);
            this.tvSourceLabel.setVisibility(extraOrder_source_visible);
            this.tvSourceLabelImg.setVisibility(extraOrder_source_visible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
