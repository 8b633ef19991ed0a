/*
 * Supplies the app's endpoint URLs, fixed client identifiers for the contact page, and absolute
 * image URLs built from stored paths.
 */
package com.garneno.dataservice.cgi

import com.garneno.commmanager.LocalCacheManager

/**
 * Endpoints are read through getters on each access: the hosts saved under Urls' keys (the
 * environment HideActivity saves), or these literals where none is saved or it is empty.
 */
class ServerConfig
{
    companion object
    {
        //生产
        private val IMAGE_HOST: String
            get() = LocalCacheManager.getInstance().getString(Urls.IMAGE_KEY).ifEmpty { Urls.DEFAULT_IMAGE_PROD }


        // The H5 pages share the H5_KEY host, falling back to the literal host, and each appends
        // its own fixed page path.
        val h5AuditPaperRx: String
            get() = LocalCacheManager.getInstance().getString(Urls.H5_KEY).ifEmpty { "https://www.app-host.example" } + "/h5inquiry/view/signature-app.html"

        /******************************h5根域名******************************/
        val BASE_URL: String
            get() = LocalCacheManager.getInstance().getString(Urls.DOMAIN_KEY).ifEmpty { Urls.PROD_DOMAIN }

        val h5UrlAgreement: String
            get() = LocalCacheManager.getInstance().getString(Urls.H5_KEY).ifEmpty { "https://www.app-host.example" } + "/h5inquiry/view/phcAgreement.html"

        //互联网医院隐私条款
        val h5UrlPrivacy: String
            get() = LocalCacheManager.getInstance().getString(Urls.H5_KEY).ifEmpty { "https://www.app-host.example" } + "/h5inquiry/view/phcPrivacyPolicy.html"

        //联系我们

        val h5UrlContactUs: String
            get() = "https://a8-im.7x24cc.com/phone_webChat.html"

        val ywxClientId: String
            get() = "YOUR_YWX_CLIENT_ID"

        /**
         * 联系我们H5
         */
        val contactUsH5ChatId: String
            get() = "YOUR_CONTACT_US_CHAT_ID"

        /**
         * 联系我们H5
         */
        val contactUsH5AccountId: String
            get() = "YOUR_CONTACT_US_ACCOUNT_ID"

        /**
         * 联系我们H5
         */
        val contactUsH5SkillGroupId: String
            get() = "YOUR_CONTACT_US_SKILL_GROUP_ID"

        // A null or blank path returns "". A path containing "http" anywhere, in any case, is
        // returned unchanged. Any other path gets IMAGE_HOST prepended with no slash added: with
        // no image host saved, "/a.png" becomes DEFAULT_IMAGE_PROD + "/a.png".
        fun handleImagePath(path: String?): String
        {
            return if (path.isNullOrBlank())
            {
                ""
            }
            else
            {
                // This is a substring test, so a relative path that merely contains "http" is also
                // returned as it is.
                if (path.contains("http", ignoreCase = true) || path.contains("https", ignoreCase = true))
                {
                    path
                }
                else
                {
                    return IMAGE_HOST + path
                }
            }
        }
    }
}
