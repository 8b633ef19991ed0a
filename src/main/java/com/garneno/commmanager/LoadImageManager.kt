/*
 * Forwards image-load requests to an ILoadImage implementation registered once through init, so
 * callers use the singleton without knowing which implementation draws the image. load reads the
 * registered implementation, passes it to LoadImageHelper.getInstance and hands every argument
 * over unchanged. Before init it only logs an error and draws nothing.
 */
package com.garneno.commmanager

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.garneno.comminterface.ILoadImage

class LoadImageManager : ILoadImage {

    companion object {
        @Volatile
        private var instance: LoadImageManager? = null

        /**
         * Set by init and null until then, so every load made before init is dropped.
         */
        private var mManager: ILoadImage? = null

        private val mLoadImageManager: ILoadImage?
            get() {
                if (mManager == null) {
                    Log.e("TAG", "LoadImage未初始化 ")
                }
                return mManager
            }

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists.
         */
        fun getInstance(): LoadImageManager {
            return instance ?: synchronized(this) {
                instance ?: LoadImageManager().also { instance = it }
            }
        }

        fun init(impl: ILoadImage) {
            mManager = impl
        }

    }

    override fun load(
        view: ImageView, path: Any?,
        placeholder: Int,
        errorPlaceholder: Int,
        isGif: Boolean,
        isCircle: Boolean,
        isRounded: Boolean,
        topLeft: Float,
        topRight: Float,
        bottomLeft: Float,
        bottomRight: Float,
        errorDrawable: Drawable?,
        placeholderDrawable: Drawable?
    ){
        mLoadImageManager?.let {
            LoadImageHelper.getInstance(it).load(
                view,path,placeholder,errorPlaceholder,isGif,isCircle,isRounded,
                topLeft,topRight,bottomLeft,bottomRight,errorDrawable,placeholderDrawable)
        }
    }

}
