/*
 * Draws the load-more footer for a SmartRefreshLayout: one 18dp animated image centred on a light
 * grey bar at least 50dp tall. The image stays hidden until the layout reports the Loading state.
 * At that point it is shown and its frame animation starts. None and LoadFinish hide it and stop
 * the animation again. Drag, release and colour callbacks are empty, so the footer never reacts to
 * how far it has been pulled.
 */
package com.garneno.dataservice.widget.refresh

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.garneno.dataserviece.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class CommonRefreshFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), RefreshFooter {

    /**
     * Assigned once in initView; onStateChanged casts its drawable back to AnimationDrawable on
     * every handled state.
     */
    private lateinit var ivRefresh: ImageView

    init {
        initView()
    }

    private fun initView() {
        minimumHeight = SizeUtils.dp2px(50f)
        setBackgroundColor(Color.parseColor("#f6f6f6"))
        // Both branches load the same resource, and the cast needs al_footer to be an
        // animation-list drawable.
        val drawable: AnimationDrawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.getDrawable(R.drawable.al_footer) as AnimationDrawable
        } else {
            ContextCompat.getDrawable(context, R.drawable.al_footer) as AnimationDrawable
        }

        ivRefresh = ImageView(context)
        ivRefresh.setImageDrawable(drawable)

        // addView gives a child that has no params default RelativeLayout.LayoutParams, which is
        // what setLayoutParams casts to, so that call must come after this one.
        addView(ivRefresh)
        // Hidden at start so the footer shows only its background until loading begins.
        ivRefresh.visibility = View.GONE

        setLayoutParams(ivRefresh)
    }

    private fun setLayoutParams(v: View) {
        val layoutParams: LayoutParams = v.layoutParams as LayoutParams
        layoutParams.width = SizeUtils.dp2px(18f)
        layoutParams.height = SizeUtils.dp2px(18f)
        // Centres the image both horizontally and vertically inside the footer.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        v.layoutParams = layoutParams
    }

    override fun getView(): View = this

    /**
     * Translate moves the footer along with the content instead of stretching it.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    /**
     * Only None, Loading and LoadFinish are handled; any other state leaves visibility and
     * animation as they were.
     */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.None -> {
                ivRefresh.visibility = View.GONE
                (ivRefresh.drawable as AnimationDrawable).stop()
            }
            RefreshState.Loading -> {
                ivRefresh.visibility = View.VISIBLE
                (ivRefresh.drawable as AnimationDrawable).start()
            }
            RefreshState.LoadFinish -> {
                ivRefresh.visibility = View.GONE
                (ivRefresh.drawable as AnimationDrawable).stop()
            }
            else -> {
            }
        }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * The layout waits this many milliseconds before it closes the footer.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 400

    /**
     * Returning false means the footer does not take over the no-more-data display.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean = false

    override fun setPrimaryColors(vararg colors: Int) {
    }
}
