/*
 * Draws the pull-to-refresh header for a SmartRefreshLayout with two centred image views inside a
 * view at least 90dp tall. While the user drags, or the header springs back, onMoving maps the
 * pull fraction to one of 37 still frames shown in ivHead. On release, ivHead is hidden and
 * ivRefreshing starts its frame animation. onStateChanged reveals ivHead when PullDownToRefresh
 * begins and hides ivRefreshing when the layout returns to None. Both views start hidden, so
 * nothing appears until the first pull.
 */
package com.garneno.dataservice.widget.refresh

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.SizeUtils
import com.garneno.dataserviece.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class CommonRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * Shows the still frame that matches the current pull distance.
     */
    private lateinit var ivHead: ImageView
    /**
     * Shows the running animation from release onward. As the second child it is drawn above
     * ivHead where the two overlap.
     */
    private lateinit var ivRefreshing: ImageView
    private val mEnableHorizontalDrag = false
    /**
     * Frames in pull order. Index 0 means no pull and the last index means full header height;
     * onPulling scales the fraction by size minus one, which is 36 here.
     */
    private val pullRes = intArrayOf(
            R.drawable.refresh00,
            R.drawable.refresh01,
            R.drawable.refresh02,
            R.drawable.refresh03,
            R.drawable.refresh04,
            R.drawable.refresh05,
            R.drawable.refresh06,
            R.drawable.refresh07,
            R.drawable.refresh08,
            R.drawable.refresh09,
            R.drawable.refresh10,
            R.drawable.refresh11,
            R.drawable.refresh12,
            R.drawable.refresh13,
            R.drawable.refresh14,
            R.drawable.refresh15,
            R.drawable.refresh16,
            R.drawable.refresh17,
            R.drawable.refresh18,
            R.drawable.refresh19,
            R.drawable.refresh20,
            R.drawable.refresh21,
            R.drawable.refresh22,
            R.drawable.refresh23,
            R.drawable.refresh24,
            R.drawable.refresh25,
            R.drawable.refresh26,
            R.drawable.refresh27,
            R.drawable.refresh28,
            R.drawable.refresh29,
            R.drawable.refresh30,
            R.drawable.refresh31,
            R.drawable.refresh32,
            R.drawable.refresh33,
            R.drawable.refresh34,
            R.drawable.refresh35,
            R.drawable.refresh36)

    init {
        initView()
    }

    private fun initView() {
        minimumHeight = SizeUtils.dp2px(90f)
        gravity = Gravity.CENTER

        // The cast needs down_refreshing_run to be an animation-list; onReleased casts it again to
        // start it.
        val drawable = context.resources.getDrawable(R.drawable.down_refreshing_run) as AnimationDrawable
        ivHead = LayoutInflater.from(context).inflate(R.layout.anim_head, null).findViewById(R.id.iv_open)
        // The layout is inflated a second time so each field gets its own view instance, because
        // one view cannot be added to a parent twice.
        ivRefreshing = LayoutInflater.from(context).inflate(R.layout.anim_head, null).findViewById(R.id.iv_open)
        // The first frame is set in advance so the header is not blank when it first becomes
        // visible.
        ivHead.setImageDrawable(resources.getDrawable(pullRes[0]))
        ivRefreshing.setImageDrawable(drawable)

        // addView supplies RelativeLayout.LayoutParams, which the casts in setLayoutParams below
        // depend on.
        addView(ivHead)
        addView(ivRefreshing)
        ivRefreshing.visibility = View.GONE
        ivHead.visibility = View.GONE

        setLayoutParams(ivRefreshing)
        setLayoutParams(ivHead)
    }

    private fun setLayoutParams(v: ImageView) {
        val params = v.layoutParams as LayoutParams
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        v.layoutParams = params
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    /**
     * Always false, because mEnableHorizontalDrag is a constant.
     */
    override fun isSupportHorizontalDrag(): Boolean = mEnableHorizontalDrag

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // isDragging is true while the finger is down and false while the layout animates the
        // header back.
        if (isDragging) {
            onPulling(percent, offset, height, maxDragHeight)
        } else {
            onReleasing(percent, offset, height, maxDragHeight)
        }
    }

    private fun onPulling(percent: Float, offset: Int, height: Int, extendHeight: Int) {
        // Clamps overscroll past the header height to the last frame.
        val clampedPercent = if (percent > 1) 1f else percent
        // For example, percent 0.5 gives 0.5 * 36 = 18, which selects refresh18. Percent 1.4 is
        // clamped to 1 and gives index 36. A drawable is loaded on every move event.
        ivHead.setImageDrawable(resources.getDrawable(pullRes[(clampedPercent * (pullRes.size - 1)).toInt()]))
    }

    private fun onReleasing(percent: Float, offset: Int, height: Int, extendHeight: Int) {
        // Spring-back uses the same mapping, so the frames play backward as the header closes.
        onPulling(percent, offset, height, extendHeight)
    }

    /**
     * Swaps the still frame for the animation once the user lets go to refresh.
     */
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        ivHead.visibility = View.GONE
        ivRefreshing.visibility = View.VISIBLE
        (ivRefreshing.drawable as AnimationDrawable).start()
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // None hides the animation and PullDownToRefresh reveals the frame image; all other states
        // change nothing.
        when (newState) {
            RefreshState.None -> ivRefreshing.visibility = View.GONE
            RefreshState.PullDownToRefresh -> ivHead.visibility = View.VISIBLE
            else -> {}
        }
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int) {}

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    /**
     * Milliseconds the layout waits before it closes the header.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int = 400

    override fun onStartAnimator(layout: RefreshLayout, height: Int, extendHeight: Int) {}

    @Deprecated("")
    override fun setPrimaryColors(vararg colors: Int) {}
}
