/*
 * Wraps one ILoadImage implementation in a lazily created, double-checked singleton and forwards
 * each load call with all its options unchanged.
 */
package com.garneno.commmanager

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.garneno.comminterface.ILoadImage

internal class LoadImageHelper private constructor(private val mHelper:ILoadImage?)
    : ILoadImage {
    companion object {
        @Volatile
        private var instance: LoadImageHelper? = null

        /**
         * impl is used only when the instance is first built; later calls return that instance
         * whatever impl they pass.
         */
        fun getInstance(impl: ILoadImage) =
            instance ?: synchronized(this) {
                instance ?: LoadImageHelper(impl).also { instance =  it }
            }
    }

    override fun load(view: ImageView, path: Any?, placeholder: Int, errorPlaceholder: Int, isGif: Boolean, isCircle: Boolean, isRounded: Boolean, topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float, errorDrawable: Drawable?, placeholderDrawable: Drawable?) {
        // With a null helper the ?. skips loading and leaves the view untouched.
        mHelper?.load(view,path, placeholder,errorPlaceholder, isGif, isCircle, isRounded, topLeft, topRight, bottomLeft, bottomRight, errorDrawable, placeholderDrawable)
    }


}
