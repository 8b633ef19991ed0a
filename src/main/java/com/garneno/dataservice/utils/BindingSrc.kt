/*
 * Data-binding adapters used from layout attributes. They set image resources, an end compound
 * drawable, text with a "-" fallback, text with a "¥" prefix, URL images loaded through
 * LoadImageManager with optional placeholders, and a click that opens a full-screen preview.
 * getActivityFromView unwraps the view's context to find the hosting Activity that the preview
 * needs.
 */
package com.garneno.dataservice.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.garneno.commmanager.LoadImageManager
import com.garneno.jztbase.widget.preview.MdtImagePreviewActivity

@BindingAdapter("res")
fun setRes(view: ImageView, res: Int) {
    view.setImageResource(res)
}

@BindingAdapter("drawableEndRes")
fun setDrawableEndRes(view: TextView, res: Int) {
    val drawable = ContextCompat.getDrawable(view.context, res)
    // setCompoundDrawables draws with the bounds the drawable already has, so they are set to its
    // minimum size first; a null drawable just clears the end slot.
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

    view.setCompoundDrawables(null, null, drawable, null)
}

/**
 * TextView设置文本时，如果传空，则设置显示 - 号
 */
@BindingAdapter("nullTo_")
fun setText(view: TextView, text: String ?) {
    view.text = nullTo_(text)
}

/**
 * TextView设置文本时，自动贴上 ¥
 */
@BindingAdapter("rmb")
fun setRmb(view: TextView, text: Any?) {
    // The value is turned into text by a string template, so 12.5 shows as "¥12.5" and null shows
    // only the sign.
    if (null == text) view.text = "\u00A5" else view.text = "\u00A5$text"
}

/**
 * ImageView加载链接
 */
@BindingAdapter("imageUrl")
fun bindImage(imageView: ImageView, imageUrl: String?) {
    LoadImageManager.getInstance().load(imageView , imageUrl)
}

/**
 * ImageView加载链接
 */
@BindingAdapter("imageUrl", "placeholder")
fun bindImage(imageView: ImageView, imageUrl: String?, placeholder: Drawable? = null) {
    LoadImageManager.getInstance().load(imageView , imageUrl, placeholderDrawable = placeholder)
}

/**
 * ImageView加载链接
 */
@BindingAdapter("imageUrl", "placeholder", "errorPlaceholder")
fun bindImage(
    imageView: ImageView,
    imageUrl: String?,
    placeholder: Drawable? = null,
    errorPlaceholder: Drawable? = null
) {
    LoadImageManager.getInstance().load(imageView , imageUrl, placeholderDrawable = placeholder, errorDrawable = errorPlaceholder)
}

/**
 * ImageView加载链接
 */
@BindingAdapter("imageUrl", "placeholder", "errorPlaceholder", "isEmptyLoad")
fun bindImage(
    imageView: ImageView,
    imageUrl: String?,
    placeholder: Drawable? = null,
    errorPlaceholder: Drawable? = null,
    isEmptyLoad:Boolean = true
) {
    // With isEmptyLoad false, a null or empty URL returns before loading and leaves the current
    // image untouched, for example a recycled view keeps its previous picture.
    if(!isEmptyLoad && TextUtils.isEmpty(imageUrl)){
        return
    }
    LoadImageManager.getInstance().load(imageView , imageUrl, placeholderDrawable = placeholder, errorDrawable = errorPlaceholder)
}

private fun nullTo_(text: String ?) :String{
    return if (null == text || "" == text)"-" else text
}

/**
 * ImageView加载链接 点击全屏预览
 */
@BindingAdapter(value= ["imagePreview"], requireAll = false)
fun bindImagePreview(imageView: ImageView, imageUrl: String?) {
    // The listener captures imageUrl at bind time. A null URL becomes an empty Uri in the one-item
    // list, opened at index 0, and if no Activity is found the tap does nothing.
    imageView.setOnClickListener {
        val list = java.util.ArrayList<Uri>()
        list.add(Uri.parse(imageUrl ?: ""))
        val activity = imageView.getActivityFromView()
        if (activity != null) {
            MdtImagePreviewActivity.start(activity, list, 0, false, true)
        }
    }
}

fun View?.getActivityFromView(): Activity? {
    if (this == null) {
        return null
    } else {
        var context: Context = this.context

        // Contexts such as theme wrappers wrap the Activity, so baseContext is followed until an
        // Activity appears or the chain reaches a non-wrapper, which gives null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }

            context = context.baseContext
        }

        return null
    }
}
