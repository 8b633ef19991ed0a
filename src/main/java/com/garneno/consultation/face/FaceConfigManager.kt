/*
 * Prepares the face SDK's shared configuration before detection runs. setFaceConfig loads the
 * quality thresholds for a level through QualityConfigManager and copies them onto the config
 * taken from FaceSDKManager. It then adds fixed detection and crop settings and stores the config
 * back. The manager itself is a lazily created process-wide singleton.
 */
package com.garneno.consultation.face

import android.content.Context
import com.baidu.idl.face.platform.FaceSDKManager

class FaceConfigManager private constructor() {

    fun setFaceConfig(context: Context, qualityLevel: Int): Boolean {
        val config = FaceSDKManager.getInstance().faceConfig
        // This must run before config is read on the next line, because the thresholds come from
        // the file loaded for this quality level.
        QualityConfigManager.getInstance().readQualityFile(context.applicationContext, qualityLevel)
        // If no quality model was loaded, no field is set, the config is not stored back, and the
        // call returns false.
        val qualityModel = QualityConfigManager.getInstance().config ?: return false
        config.blurnessValue = qualityModel.blur // 模糊阈值
        config.brightnessValue = qualityModel.minIllum // 最小光照阈值
        config.brightnessMaxValue = qualityModel.maxIllum // 最大光照阈值
        config.occlusionLeftEyeValue = qualityModel.leftEyeOcclusion // 左眼遮挡阈值
        config.occlusionRightEyeValue = qualityModel.rightEyeOcclusion // 右眼遮挡阈值
        config.occlusionNoseValue = qualityModel.noseOcclusion // 鼻子遮挡阈值
        config.occlusionMouthValue = qualityModel.mouseOcclusion // 嘴巴遮挡阈值
        config.occlusionLeftContourValue = qualityModel.leftContourOcclusion // 左脸颊遮挡阈值
        config.occlusionRightContourValue = qualityModel.rightContourOcclusion // 右脸颊遮挡阈值
        config.occlusionChinValue = qualityModel.chinOcclusion // 下颚遮挡阈值
        config.headPitchValue = qualityModel.pitch // 俯仰角阈值
        config.headYawValue = qualityModel.yaw // 左右角阈值
        config.headRollValue = qualityModel.roll // 翻滚角阈值
        config.minFaceSize = 200
        config.notFaceValue = 0.6f // 人脸检测阈值
        config.eyeClosedValue = 0.7f // 睁闭眼阈值
        config.cacheImageNum = 3 // 设置抓拍缓存数量
        config.isSound = true // 开启提示音
        config.scale = 1.0f // 原图截取边框的缩放
        config.cropHeight = 640
        config.cropWidth = 480
        config.enlargeRatio = 1.5f
        config.secType = 0 // 设置安全等级
        config.timeDetectModule = 15000 // 设置超时时间
        config.faceFarRatio = 0.4f
        config.faceClosedRatio = 1.0f
        // Writes the config back to the SDK only after every field is set.
        FaceSDKManager.getInstance().faceConfig = config
        return true
    }

    companion object {
        @Volatile
        private var instance: FaceConfigManager? = null

        fun getInstance(): FaceConfigManager {
            // Double-checked locking: the inner check stops two threads that both saw null from
            // each creating an instance, and @Volatile makes the assigned instance visible to
            // other threads.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = FaceConfigManager()
                    }
                }
            }
            return instance!!
        }
    }
}
