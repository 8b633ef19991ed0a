/*
 * A LinearLayout whose first child can be dragged horizontally with ViewDragHelper. The drag is
 * reported as a percentage, and on release the child snaps to either end. Touches pass through
 * onInterceptTouchEvent and onTouchEvent into the helper, whose callback clamps the child, records
 * mDistance and notifies the position listener. On release a settle animation starts, which
 * computeScroll advances frame by frame. Both listeners are lateinit, so they must be set before
 * any drag or release happens.
 */
package com.garneno.jztbase.widget.slidetoggle

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.customview.widget.ViewDragHelper

class VDHLayout : LinearLayout {
    private var mDragView: View? = null
    private var mRange = 0
    /**
     * The last left of the dragged child, written on every move and read on release.
     */
    private var mDistance=0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var mDrag: ViewDragHelper? = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return child == mDragView
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Keeps the child inside the padding. For example, width 300, child 100 and padding 10
            // per side limit left to 10..190.
            return Math.min(Math.max(left, paddingLeft), width - child.width - paddingRight)
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            mDistance=left
            // Integer percent of the range. For example, left 100 with width 300 and child 100
            // gives 100*100/200 = 50.
            positionChangeListener((mDistance*100)/(measuredWidth-changedView.measuredWidth))
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Snap to the end once dragged past half the range, otherwise back to the start
            val finalLeft = if ((mDistance*100)/(measuredWidth-releasedChild.measuredWidth) >50){
                measuredWidth - releasedChild.measuredWidth
            }else{
                0
            }
            mDrag?.settleCapturedViewAt(finalLeft, 0)
            // Triggers computeScroll, which keeps calling continueSettling until the child reaches
            // finalLeft.
            invalidate()
            // Receives the target left in pixels, not the percentage.
            releaseListener(finalLeft)
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            // A positive range lets the helper capture horizontal drags.
            mRange = measuredWidth - child.measuredWidth
            return mRange
        }
    })

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return mDrag!!.shouldInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mDrag!!.processTouchEvent(event)
        val x = event.x
        val y = event.y
        // Returns true only when the touch is over the drag child, so the layout consumes a
        // gesture only there.
        return mDrag!!.isViewUnder(mDragView, x.toInt(), y.toInt())
    }

    override fun computeScroll() {
        super.computeScroll()
        if (mDrag!!.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only the first child is draggable; with no children mDragView stays null and
        // tryCaptureView never matches.
        mDragView = getChildAt(0)
    }

    private lateinit var positionChangeListener: (Int) -> Unit
    private lateinit var releaseListener: (Int) -> Unit

    fun setOnPositionChangeListener(listener: ((position: Int) -> Unit)) {
        positionChangeListener = listener
    }
    fun setOnReleaseListener(listener: ((position: Int) -> Unit)) {
        releaseListener = listener
    }
}
