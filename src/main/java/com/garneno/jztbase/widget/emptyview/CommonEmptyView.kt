/*
 * Inflates mdt_empty_view into itself, then settles each setting in two steps: the constructor
 * argument first, then an XML attribute that overrides it when present. The guideline, icon, text
 * and optional button are all set once in init. Only the button's click handler can change
 * afterwards, through setMainBtnClick.
 */
package com.garneno.jztbase.widget.emptyview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.garneno.jztbase.R

/**
 * 空页面/网络错误页：图标和文字放在高度的 singleBoardTopPercent 处，给了按钮文字时下面有一个按钮。
 * 代码里用参数建，布局里用同名属性（app:singleBoardEmptyIcon 等）给出；emptyType 只用到 -1（按参数显示）。
 */
class CommonEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    emptyType: Int = -1,
    singleBoardEmptyIcon: Int = 0,
    singleBoardEmptyText: String = "",
    singleBoardBtnText: String = "",
    singleBoardTopPercent: Float = 0.18f
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 按钮，没有按钮文字时为null
     */
    var singleBoardBtn: View? = null
        private set

    init {
        inflate(context, R.layout.mdt_empty_view, this)
        var icon = singleBoardEmptyIcon
        var text = singleBoardEmptyText
        var btnText = singleBoardBtnText
        var topPercent = singleBoardTopPercent
        // Each getter falls back to the constructor value, so an attribute missing from XML keeps
        // the argument. For example, a view built with topPercent 0.3 and no singleBoardTopPercent
        // attribute keeps 0.3.
        context.obtainStyledAttributes(attrs, R.styleable.CommonEmptyView, defStyleAttr, 0).apply {
            try {
                icon = getResourceId(R.styleable.CommonEmptyView_singleBoardEmptyIcon, icon)
                text = getString(R.styleable.CommonEmptyView_singleBoardEmptyText) ?: text
                btnText = getString(R.styleable.CommonEmptyView_singleBoardBtnText) ?: btnText
                topPercent = getFloat(R.styleable.CommonEmptyView_singleBoardTopPercent, topPercent)
            } finally {
                // Recycling in finally returns the TypedArray even if a getter throws.
                recycle()
            }
        }
        findViewById<Guideline>(R.id.gl_empty_top).setGuidelinePercent(topPercent)
        val ivIcon = findViewById<ImageView>(R.id.iv_empty_icon)
        // An icon id of 0 means no icon, and GONE removes the ImageView from the layout instead of
        // leaving empty space.
        if (icon == 0) ivIcon.visibility = View.GONE else ivIcon.setImageResource(icon)
        findViewById<TextView>(R.id.tv_empty_text).text = text
        // Only an empty string skips the button, so a text of spaces still shows it. With no
        // button text, singleBoardBtn stays null.
        if (btnText.isNotEmpty()) {
            singleBoardBtn = findViewById<TextView>(R.id.tv_empty_btn).apply {
                this.text = btnText
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * 按钮点击（如重新加载）
     */
    fun setMainBtnClick(block: () -> Unit) {
        // With no button this call does nothing. Each call replaces the previous listener.
        singleBoardBtn?.setOnClickListener { block() }
    }
}
