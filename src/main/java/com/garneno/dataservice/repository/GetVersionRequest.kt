/*
 * Asks the API for version information, sending a fixed first argument and UpgradeManager's
 * current version name, and returns the VersionModel wrapped in BaseResource.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.model.VersionModel
import com.garneno.dataservice.utils.UpgradeManager

suspend fun getVersionRequest(): BaseResource<VersionModel> {
    return CommonHttpClient.apiService.getVersion(
        2,
        UpgradeManager.versionName
    )
}
