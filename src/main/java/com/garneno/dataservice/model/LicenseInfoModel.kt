/*
 * Holds the licence end date as text, which stays empty until assigned.
 */
package com.garneno.dataservice.model

class LicenseInfoModel {
    var licenseEndDate = "" //营业执照有效期
}
