/*
 * Loads images into an ImageView with Coil behind the ILoadImage interface, as a lazily created
 * singleton. GIFs go through a loader built on each call with an animated decoder. Other images
 * use Coil's shared loader, with optional placeholders, error images, crossfade and circle or
 * rounded shaping. Both paths enqueue the request, so load returns before the image appears.
 */
package com.garneno.jztimage

import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView

import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

import com.garneno.comminterface.ILoadImage

class CoilImpl private constructor() : ILoadImage {
    companion object {
        @Volatile
        private var instance: CoilImpl? = null
        fun getInstance(): CoilImpl = instance ?: synchronized(this) {
            instance ?: CoilImpl().also {
                instance = it
            }
        }

    }

    override fun load(
        view: ImageView,
        path: Any?,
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
        placeholderDrawable: Drawable?,
    ) {
        // The GIF path uses only path and view: it applies no placeholders, error images,
        // crossfade or shape options.
        if (isGif) {
            val imageLoader = ImageLoader.Builder(view.context)
                .componentRegistry {
                    // ImageDecoderDecoder relies on android.graphics.ImageDecoder, which exists
                    // from API 28; older devices fall back to GifDecoder.
                    if (Build.VERSION.SDK_INT >= 28) {
                        add(ImageDecoderDecoder(view.context))
                    } else {
                        add(GifDecoder())
                    }
                }
                .build()
            val request = ImageRequest.Builder(view.context)
                .data(path)
                .target(view)
                .build()
            imageLoader.enqueue(request)
        } else {
            val imageLoader = Coil.imageLoader(view.context)
            val requestBuilder = ImageRequest.Builder(view.context)
                .data(path)
                .target(view)
            //如果设置了占位图
            requestBuilder.crossfade(true)
            // If both a resource and a Drawable are given, both calls run, and the Drawable
            // placeholder is set last; for errors the resource call comes last.
            if (placeholder != 0) {
                requestBuilder.placeholder(placeholder)
            }
            if (placeholderDrawable != null) {
                requestBuilder.placeholder(placeholderDrawable)
            }
            if (errorDrawable != null) {
                requestBuilder.error(errorDrawable)
            }
            if (errorPlaceholder != 0) {
                requestBuilder.error(errorPlaceholder)
            }

            if (isCircle) {
                requestBuilder.transformations(CircleCropTransformation())
            }

            if (isRounded) {
                requestBuilder.transformations(
                    RoundedCornersTransformation(
                        topLeft,
                        topRight,
                        bottomLeft,
                        bottomRight
                    )
                )
            }
            val request = requestBuilder.build()
            imageLoader.enqueue(request)
        }

    }


}
