/*
 * Runs a subclass's lazyInitData only once its view exists and it is visible, unless the
 * LAZY_SWITCH argument turns lazy mode off. onCreate reads that switch from the arguments, and
 * onCreateView marks the view prepared and then either tries a gated load or loads at once.
 * setUserVisibleHint and onHiddenChanged feed visibility into onVisible and onInvisible, which run
 * the same gate again in lazyLoadData. isFirstLoad is set back to true on each view creation and
 * cleared only by finishFirstLoad or by non-lazy mode, while setForceLoad asks for one more load.
 */
package com.garneno.jztbase

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * 描述： 懒加载fragment
 */
abstract class BaseLazyFragment<T: ViewDataBinding>(
    @LayoutRes
    layoutId: Int): BaseFragment<T>(layoutId) {
    //标志位，标志已经初始化完成。
    var isPrepared = false
        private set

    //标志位，fragment是否显示
    var isFragmentVisible = false
        private set

    //是否第一次加载
    var isFirstLoad = true

    //页面标题
    var fragmentTitle: String? = null

    //所有的子类fragment采取懒加载的形式加载.
    private var isLazyMode = true
    private var forceLoad = false

    private val isNeedRestore = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bd = arguments
        // Empty arguments skip both the switch and initVariables, so lazy mode stays on.
        if (bd != null && bd.size() > 0) {
            isLazyMode = bd.getBoolean(LAZY_SWITCH, true)
            initVariables(bd)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resetting here lets a view recreated after onDestroyView load its data again.
        isFirstLoad = true
        val root=super.onCreateView(inflater,container,savedInstanceState)
        //页面初始化完成
        isPrepared = true
        if (isNeedRestore && savedInstanceState != null) {
            restoreStates(savedInstanceState)
        }
        if (isLazyMode) { //抽取懒加载
            // This loads only if a visibility callback already set isFragmentVisible; otherwise
            // the load waits for onVisible.
            lazyLoadData()
        } else {
            // Both flags are cleared before loading, so later visibility changes skip lazyInitData
            // unless setForceLoad(true) is called.
            forceLoad = false
            isFirstLoad = false
            lazyInitData()
        }
        return root
    }

    override fun initData() {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.i("TAG", "setUserVisibleHint: $isVisibleToUser")
        Log.i("TAG", "userVisibleHint: ${getUserVisibleHint()}")
        // The hint is read back after super instead of using the parameter.
        if (getUserVisibleHint()) {
            onVisible()
        } else {
            onInvisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onVisible()
        } else {
            onInvisible()
        }
    }

    private fun onVisible() {
        isFragmentVisible = true
        lazyLoadData()
    }


    private fun onInvisible() {
        // The layout is reset only on a visible-to-invisible change, not on repeated invisible
        // calls.
        if (isFragmentVisible) {
            resetToLoadingLayout()
        }
        isFragmentVisible = false
    }

    /**
     * 已初始化且可见时，若为第一次加载或强制加载，则调用lazyInitData初始化数据
     */
    protected fun lazyLoadData() {
        // Example: if the fragment turns visible before onCreateView, this returns, and the call
        // from onCreateView loads later.
        if (!isPrepared || !isFragmentVisible) {
            return
        }
        if (forceLoad || isFirstLoad) {
            // forceLoad is used up by one load, but isFirstLoad stays true until finishFirstLoad,
            // so each visible pass reloads until then.
            forceLoad = false
            lazyInitData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Visibility callbacks between onDestroyView and the next onCreateView cannot load.
        isPrepared = false
    }

    /**
     * Passing true makes the next prepared and visible pass load again, even after the first load
     * has finished.
     */
    fun setForceLoad(forceLoad: Boolean) {
        this.forceLoad = forceLoad
    }

    /**
     * fragment第一次加载结束
     */
    fun finishFirstLoad() {
        isFirstLoad = false
    }

    /**
     * 初始化bundle参数
     */
    fun initVariables(bundle: Bundle) {}

    /**
     * 懒加载初始化数据
     */
    protected abstract fun lazyInitData()

    /**
     * 不可见时重置布局
     */
    fun resetToLoadingLayout() {}

    /**
     * 在这里实现Fragment数据的恢复
     *
     * @param bundle
     */
    private fun restoreStates(bundle: Bundle) {
    }

    /**
     * Putting false under this key in the arguments turns lazy mode off.
     */
    companion object {
        //是否使用懒加载，Bundle的key值
        const val LAZY_SWITCH = "lazy_switch"
    }
}
