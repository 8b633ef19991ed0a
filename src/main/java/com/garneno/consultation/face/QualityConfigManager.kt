/*
 * One process-wide instance holds the last parsed threshold set. readQualityFile has to run before
 * config is read, and each call replaces config, leaving null on any failure.
 */
package com.garneno.consultation.face

import android.content.Context
import org.json.JSONObject

/**
 * 人脸质量阈值：随应用放在 assets/quality_config.json 里，按质量等级读取（0 正常、1 宽松、2 严格）。
 * 读不到该等级时 config 为 null。
 */
class QualityConfigManager private constructor() {
    var config: QualityConfig? = null
        private set

    fun readQualityFile(context: Context, qualityLevel: Int) {
        // Any exception, such as a missing asset, bad JSON or a field missing from the level
        // object, leaves config null rather than keeping the earlier value.
        config = try {
            val json = context.assets.open(QUALITY_FILE).bufferedReader().use { it.readText() }
            // Example: level 1 reads the "loose" object. A level such as 3 or -1 looks up the key
            // "" instead, and a missing or non-object entry gives null.
            JSONObject(json).optJSONObject(LEVELS.getOrElse(qualityLevel) { "" })?.let { QualityConfig(it) }
        } catch (e: Exception) {
            null
        }
    }

    /** 一个等级的阈值：模糊、光照、各部位遮挡（0~1）和俯仰、左右、翻滚角（度） */
    class QualityConfig(json: JSONObject) {
        val blur = json.getDouble("blur").toFloat()
        val minIllum = json.getDouble("minIllum").toFloat()
        val maxIllum = json.getDouble("maxIllum").toFloat()
        val leftEyeOcclusion = json.getDouble("leftEyeOcclusion").toFloat()
        val rightEyeOcclusion = json.getDouble("rightEyeOcclusion").toFloat()
        val noseOcclusion = json.getDouble("noseOcclusion").toFloat()
        val mouseOcclusion = json.getDouble("mouseOcclusion").toFloat()
        val leftContourOcclusion = json.getDouble("leftContourOcclusion").toFloat()
        val rightContourOcclusion = json.getDouble("rightContourOcclusion").toFloat()
        val chinOcclusion = json.getDouble("chinOcclusion").toFloat()
        /**
         * getInt keeps only the integer part of a numeric value, so 15.7 becomes 15; the float
         * fields above are narrowed from double.
         */
        val pitch = json.getInt("pitch")
        val yaw = json.getInt("yaw")
        val roll = json.getInt("roll")
    }

    companion object {
        private const val QUALITY_FILE = "quality_config.json"
        private val LEVELS = listOf("normal", "loose", "strict")

        @Volatile
        private var instance: QualityConfigManager? = null

        fun getInstance(): QualityConfigManager {
            if (instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance, and @Volatile publishes the reference to other
                // threads.
                synchronized(this) {
                    if (instance == null) {
                        instance = QualityConfigManager()
                    }
                }
            }
            return instance!!
        }
    }
}
