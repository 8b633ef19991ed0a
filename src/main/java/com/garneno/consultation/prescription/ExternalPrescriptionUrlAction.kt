/*
 * Function object that, when invoked with a URL or null, stores it on the detail screen's binding
 * as externalPrescriptionUrl.
 */
package com.garneno.consultation.prescription

import com.garneno.consultation.databinding.ActivityPrescriptionDetailBinding

internal class ExternalPrescriptionUrlAction(
    private val binding: ActivityPrescriptionDetailBinding
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        binding.externalPrescriptionUrl = url
    }
}
