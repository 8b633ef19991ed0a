/*
 * Serializable patient record whose getters turn raw fields into display strings. Empty or null
 * phone, history and guardian values are shown as the placeholder "无" instead of a blank. Sex
 * codes become a label, and age is shown in years or, for infants, in months.
 */
package com.garneno.dataservice.model

import android.text.TextUtils
import java.io.Serializable

data class Patient(
        val name: String? = "",//姓名
        val sex: Int? = 1,
        val age: Int = 0,
        val ageMonth: Int = 0,
        val idCard: String? = "",
        val weight: String? = "",//体重
        val complaint: String? = "",
        val guardianName: String? = "",
        val guardianIdcard: String? = "",
        val patientRecordsPicUrls: List<String> = ArrayList()
) : Serializable {
    private val phone: String = ""
    private val pastHistory: String = ""//既往史
    private val allergyHistory: String = ""//过敏史

    fun getPhone(): String {
        return if (TextUtils.isEmpty(phone)) "无" else phone
    }

    fun getPastHistory(): String {
        return if (TextUtils.isEmpty(pastHistory)) "无" else pastHistory
    }

    fun getAllergyHistory(): String {
        return if (TextUtils.isEmpty(allergyHistory)) "无" else allergyHistory
    }

    /**
     * Only codes 1 and 2 map to a label; null or any other value yields an empty string.
     */
    fun getSexText(): String {
        return when (sex) {
            1 -> "男"
            2 -> "女"
            else -> ""
        }
    }

    /**
     * An age of 0 switches to months, so age 0 with ageMonth 5 gives "5个月", while age 3 gives
     * "3岁".
     */
    fun getAgeText(): String {
        return if (age == 0) ageMonth.toString() + "个月" else age.toString() + "岁"
    }


    fun getGuardianNameText(): String {
        // TextUtils.isEmpty treats null as empty, so the !! is reached only for a non-empty name.
        return if (TextUtils.isEmpty(guardianName)) "无" else guardianName!!
    }

    fun getGuardianIdText(): String {
        return if (TextUtils.isEmpty(guardianIdcard)) "无" else guardianIdcard!!
    }
}
