/*
 * Inflates mdt_toolbar into itself, keeps the back icon and the title view, and fills the title
 * from the title attribute once.
 */
package com.garneno.jztbase.widget.navigationbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garneno.jztbase.R

/**
 * 顶部导航栏：左侧返回图标，中间标题（布局里用 app:title 给出，或 setTitle）
 */
class MdtToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val ivBack: ImageView
    private val tvTitle: TextView

    init {
        inflate(context, R.layout.mdt_toolbar, this)
        ivBack = findViewById(R.id.iv_toolbar_back)
        tvTitle = findViewById(R.id.tv_toolbar_title)
        context.obtainStyledAttributes(attrs, R.styleable.MdtToolBar).apply {
            try {
                // A missing title attribute leaves the title empty.
                tvTitle.text = getString(R.styleable.MdtToolBar_title) ?: ""
            } finally {
                recycle()
            }
        }
    }

    fun setOnBackClickListener(listener: () -> Unit) {
        // Each call replaces the previous listener, and the back icon has no click action until
        // one is set.
        ivBack.setOnClickListener { listener() }
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }
}
