/*
 * Click listener that throttles sign clicks using a last-click time stored on the target view,
 * then asks the CA sign view model to sign the current interview.
 */
package com.garneno.consultation.prescription

import android.view.View
import android.widget.Checkable
import com.garneno.dataservice.utils.lastClickTime

internal class SignClickListener(
    private val targetView: View,
    private val time: Long,
    private val activity: PrescriptionDetailActivity
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // With time 1000 and a last click at 5000 ms, a click at 5800 is ignored and one at 6100
        // passes. Checkable views skip the throttle entirely.
        if (currentClickTime - targetView.lastClickTime > time || targetView is Checkable) {
            // The timestamp is updated only when a click passes, so ignored clicks do not extend
            // the wait.
            targetView.lastClickTime = currentClickTime
            // Execute sign action
            // Signing runs only when mData and interviewId are non-null.
            activity.mData?.interviewId?.let { interviewId ->
                activity.mCaSignViewModel.sign(interviewId)
            }
        }
    }
}
