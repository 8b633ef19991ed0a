/*
 * Keeps the signed-in account. The token and pharmacist id live in memory in loginModel and are
 * also written to LocalCacheManager, while the profile fields are stored only in that cache. Every
 * read of the account, token or id first calls checkLoginModel, which rebuilds loginModel from the
 * cache when it is null, so a saved login can be read again after the in-memory copy is gone. The
 * profile getters read the cache directly and fall back to "". logout clears memory and every key,
 * resets the push count to 0 and routes to the login screen in a fresh task.
 */
package com.garneno.dataservice.utils

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.garneno.commmanager.LocalCacheManager
import com.garneno.dataservice.RouterPaths
import com.garneno.dataservice.model.InfoModel
import com.garneno.dataservice.model.LoginModel
import com.garneno.dataservice.modulmanager.PushManager

class AccountManager {

    companion object {
        /**
         * Cache keys: saveAccountInfo writes the token and pharmacist id keys, savePharmacistInfo
         * writes the rest, and logout overwrites each of them with "".
         */
        const val KEY_ACCOUNT_INFO_TOKEN = "accountInfoToken"
        const val KEY_ACCOUNT_INFO_PHARMACIST_ID = "accountInfoPharmacistId"
        const val KEY_ACCOUNT_INFO_NAME = "accountInfoName"


        const val KEY_ACCOUNT_INFO_TYPE = "accountInfoType"

        const val KEY_ACCOUNT_INFO_HEAD = "accountInfoHead"
        const val KEY_ACCOUNT_INFO_PHONE = "accountInfoPhone"
        const val KEY_ACCOUNT_INFO_ID_CARD = "accountInfoIdCard"

        const val KEY_ACCOUNT_INFO_OPEN_ID = "accountInfoOpenId"
        const val KEY_ACCOUNT_INFO_INSTITUTION = "accountInfoInstitution"

        /**
         * Volatile makes the unlocked null check in getInstance see an instance only after it has
         * been fully assigned.
         */
        @Volatile
        private var instance: AccountManager? = null

        /**
         * Double-checked locking: the first check skips the lock once the instance exists, and the
         * second check, inside synchronized, stops two threads that both saw null from creating
         * two instances.
         */
        fun getInstance(): AccountManager {
            if (instance != null)
                return instance!!
            synchronized(this) {
                if (instance != null)
                    return instance!!
                instance = AccountManager()
                return instance!!
            }
        }
    }

    /**
     * Null before first use and after logout; checkLoginModel refills it lazily from the cache.
     */
    private var loginModel: LoginModel? = null

    fun saveAccountInfo(login: LoginModel) {
        this.loginModel = login
        // A null token or id is stored as "", which checkLoginModel treats as absent, so such a
        // login is not rebuilt once the in-memory copy is gone.
        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_TOKEN, login.token ?: "")
        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_PHARMACIST_ID, login.pharmacistId ?: "")
    }

    fun getAccountInfo(): LoginModel? {
        checkLoginModel()
        return loginModel
    }

    private fun checkLoginModel() {
        // Rebuilds only when memory is empty and both cached strings are non-empty; for example,
        // token "abc" with id "" leaves loginModel null, so getToken returns null.
        if (null == loginModel && !StringUtils.isEmpty(LocalCacheManager.getInstance().getString(KEY_ACCOUNT_INFO_TOKEN))
                && !StringUtils.isEmpty(LocalCacheManager.getInstance().getString(KEY_ACCOUNT_INFO_PHARMACIST_ID))) {
            this.loginModel = LoginModel(LocalCacheManager.getInstance()
                    .getString(KEY_ACCOUNT_INFO_TOKEN),
                    LocalCacheManager.getInstance()
                            .getString(KEY_ACCOUNT_INFO_PHARMACIST_ID))
        }
    }

    fun getToken(): String? {
        checkLoginModel()
        return loginModel?.token
    }

    fun getPharmacistId(): String? {
        checkLoginModel()
        return loginModel?.pharmacistId
    }

    /**
     * These fields go only to the cache and never to loginModel, and nothing here checks that a
     * login exists first.
     */
    fun savePharmacistInfo(infoModel: InfoModel) {
        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_NAME, infoModel.pharmacistName)
        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_TYPE, infoModel.pharmacistType)
        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_HEAD, infoModel.head)
        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_PHONE, infoModel.phone)
        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_ID_CARD, infoModel.idcar)

        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_OPEN_ID, infoModel.openId)
        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_INSTITUTION, infoModel.institutionName)
    }

    /**
     * Each profile getter reads the cache on every call and returns "" for a key never stored or
     * cleared by logout.
     */
    fun getPharmacistName() = LocalCacheManager.getInstance().getString(KEY_ACCOUNT_INFO_NAME, "")

    fun getPharmacistType() = LocalCacheManager.getInstance().getString(KEY_ACCOUNT_INFO_TYPE, "")

    fun getPharmacistHead() = LocalCacheManager.getInstance().getString(KEY_ACCOUNT_INFO_HEAD, "")

    fun getPharmacistPhone() = LocalCacheManager.getInstance().getString(KEY_ACCOUNT_INFO_PHONE, "")

    fun getPharmacistIdCard() = LocalCacheManager.getInstance().getString(KEY_ACCOUNT_INFO_ID_CARD, "")

    fun getPharmacistOpenId() = LocalCacheManager.getInstance().getString(KEY_ACCOUNT_INFO_OPEN_ID, "")

    fun getPharmacistInstitution() = LocalCacheManager.getInstance().getString(KEY_ACCOUNT_INFO_INSTITUTION, "")

    //退出登录
    fun logout() {
        loginModel = null

        // Writing "" instead of keeping the old values is what stops checkLoginModel from
        // restoring the session, because it needs both strings to be non-empty.
        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_TOKEN, "")
        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_PHARMACIST_ID, "")
        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_NAME, "")
        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_TYPE, "")
        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_HEAD, "")
        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_PHONE, "")
        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_ID_CARD, "")
        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_OPEN_ID, "")
        LocalCacheManager.getInstance().put(KEY_ACCOUNT_INFO_INSTITUTION, "")
        PushManager.getInstance().updatePushCount(0)

        // NEW_TASK together with CLEAR_TASK starts the login screen in a new task and clears the
        // old task's activities, so Back cannot return to signed-in screens.
        ARouter.getInstance()
                .build(RouterPaths.LOGIN)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
    }

}
