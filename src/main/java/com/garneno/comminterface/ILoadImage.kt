/*
 * Declares one image-loading contract that sets an ImageView from a path of any type, with
 * placeholder, GIF, circle or per-corner rounding options.
 */
package com.garneno.comminterface

import android.graphics.drawable.Drawable
import android.widget.ImageView

interface ILoadImage {
    fun load(view: ImageView, path: Any?, placeholder: Int = 0, errorPlaceholder: Int = 0,
             isGif: Boolean = false, isCircle: Boolean = false, isRounded: Boolean = false,
             topLeft: Float = 0f, topRight: Float = 0f, bottomLeft: Float = 0f,
             bottomRight: Float = 0f, errorDrawable: Drawable? = null, placeholderDrawable: Drawable? = null)
}
