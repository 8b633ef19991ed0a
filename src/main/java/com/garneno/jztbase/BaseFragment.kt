/*
 * Base for data-binding fragments: onCreateView inflates the layout from getLayoutId with the view
 * lifecycle as binding owner, and onViewCreated finds the status bar view by getStatusBarId,
 * registers it with ImmersionBar, then calls initView and initData. Visibility and lifecycle
 * callbacks are forwarded to a SimpleImmersionProxy, which decides when initImmersionBar runs.
 * Loading dialogs are delegated to the host activity when it implements IDialogLoading and are
 * otherwise skipped without error.
 */
package com.garneno.jztbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.SimpleImmersionOwner
import com.gyf.immersionbar.components.SimpleImmersionProxy

abstract class BaseFragment<T : ViewDataBinding>(private val layoutId: Int) : Fragment(),
    SimpleImmersionOwner, IDialogLoading {

    /**
     * 默认只支持有参数的fragment函数加载
     */
    lateinit var mBinding: T
    /**
     * Open so a subclass can supply the layout another way; onCreateView reads it only through
     * this method.
     */
    open fun getLayoutId(): Int = layoutId

    /**
     * 由于fragment的声明周期和activity不太一样，所以fragment是在View初始化后才进行初始化view
     */
    abstract fun initView()
    abstract fun initData()
    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned root to the
     * container itself.
     */
    protected fun <T : ViewDataBinding> binding(
        inflater: LayoutInflater, layoutId: Int, container: ViewGroup?
    ) =
        DataBindingUtil.inflate<T>(inflater, layoutId, container, false).apply {
            // The fragment's view is the lifecycle owner, so LiveData bindings stop with the view.
            lifecycleOwner = this@BaseFragment.viewLifecycleOwner
        }

    /** 在Fragment中实现Fragment的懒加载
     * 注意初始化逻辑仍然写在onCreateView()和onViewCreated()中
     * 否则会影响沉浸式状态栏的适配
     */
    private val mSimpleImmersionProxy by lazy { SimpleImmersionProxy(this) }
    /**
     * Each forwarding override calls super first, then the proxy, so the proxy sees the same
     * lifecycle and visibility changes as the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSimpleImmersionProxy.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mSimpleImmersionProxy.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState)
    }

    /**
     * Returning false tells the proxy not to call initImmersionBar, leaving status bar styling to
     * fitsLayoutOverlap and the host activity.
     */
    override fun immersionBarEnabled(): Boolean = false
    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init()
    }

    /**
     * 获取fragment容器，并设置setStatusBarView
     */
    private var statusBar: View? = null
    private var toolBar: View? = null
    /**
     * Does nothing when the layout has no view with getStatusBarId, since statusBar then stays
     * null.
     */
    private fun fitsLayoutOverlap() {
        statusBar?.let { ImmersionBar.setStatusBarView(this, it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit, so it becomes readable here; initView and initData in
        // onViewCreated depend on this assignment.
        mBinding = binding(inflater, getLayoutId(), container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.statusBar = view.findViewById(getStatusBarId())
        fitsLayoutOverlap()
        // Runs after the status bar view is fitted and before super.onViewCreated.
        initView()
        initData()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showDialog(isCancel: Boolean) {
        (activity as? IDialogLoading)?.showDialog(isCancel)
    }

    override fun dismissDialog() {
        (activity as? IDialogLoading)?.dismissDialog()
    }

    /**
     * 状态栏view的id
     */
    abstract fun getStatusBarId(): Int

}
