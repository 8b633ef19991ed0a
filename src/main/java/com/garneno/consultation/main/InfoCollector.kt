/*
 * Fills the main screen header from the pharmacist info result with a greeting that includes the
 * name, the institution, a slide hint and an avatar. It can also open the sign dialog.
 */
package com.garneno.consultation.main

import com.garneno.commmanager.LoadImageManager
import com.garneno.consultation.R
import com.garneno.dataservice.model.InfoModel
import com.garneno.jztbase.BaseUiState
import kotlinx.coroutines.flow.FlowCollector

class InfoCollector(private val activity: PharmacistsMainActivity) : FlowCollector<BaseUiState<InfoModel>> {
    override suspend fun emit(value: BaseUiState<InfoModel>) {
        value.isSuccess?.let {
            activity.mBinding.apply {
                tvPharmacistName.text = "Hi, ${it.pharmacistName} 药师"
                // A null institution name becomes an empty label.
                tvInstitutionName.text = it.institutionName ?: ""
                // pharmacistType 1 gets the plain go-online hint; any other value adds a note that
                // consultations are not accepted.
                tvSlideRight.text = if (it.pharmacistType == 1) "右滑上线" else "右滑上线(不接诊)"
                LoadImageManager.getInstance().load(ivPerson, it.head, R.drawable.main_icon_person, R.drawable.main_icon_person, false, true)
                // An autoAuthTag of 0 opens the sign dialog on every successful emission, and
                // other values do nothing.
                if (it.autoAuthTag == 0) {
                    activity.showYwxSignDialog()
                }
            }
        }
    }
}
