/*
 * Wraps a RecyclerView inside a SmartRefreshLayout, both inflated from one layout, and adds
 * adapter binding plus empty and network-error states. The constructor reads two styleable flags,
 * and only then does initView copy them onto the refresh layout. setAdapter keeps the adapter so
 * that setEmpty and setNetError can later clear its list and install a CommonEmptyView. Both of
 * those call finishLoad first, which stops any running refresh or load-more.
 */
package com.garneno.jztbase.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garneno.jztbase.R
import com.garneno.jztbase.widget.emptyview.CommonEmptyView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MdtRecyclerView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.mdt_recyclerview, this)
        // Refresh defaults to on and load-more to off when the attributes are absent; recycle sits
        // in finally so the TypedArray is returned even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.MdtRecyclerView, 0, 0).apply {
            try {
                enableRefresh = getBoolean(R.styleable.MdtRecyclerView_enableRefresh, true)
                enableLoadMore = getBoolean(R.styleable.MdtRecyclerView_enableLoadMore, false)
            } finally {
                recycle()
            }
        }
        // Must run after the flags are read, since initView pushes their current values onto the
        // refresh layout.
        initView()
    }

    private var enableRefresh: Boolean = true
    private var enableLoadMore: Boolean = false

    private var mRefresh: SmartRefreshLayout? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * Star-projected so it can hold an adapter of any item and holder types; only setList and
     * setEmptyView are called through it.
     */
    private var mAdapter: BaseQuickAdapter<*, *>? = null

    private fun initView() {
        mRefresh = findViewById(R.id.refresh)
        mRecyclerView = findViewById(R.id.recyclerview)
        mRefresh?.setEnableRefresh(enableRefresh)
        mRefresh?.setEnableLoadMore(enableLoadMore)
    }

    /**
     * If this is never called, setEmpty and setNetError still stop loading but show nothing,
     * because every adapter call is skipped on null.
     */
    fun <T, VH : BaseViewHolder> setAdapter(adapter: BaseQuickAdapter<T, VH>) {
        mAdapter = adapter
        mRecyclerView?.setAdapter(adapter)
    }

    fun setNetError(
        emptyIcon: Int,
        emptyText: String = "抱歉，网络一边凉快去了",
        retryText: String,
        action: () -> Unit
    ) {
        // Builds the error board from the icon, text and retry label, with the same layout values
        // setEmpty uses.
        val emptyView = CommonEmptyView(
            context,
            emptyType = -1,
            singleBoardEmptyIcon = emptyIcon,
            singleBoardEmptyText = emptyText,
            singleBoardBtnText = retryText,
            singleBoardTopPercent = 0.18f
        )
        // singleBoardBtn is nullable; if it is null, action is never attached.
        emptyView.singleBoardBtn?.setOnClickListener { action() }
        finishLoad()
        // The list is emptied first so the adapter has no items and shows the empty view instead.
        mAdapter?.setList(arrayListOf())
        mAdapter?.setEmptyView(emptyView)
    }

    fun setEmpty(
        emptyIcon: Int,
        emptyText: String = "暂无内容"
    ) {
        val emptyView = CommonEmptyView(
            context,
            emptyType = -1,
            singleBoardEmptyIcon = emptyIcon,
            singleBoardEmptyText = emptyText,
            singleBoardTopPercent = 0.18f
        )
        finishLoad()
        mAdapter?.setList(arrayListOf())
        mAdapter?.setEmptyView(emptyView)
    }

    fun finishLoad() {
        mRefresh?.finishRefresh()
        mRefresh?.finishLoadMore()
    }

}
