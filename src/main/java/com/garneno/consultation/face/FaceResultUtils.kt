/*
 * Keeps the base64 face image picked by detection in a process-wide singleton for later readers.
 */
package com.garneno.consultation.face

class FaceResultUtils private constructor() {
    var faceResult = ""

    fun release() {
        instance?.let {
            // Clearing instance makes the next getInstance create a fresh holder whose faceResult
            // is empty.
            instance = null
        }
    }

    companion object {
        @Volatile
        private var instance: FaceResultUtils? = null

        fun getInstance(): FaceResultUtils {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = FaceResultUtils()
                    }
                }
            }
            return instance!!
        }
    }

}
