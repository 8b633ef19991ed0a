/*
 * Turns inflated layouts of the consultation module into their binding classes and answers the
 * reverse lookups data binding needs. A resource layout id is first mapped to a small local
 * number. The root view's tag is then checked against the one expected string for that layout
 * before the matching binding is built. getLayoutId goes the other way, from tag to resource id,
 * and convertBrIdToString names the property ids 0 to 10 declared in BR. collectDependencies lists
 * the mappers of twelve other modules so ids this class does not know can be resolved there.
 */
package com.garneno.consultation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneno.consultation.databinding.ActivityAuditRecordsBindingImpl;
import com.garneno.consultation.databinding.ActivityCaSignBindingImpl;
import com.garneno.consultation.databinding.ActivityPharmacistsMainBindingImpl;
import com.garneno.consultation.databinding.ActivityPrescriptionDetailBindingImpl;
import com.garneno.consultation.databinding.ActivityPrescriptionDetailChatBindingImpl;
import com.garneno.consultation.databinding.ActivityPrescriptionReviewBindingImpl;
import com.garneno.consultation.databinding.FragmentAuditRecordsBindingImpl;
import com.garneno.consultation.databinding.FragmentCaSignBindingImpl;
import com.garneno.consultation.databinding.ItemAuditRecordBindingImpl;
import com.garneno.consultation.databinding.ItemCaSignBindingImpl;
import com.garneno.consultation.databinding.ItemPrescriptionReviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0
   * means the layout is not from this module.
   */
  private static final int LAYOUT_ACTIVITYAUDITRECORDS = 1;

  private static final int LAYOUT_ACTIVITYCASIGN = 2;

  private static final int LAYOUT_ACTIVITYPHARMACISTSMAIN = 3;

  private static final int LAYOUT_ACTIVITYPRESCRIPTIONDETAIL = 4;

  private static final int LAYOUT_ACTIVITYPRESCRIPTIONDETAILCHAT = 5;

  private static final int LAYOUT_ACTIVITYPRESCRIPTIONREVIEW = 6;

  private static final int LAYOUT_FRAGMENTAUDITRECORDS = 7;

  private static final int LAYOUT_FRAGMENTCASIGN = 8;

  private static final int LAYOUT_ITEMAUDITRECORD = 9;

  private static final int LAYOUT_ITEMCASIGN = 10;

  private static final int LAYOUT_ITEMPRESCRIPTIONREVIEW = 11;

  /**
   * Maps each resource layout id to its local case number; the eleven entries are filled once in
   * the static block below, before any lookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // A layout must be registered here, given a key in InnerLayoutIdLookup and given a case in
    // getDataBinder; if it is left out here, its lookup yields 0 and the method returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit_records, LAYOUT_ACTIVITYAUDITRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ca_sign, LAYOUT_ACTIVITYCASIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pharmacists_main, LAYOUT_ACTIVITYPHARMACISTSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prescription_detail, LAYOUT_ACTIVITYPRESCRIPTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prescription_detail_chat, LAYOUT_ACTIVITYPRESCRIPTIONDETAILCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prescription_review, LAYOUT_ACTIVITYPRESCRIPTIONREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audit_records, LAYOUT_FRAGMENTAUDITRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ca_sign, LAYOUT_FRAGMENTCASIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audit_record, LAYOUT_ITEMAUDITRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ca_sign, LAYOUT_ITEMCASIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prescription_review, LAYOUT_ITEMPRESCRIPTIONREVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_ca_sign gives 10 (LAYOUT_ITEMCASIGN), while a layout from another
    // module gives the default 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is the only check of which layout file the view came from, so a
      // missing tag on a known layout is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string ending in _0; any other tag for a known layout
      // throws IllegalArgumentException instead of returning null, so mismatches surface at once.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDITRECORDS: {
          if ("layout/activity_audit_records_0".equals(tag)) {
            return new ActivityAuditRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audit_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASIGN: {
          if ("layout/activity_ca_sign_0".equals(tag)) {
            return new ActivityCaSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ca_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHARMACISTSMAIN: {
          if ("layout/activity_pharmacists_main_0".equals(tag)) {
            return new ActivityPharmacistsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pharmacists_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESCRIPTIONDETAIL: {
          if ("layout/activity_prescription_detail_0".equals(tag)) {
            return new ActivityPrescriptionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prescription_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESCRIPTIONDETAILCHAT: {
          if ("layout/activity_prescription_detail_chat_0".equals(tag)) {
            return new ActivityPrescriptionDetailChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prescription_detail_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESCRIPTIONREVIEW: {
          if ("layout/activity_prescription_review_0".equals(tag)) {
            return new ActivityPrescriptionReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prescription_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDITRECORDS: {
          if ("layout/fragment_audit_records_0".equals(tag)) {
            return new FragmentAuditRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audit_records is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASIGN: {
          if ("layout/fragment_ca_sign_0".equals(tag)) {
            return new FragmentCaSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ca_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDITRECORD: {
          if ("layout/item_audit_record_0".equals(tag)) {
            // With layoutId R.layout.item_audit_record and tag "layout/item_audit_record_0", case
            // 9 builds ItemAuditRecordBindingImpl; the same layout with any other tag throws.
            return new ItemAuditRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audit_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASIGN: {
          if ("layout/item_ca_sign_0".equals(tag)) {
            return new ItemCaSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ca_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRESCRIPTIONREVIEW: {
          if ("layout/item_prescription_review_0".equals(tag)) {
            return new ItemPrescriptionReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prescription_review is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every local number 1 to 11 has a
    // case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any layout id, even one in the table, this overload
      // returns null once the first view carries a tag; an untagged first view of a known layout
      // still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_ca_sign_0" returns R.layout.item_ca_sign, the reverse of the tag
    // check in getDataBinder.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 10 give their BR names, such as 10 giving viewModel; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 12 equals the number of mappers added, which include the commmanager mapper that in
    // turn lists its own dependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baidu.idl.face.platform.ui.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.garneno.comminterface.DataBinderMapperImpl());
    result.add(new com.garneno.commmanager.DataBinderMapperImpl());
    result.add(new com.garneno.dataserviece.DataBinderMapperImpl());
    result.add(new com.garneno.dependencies.DataBinderMapperImpl());
    result.add(new com.garneno.jztbase.DataBinderMapperImpl());
    result.add(new com.garneno.jztcgi.DataBinderMapperImpl());
    result.add(new com.garneno.jztdialog.DataBinderMapperImpl());
    result.add(new com.garneno.jztwebview.DataBinderMapperImpl());
    result.add(new com.renvorio.jztutils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index-to-name table mirroring the constants in BR; the two must change together or names and
     * ids drift apart.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "detail");
      sKeys.put(3, "doctor");
      sKeys.put(4, "externalPrescriptionUrl");
      sKeys.put(5, "extra");
      sKeys.put(6, "pageSource");
      sKeys.put(7, "patient");
      sKeys.put(8, "prescription");
      sKeys.put(9, "prescriptions");
      sKeys.put(10, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each tag string to its resource layout id, holding the same eleven layouts as
     * INTERNAL_LAYOUT_ID_LOOKUP; each key must equal the tag tested in the matching getDataBinder
     * case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_audit_records_0", R.layout.activity_audit_records);
      sKeys.put("layout/activity_ca_sign_0", R.layout.activity_ca_sign);
      sKeys.put("layout/activity_pharmacists_main_0", R.layout.activity_pharmacists_main);
      sKeys.put("layout/activity_prescription_detail_0", R.layout.activity_prescription_detail);
      sKeys.put("layout/activity_prescription_detail_chat_0", R.layout.activity_prescription_detail_chat);
      sKeys.put("layout/activity_prescription_review_0", R.layout.activity_prescription_review);
      sKeys.put("layout/fragment_audit_records_0", R.layout.fragment_audit_records);
      sKeys.put("layout/fragment_ca_sign_0", R.layout.fragment_ca_sign);
      sKeys.put("layout/item_audit_record_0", R.layout.item_audit_record);
      sKeys.put("layout/item_ca_sign_0", R.layout.item_ca_sign);
      sKeys.put("layout/item_prescription_review_0", R.layout.item_prescription_review);
    }
  }
}
