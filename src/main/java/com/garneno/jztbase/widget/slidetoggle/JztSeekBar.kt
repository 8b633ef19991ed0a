/*
 * A seek bar that ignores presses starting outside the thumb, so the value changes only by
 * dragging the thumb itself.
 */
package com.garneno.jztbase.widget.slidetoggle

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar

class JztSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        //获取seekBar上拇指的位置: its bounds are drawn shifted by the padding less the thumb offset
        val left = thumb.bounds.left + paddingLeft - thumbOffset
        val right = thumb.bounds.right + paddingLeft - thumbOffset
        val touchX = event?.x
        // Returning false on ACTION_DOWN rejects the whole gesture, so its later events never
        // arrive. For example, with the thumb spanning 100..140, a press at x 60 is dropped.
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The edges count as outside, so x exactly 100 or 140 is also rejected.
                if (touchX != null && (touchX <= left || touchX >= right))
                    false
                else
                    super.dispatchTouchEvent(event)
            }
            else -> super.dispatchTouchEvent(event)
        }
    }

}
