/*
 * Holds typed references to the views of the prescription detail layout, plus eight bindable model
 * slots that the layout's expressions read: detail, patient, doctor, prescriptions, external
 * prescription URL, page source, extra and view model. A caller gets an instance from one of the
 * static inflate overloads, which inflate R.layout.activity_prescription_detail, or from bind on a
 * root view that is already inflated. Every one of these paths ends in ViewDataBinding, which
 * returns the concrete binding whose constructor fills the final view fields. The caller then
 * pushes data in through the abstract setters, and each getter hands back the value held in its
 * protected field.
 */
package com.garneno.consultation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.consultation.R;
import com.garneno.consultation.prescription.PrescriptionDetailViewModel;
import com.garneno.dataservice.model.Doctor;
import com.garneno.dataservice.model.Extra;
import com.garneno.dataservice.model.Patient;
import com.garneno.dataservice.model.PrescriptionDetail;
import com.garneno.dataservice.model.Prescriptions;
import com.garneno.jztbase.widget.emptyview.CommonEmptyView;
import com.garneno.jztbase.widget.navigationbar.MdtToolBar;
import com.ruffian.library.widget.RConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Cannot be created directly, because the class is abstract and its constructor is protected.
 * Callers go through the static inflate and bind factories at the bottom of the class.
 */
