/*
 * Holds one drug line of a prescription, read by Gson and passed around as Serializable, with
 * getters that turn missing values into "" or "-" for display.
 */
package com.garneno.dataservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Drugs(
    val interviewId: Int? = 0,
    @SerializedName(value = "prescriptionId", alternate = ["ocrPrescriptionId"])
    val prescriptionId:String? = "",
    @SerializedName(value = "drugId", alternate = ["id"])
    val drugId:Int? = 0,
    @SerializedName(value = "drugName", alternate = ["name"])
    val drugName: String?= "",
    val classify: Int? = 0,
    var quantity: Int? = 0,
    val chineseDosage: String? = "",
    val chineseSpec: String? = ""
) : Serializable {
    private var packages: String? = null

    fun getPackages(): String {

        // Returns "" while packages is null, since nothing in this class assigns it.
        return packages ?: ""
    }

    fun getSQuantity(): String {
        // A null quantity shows as "-", and 3 shows as "3".
        return quantity?.toString() ?: "-"
    }

    /**
     * These getters return "-" in place of null, but an empty string still comes back empty.
     */
    var dosage: String? = ""
        get() = field ?: "-"

    var usage: String? = ""
        get() = field ?: "-"

    var frequency: String? = ""
        get() = field ?: "-"

    var recommendTreatment: String? = ""
        get() = field ?: "-"

    var specification: String? = ""
        get() = field ?: "-"

}
