/*
 * Copies launch-intent extras into PrescriptionDetailActivity fields when ARouter injects it.
 * Integer extras fall back to the field's current value, or to 0 when that value is null. String
 * extras are used as given.
 */
package com.garneno.consultation.prescription

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PrescriptionDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is not a PrescriptionDetailActivity.
        target as PrescriptionDetailActivity
        target.mPageSource = target.intent.getIntExtra("mPageSource", target.mPageSource ?: 0)
        // An absent String extra sets the field to "".
        target.auditApplicationId = target.intent.getStringExtra("auditApplicationId") ?: ""
        target.prescriptionId = target.intent.getStringExtra("prescriptionId") ?: ""
        // applicationType passes its current value directly as the default, so the field must be a
        // non-null Int.
        target.applicationType = target.intent.getIntExtra("applicationType", target.applicationType)
        target.mInterviewId = target.intent.getIntExtra("mInterviewId", target.mInterviewId ?: 0)
    }

}