public abstract class ActivityPrescriptionDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFailed;

  @NonNull
  public final Button btnQualified;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final ConstraintLayout clPhysicianSignature;

  @NonNull
  public final ConstraintLayout clPrescription;

  @NonNull
  public final ConstraintLayout clPrescriptionImg;

  @NonNull
  public final ConstraintLayout clRxAnalysis;

  @NonNull
  public final ConstraintLayout clRxImg;

  @NonNull
  public final ConstraintLayout clRxLayout;

  @NonNull
  public final RConstraintLayout clStatus;

  /**
   * A ConstraintLayout Group applies the visibility set on it to every view it references.
   * Toggling groupBottom or groupBottom2 shows or hides a whole set of views in one call, so the
   * referenced views should not have their visibility set one by one as well.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final Group groupBottom2;

  @NonNull
  public final ImageView ivChildrenTag;

  @NonNull
  public final ImageView ivChronicDiseaseTag;

  @NonNull
  public final ImageView ivOrgan;

  @NonNull
  public final ImageView ivOrganImg;

  @NonNull
  public final ImageView ivPaper;

  @NonNull
  public final ImageView ivRxImg;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llChatRecord;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MdtToolBar toolbar;

  @NonNull
  public final TextView tvAnalysisEmpty;

  @NonNull
  public final TextView tvChatRecord;

  @NonNull
  public final TextView tvExternalOrderNumber;

  @NonNull
  public final TextView tvExternalOrderNumberImg;

  @NonNull
  public final TextView tvExternalOrderNumberLabel;

  @NonNull
  public final TextView tvExternalOrderNumberLabelImg;

  @NonNull
  public final TextView tvOrgan;

  @NonNull
  public final TextView tvOrganCode;

  @NonNull
  public final TextView tvOrganCodeImg;

  @NonNull
  public final TextView tvOrganCodeLabel;

  @NonNull
  public final TextView tvOrganCodeLabelImg;

  @NonNull
  public final TextView tvOrganImg;

  @NonNull
  public final TextView tvPaperPrescriptionTitle;

  @NonNull
  public final TextView tvPatientTitle;

  @NonNull
  public final TextView tvRxAnalysisTitle;

  @NonNull
  public final TextView tvRxImgTitle;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceImg;

  @NonNull
  public final TextView tvSourceLabel;

  @NonNull
  public final TextView tvSourceLabelImg;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ConstraintLayout vBottomLayout;

  @NonNull
  public final ConstraintLayout vBottomLayout2;

  @NonNull
  public final View vBottomShadow;

  @NonNull
  public final View vBottomShadow2;

  @NonNull
  public final ConstraintLayout vDetailLayout;

  @NonNull
  public final CommonEmptyView vError;

  @NonNull
  public final TextView vGuardianId;

  @NonNull
  public final TextView vGuardianIdLabel;

  @NonNull
  public final RConstraintLayout vGuardianLayout;

  @NonNull
  public final TextView vGuardianName;

  @NonNull
  public final TextView vGuardianNameLabel;

  @NonNull
  public final ImageView vLongRxTag;

  @NonNull
  public final RConstraintLayout vPaperRxLayout;

  @NonNull
  public final TextView vPatientAge;

  @NonNull
  public final TextView vPatientAllergyHistory;

  @NonNull
  public final TextView vPatientAllergyHistoryLabel;

  @NonNull
  public final TextView vPatientChiefComplaint;

  @NonNull
  public final TextView vPatientChiefComplaintLabel;

  @NonNull
  public final TextView vPatientGender;

  @NonNull
  public final TextView vPatientIdCart;

  @NonNull
  public final TextView vPatientIdCartLabel;

  @NonNull
  public final TextView vPatientInfoTitle;

  @NonNull
  public final ConstraintLayout vPatientLayout;

  @NonNull
  public final TextView vPatientName;

  @NonNull
  public final TextView vPatientPastHistory;

  @NonNull
  public final TextView vPatientPastHistoryLabel;

  @NonNull
  public final TextView vPatientPhone;

  @NonNull
  public final TextView vPatientPhoneLabel;

  @NonNull
  public final TextView vPatientRecordImg;

  @NonNull
  public final TextView vPatientRecordImgLabel;

  @NonNull
  public final TextView vPatientRemark;

  @NonNull
  public final TextView vPatientRemarkLabel;

  @NonNull
  public final ImageView vRxApproveSignature;

  @NonNull
  public final TextView vRxApproveSignatureLabel;

  @NonNull
  public final ImageView vRxDeploySignature;

  @NonNull
  public final TextView vRxDeploySignatureLabel;

  @NonNull
  public final RConstraintLayout vRxImgLayout;

  @NonNull
  public final RConstraintLayout vRxLayout;

  /**
   * Both lists are plain RecyclerView references; this class sets no adapter on either of them.
   */
  @NonNull
  public final RecyclerView vRxList;

  @NonNull
  public final RecyclerView vRxListImg;

  @NonNull
  public final ImageView vRxPharmacistSignature;

  @NonNull
  public final TextView vRxPharmacistSignatureLabel;

  @NonNull
  public final TextView vRxPhysicianName;

  @NonNull
  public final TextView vRxPhysicianName2;

  @NonNull
  public final ImageView vRxPhysicianSignature;

  @NonNull
  public final ImageView vRxPhysicianSignature2;

  @NonNull
  public final TextView vRxPhysicianSignatureLabel;

  @NonNull
  public final NestedScrollView vScrollView;

  @NonNull
  public final ConstraintLayout vSignature;

  @NonNull
  public final View vSignatureDivider;

  @Bindable
  protected PrescriptionDetail mDetail;

  @Bindable
  protected Patient mPatient;

  @Bindable
  protected Doctor mDoctor;

  @Bindable
  protected Prescriptions mPrescriptions;

  @Bindable
  protected String mExternalPrescriptionUrl;

  /**
   * A boxed Integer rather than an int, so this slot can hold null while no page source has been
   * set.
   */
  @Bindable
  protected Integer mPageSource;

  @Bindable
  protected Extra mExtra;

  /**
   * The view model sits in a bindable slot like the data models, so expressions in the layout can
   * reach it through the same getter and setter pair.
   */
  @Bindable
  protected PrescriptionDetailViewModel mViewModel;

  /**
   * Receives the root view and each view found in that root from the concrete binding.
   * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks.
   * _bindingComponent is the component the inflate or bind call resolved and passed down.
   */
  protected ActivityPrescriptionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFailed, Button btnQualified, Button btnSign,
      ConstraintLayout clPhysicianSignature, ConstraintLayout clPrescription,
      ConstraintLayout clPrescriptionImg, ConstraintLayout clRxAnalysis, ConstraintLayout clRxImg,
      ConstraintLayout clRxLayout, RConstraintLayout clStatus, Group groupBottom, Group groupBottom2,
      ImageView ivChildrenTag, ImageView ivChronicDiseaseTag, ImageView ivOrgan, ImageView ivOrganImg,
      ImageView ivPaper, ImageView ivRxImg, ImageView ivStatus, LinearLayout llChatRecord,
      SmartRefreshLayout refreshLayout, View statusBar, MdtToolBar toolbar, TextView tvAnalysisEmpty,
      TextView tvChatRecord, TextView tvExternalOrderNumber, TextView tvExternalOrderNumberImg,
      TextView tvExternalOrderNumberLabel, TextView tvExternalOrderNumberLabelImg, TextView tvOrgan,
      TextView tvOrganCode, TextView tvOrganCodeImg, TextView tvOrganCodeLabel,
      TextView tvOrganCodeLabelImg, TextView tvOrganImg, TextView tvPaperPrescriptionTitle,
      TextView tvPatientTitle, TextView tvRxAnalysisTitle, TextView tvRxImgTitle, TextView tvSource,
      TextView tvSourceImg, TextView tvSourceLabel, TextView tvSourceLabelImg, TextView tvStatus,
      ConstraintLayout vBottomLayout, ConstraintLayout vBottomLayout2, View vBottomShadow,
      View vBottomShadow2, ConstraintLayout vDetailLayout, CommonEmptyView vError, TextView vGuardianId,
      TextView vGuardianIdLabel, RConstraintLayout vGuardianLayout, TextView vGuardianName,
      TextView vGuardianNameLabel, ImageView vLongRxTag, RConstraintLayout vPaperRxLayout,
      TextView vPatientAge, TextView vPatientAllergyHistory, TextView vPatientAllergyHistoryLabel,
      TextView vPatientChiefComplaint, TextView vPatientChiefComplaintLabel, TextView vPatientGender,
      TextView vPatientIdCart, TextView vPatientIdCartLabel, TextView vPatientInfoTitle,
      ConstraintLayout vPatientLayout, TextView vPatientName, TextView vPatientPastHistory,
      TextView vPatientPastHistoryLabel, TextView vPatientPhone, TextView vPatientPhoneLabel,
      TextView vPatientRecordImg, TextView vPatientRecordImgLabel, TextView vPatientRemark,
      TextView vPatientRemarkLabel, ImageView vRxApproveSignature,
      TextView vRxApproveSignatureLabel, ImageView vRxDeploySignature,
      TextView vRxDeploySignatureLabel, RConstraintLayout vRxImgLayout, RConstraintLayout vRxLayout,
      RecyclerView vRxList, RecyclerView vRxListImg, ImageView vRxPharmacistSignature,
      TextView vRxPharmacistSignatureLabel, TextView vRxPhysicianName, TextView vRxPhysicianName2,
      ImageView vRxPhysicianSignature, ImageView vRxPhysicianSignature2,
      TextView vRxPhysicianSignatureLabel, NestedScrollView vScrollView, ConstraintLayout vSignature,
      View vSignatureDivider) {
    // Java requires the super call before any field assignment, so ViewDataBinding holds the root
    // and component before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    // Every final field must be definitely assigned in this constructor. If a view is added to the
    // parameter list, its assignment has to be added here too, or the class will not compile.
    this.btnFailed = btnFailed;
    this.btnQualified = btnQualified;
    this.btnSign = btnSign;
    this.clPhysicianSignature = clPhysicianSignature;
    this.clPrescription = clPrescription;
    this.clPrescriptionImg = clPrescriptionImg;
    this.clRxAnalysis = clRxAnalysis;
    this.clRxImg = clRxImg;
    this.clRxLayout = clRxLayout;
    this.clStatus = clStatus;
    this.groupBottom = groupBottom;
    this.groupBottom2 = groupBottom2;
    this.ivChildrenTag = ivChildrenTag;
    this.ivChronicDiseaseTag = ivChronicDiseaseTag;
    this.ivOrgan = ivOrgan;
    this.ivOrganImg = ivOrganImg;
    this.ivPaper = ivPaper;
    this.ivRxImg = ivRxImg;
    this.ivStatus = ivStatus;
    this.llChatRecord = llChatRecord;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvAnalysisEmpty = tvAnalysisEmpty;
    this.tvChatRecord = tvChatRecord;
    this.tvExternalOrderNumber = tvExternalOrderNumber;
    this.tvExternalOrderNumberImg = tvExternalOrderNumberImg;
    this.tvExternalOrderNumberLabel = tvExternalOrderNumberLabel;
    this.tvExternalOrderNumberLabelImg = tvExternalOrderNumberLabelImg;
    this.tvOrgan = tvOrgan;
    this.tvOrganCode = tvOrganCode;
    this.tvOrganCodeImg = tvOrganCodeImg;
    this.tvOrganCodeLabel = tvOrganCodeLabel;
    this.tvOrganCodeLabelImg = tvOrganCodeLabelImg;
    this.tvOrganImg = tvOrganImg;
    this.tvPaperPrescriptionTitle = tvPaperPrescriptionTitle;
    this.tvPatientTitle = tvPatientTitle;
    this.tvRxAnalysisTitle = tvRxAnalysisTitle;
    this.tvRxImgTitle = tvRxImgTitle;
    this.tvSource = tvSource;
    this.tvSourceImg = tvSourceImg;
    this.tvSourceLabel = tvSourceLabel;
    this.tvSourceLabelImg = tvSourceLabelImg;
    this.tvStatus = tvStatus;
    this.vBottomLayout = vBottomLayout;
    this.vBottomLayout2 = vBottomLayout2;
    this.vBottomShadow = vBottomShadow;
    this.vBottomShadow2 = vBottomShadow2;
    this.vDetailLayout = vDetailLayout;
    this.vError = vError;
    this.vGuardianId = vGuardianId;
    this.vGuardianIdLabel = vGuardianIdLabel;
    this.vGuardianLayout = vGuardianLayout;
    this.vGuardianName = vGuardianName;
    this.vGuardianNameLabel = vGuardianNameLabel;
    this.vLongRxTag = vLongRxTag;
    this.vPaperRxLayout = vPaperRxLayout;
    this.vPatientAge = vPatientAge;
    this.vPatientAllergyHistory = vPatientAllergyHistory;
    this.vPatientAllergyHistoryLabel = vPatientAllergyHistoryLabel;
    this.vPatientChiefComplaint = vPatientChiefComplaint;
    this.vPatientChiefComplaintLabel = vPatientChiefComplaintLabel;
    this.vPatientGender = vPatientGender;
    this.vPatientIdCart = vPatientIdCart;
    this.vPatientIdCartLabel = vPatientIdCartLabel;
    this.vPatientInfoTitle = vPatientInfoTitle;
    this.vPatientLayout = vPatientLayout;
    this.vPatientName = vPatientName;
    this.vPatientPastHistory = vPatientPastHistory;
    this.vPatientPastHistoryLabel = vPatientPastHistoryLabel;
    this.vPatientPhone = vPatientPhone;
    this.vPatientPhoneLabel = vPatientPhoneLabel;
    this.vPatientRecordImg = vPatientRecordImg;
    this.vPatientRecordImgLabel = vPatientRecordImgLabel;
    this.vPatientRemark = vPatientRemark;
    this.vPatientRemarkLabel = vPatientRemarkLabel;
    this.vRxApproveSignature = vRxApproveSignature;
    this.vRxApproveSignatureLabel = vRxApproveSignatureLabel;
    this.vRxDeploySignature = vRxDeploySignature;
    this.vRxDeploySignatureLabel = vRxDeploySignatureLabel;
    this.vRxImgLayout = vRxImgLayout;
    this.vRxLayout = vRxLayout;
    this.vRxList = vRxList;
    this.vRxListImg = vRxListImg;
    this.vRxPharmacistSignature = vRxPharmacistSignature;
    this.vRxPharmacistSignatureLabel = vRxPharmacistSignatureLabel;
    this.vRxPhysicianName = vRxPhysicianName;
    this.vRxPhysicianName2 = vRxPhysicianName2;
    this.vRxPhysicianSignature = vRxPhysicianSignature;
    this.vRxPhysicianSignature2 = vRxPhysicianSignature2;
    this.vRxPhysicianSignatureLabel = vRxPhysicianSignatureLabel;
    this.vScrollView = vScrollView;
    this.vSignature = vSignature;
    this.vSignatureDivider = vSignatureDivider;
  }

  /**
   * Each abstract setter is implemented by the concrete binding. The matching getter only reads
   * the protected field back, so a getter returns null until that implementation has stored a
   * value.
   */
  public abstract void setDetail(@Nullable PrescriptionDetail detail);

  /**
   * Returns the current mDetail reference, or null if none is held.
   */
  @Nullable
  public PrescriptionDetail getDetail() {
    return mDetail;
  }

  /**
   * Abstract like the other setters, so where the doctor value is stored depends on the concrete
   * binding.
   */
  public abstract void setDoctor(@Nullable Doctor doctor);

  /**
   * Returns mPatient as it stands, with no copy or default.
   */
  @Nullable
  public Patient getPatient() {
    return mPatient;
  }

  public abstract void setPatient(@Nullable Patient patient);

  /**
   * Returns mDoctor, which is null until a doctor has been stored.
   */
  @Nullable
  public Doctor getDoctor() {
    return mDoctor;
  }

  public abstract void setPrescriptions(@Nullable Prescriptions prescriptions);

  @Nullable
  public Prescriptions getPrescriptions() {
    return mPrescriptions;
  }

  /**
   * A plain String slot. Null and an empty string are two separate values, and which one is passed
   * depends on the caller.
   */
  public abstract void setExternalPrescriptionUrl(@Nullable String externalPrescriptionUrl);

  /**
   * Returns the stored URL string unchanged, or null.
   */
  @Nullable
  public String getExternalPrescriptionUrl() {
    return mExternalPrescriptionUrl;
  }

  public abstract void setPageSource(@Nullable Integer pageSource);

  /**
   * May return null, so unboxing the result into an int without a check throws a
   * NullPointerException.
   */
  @Nullable
  public Integer getPageSource() {
    return mPageSource;
  }

  public abstract void setExtra(@Nullable Extra extra);

  /**
   * Returns mExtra, or null if nothing has been stored.
   */
  @Nullable
  public Extra getExtra() {
    return mExtra;
  }

  /**
   * Setting the view model works like setting any other slot. Passing null leaves the layout's
   * expressions with a null view model to read.
   */
  public abstract void setViewModel(@Nullable PrescriptionDetailViewModel viewModel);

  /**
   * Returns the view model currently held in the slot, or null.
   */
  @Nullable
  public PrescriptionDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one was registered with
   * DataBindingUtil.setDefaultComponent. With attachToRoot true the inflated layout is added to
   * root. With false, root only supplies layout parameters and may itself be null.
   */
  @NonNull
  public static ActivityPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and the given component to inflateInternal. The component is used to look
   * up any binding adapters the layout needs, and the binding returned is for the inflated root.
   */
  @NonNull
  @Deprecated
  public static ActivityPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrescriptionDetailBinding>inflateInternal(inflater, R.layout.activity_prescription_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which is the same as passing a null root and false. The root view
   * gets no layout parameters from a parent until something attaches it.
   */
  @NonNull
  public static ActivityPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false so the inflated root is returned detached. This is the usual
    // form when the root is later handed to setContentView.
    return ViewDataBinding.<ActivityPrescriptionDetailBinding>inflateInternal(inflater, R.layout.activity_prescription_detail, null, false, component);
  }

  /**
   * For a root view that was already inflated from activity_prescription_detail. It uses the
   * default component, the same as the no-component inflate overloads.
   */
  public static ActivityPrescriptionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrescriptionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id from view, and the cast to this
    // class relies on that id. The view passed in must therefore be the root of this layout, not a
    // child view or a different layout.
    return (ActivityPrescriptionDetailBinding)bind(component, view, R.layout.activity_prescription_detail);
  }
}
