/*
 * Collects face-status results and sends the activity to its next step. While loading it shows the
 * activity's dialog and otherwise dismisses it. On success with faceLogin set, the activity either
 * requests permissions for comparison, offers face collection or reports that collection is not
 * allowed. Without faceLogin it goes straight to checkQualified. Non-empty errors are toasted.
 */
package com.garneno.consultation.prescription

import com.blankj.utilcode.util.ToastUtils
import com.garneno.dataservice.model.FaceStatusModel
import com.garneno.jztbase.BaseUiState
import kotlinx.coroutines.flow.FlowCollector

internal class FaceStatusCollector(
    private val activity: PrescriptionDetailActivity,
) : FlowCollector<BaseUiState<FaceStatusModel>> {
    override suspend fun emit(value: BaseUiState<FaceStatusModel>) {
        if (value.isLoading) activity.showDialog(false) else activity.dismissDialog()
        value.isSuccess?.let { faceStatus ->
            if (faceStatus.faceLogin) {
                // Comparing with true treats a null hasCollectOrNot as false, so control falls
                // through to the canCollectOrNot check, which also treats null as false.
                if (faceStatus.hasCollectOrNot == true) {
                    activity.mIsCompareFace = true
                    activity.requestPermission()
                } else if (faceStatus.canCollectOrNot == true) {
                    activity.showFaceCollectionDialog()
                } else {
                    activity.showNoCollectionPermissionDialog()
                }
            } else {
                // When faceLogin is false, all face steps are skipped.
                activity.checkQualified()
            }
        }
        value.isError?.let { error ->
            if (error.isNotEmpty()) ToastUtils.showShort(error)
        }
    }
}
