/*
 * Extends the SDK's face detection screen to hand its outcome back to the launching activity. On
 * an OK status with mIsCompletion set, it picks one captured image, stores its base64 text in
 * FaceResultUtils and returns RESULT_OK with timeout false. On a detection timeout it returns
 * RESULT_OK with timeout true.
 */
package com.garneno.consultation.face

import android.app.Activity
import android.content.Intent
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.model.ImageInfo
import com.baidu.idl.face.platform.ui.FaceDetectActivity
import java.util.Collections

class FaceDetectImpActivity : FaceDetectActivity() {

    override fun onDetectCompletion(
        status: FaceStatusNewEnum?,
        message: String?,
        base64ImageCropMap: HashMap<String, ImageInfo>?,
        base64ImageSrcMap: HashMap<String, ImageInfo>?
    ) {
        super.onDetectCompletion(status, message, base64ImageCropMap, base64ImageSrcMap)
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageCropMap, base64ImageSrcMap)
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            setResult(Activity.RESULT_OK, Intent().putExtra("timeout", true))
            finish()
        }
    }

    private fun getBestImage(
        imageCropMap: HashMap<String, ImageInfo>?,
        imageSrcMap: HashMap<String, ImageInfo>?
    ) {
        // With a null or empty map nothing is stored and the activity stays open.
        if (imageSrcMap != null && imageSrcMap.size > 0) {
            val infos = ArrayList(imageSrcMap.entries)
            // Sort descending by the third "_"-separated part of the key
            Collections.sort(infos) { o1, o2 ->
                val headPose1 = o1?.key?.split("_")?.toTypedArray()?.get(2)
                val headPose2 = o2?.key?.split("_")?.toTypedArray()?.get(2)
                // Keys need at least three parts split on "_" or get(2) throws. The parts compare
                // as strings, not numbers, so the entry with the greatest one comes first.
                headPose2!!.compareTo(headPose1!!)
            }
            val bestImage = infos[0].value.base64
            FaceResultUtils.getInstance().faceResult = bestImage
            setResult(Activity.RESULT_OK, Intent().putExtra("timeout", false))
            finish()
        }
    }
}
