/*
 * Base for data-binding activities: onCreate inflates the layout from setBindingView, makes the
 * activity the binding's lifecycle owner, styles the status bar view found by getStatusBarId, then
 * calls initView and initData in that order. Each touch-down hides the soft keyboard unless
 * disableHiddenKeyBoard was called, and a hidden EditText is used when nothing has focus.
 * Permission requests go through RxPermissions, and the stored subscription is disposed in
 * onDestroy. getResources resets the shared configuration to defaults each time it is called.
 */
package com.garneno.jztbase

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil.setContentView
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import kotlin.properties.Delegates

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity(), IDialogLoading {
    /**
     * Delegates.notNull throws if read before onCreate assigns it, so subclasses can rely on it
     * from initView onward.
     */
    var mBinding: T by Delegates.notNull()
        protected set
    private var mPermissionsDisposable: Disposable? = null // 权限持有对象
    protected abstract fun setBindingView(): Int
    protected var mImmersionBar: ImmersionBar? = null
    /**
     * Runs on every getResources call, applying a default Configuration to the shared Resources so
     * fontScale is forced back to 1 and other user settings are reset.
     */
    override fun getResources(): Resources {
        val resource: Resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults() // 设置默认
        resource.updateConfiguration(configuration, resource.displayMetrics)
        return resource
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.apply {
            // DataBindingUtil.setContentView sets the layout and returns its binding; it must run
            // before initView because subclasses read mBinding there.
            mBinding=setContentView(this,setBindingView())
            mBinding.lifecycleOwner = this
            mImmersionBar = ImmersionBar.with(this)
            // Styling happens only when the layout contains a view with getStatusBarId; otherwise
            // findViewById returns null and the bar is left untouched.
            findViewById<View>(getStatusBarId())?.apply {
                // Asks for dark status-bar icons and enables ImmersionBar's keyboard handling,
                // with 0.2f passed straight through to statusBarDarkFont.
                mImmersionBar?.statusBarView(this)?.statusBarDarkFont(true,0.2f)?.keyboardEnable(true)?.init()
            }
            initView()
            initData()
        }
    }

    /**
     * 状态栏view的id
     */
    protected abstract fun getStatusBarId(): Int

    /**
     * 权限管理
     */
    fun requestPermissionsCombined(callBack: OnPermissionsCallBack, vararg permissions: String) {
        // RxPermissions emits one Boolean for all requested permissions, true only when every one
        // is granted, so a single denial calls the failure listener.
        mPermissionsDisposable = RxPermissions(this).request(*permissions)
            .subscribe { granted -> if (granted) callBack.OnPermissionsSuccessListener() else callBack.OnPermissionsFailureListener() }
    }


    private var needHiddenKeyBoard = true
    open fun disableHiddenKeyBoard() {
        this.needHiddenKeyBoard = false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (needHiddenKeyBoard){
            // Only ACTION_DOWN is checked, so the keyboard is hidden once per gesture rather than
            // on every move.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                hideSoftInput(this)
            }
        }
        // An IllegalArgumentException from the listener or the view tree is printed and the event
        // reported as unhandled instead of propagating.
        return try {
            mIDispatchTouchEvent?.dispatchTouchEventHandle(ev)
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 关闭键盘事件
     */
    protected fun hideSoftInputClearFocus() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            currentFocus?.windowToken,
            0
        )
        currentFocus?.clearFocus()
    }

    protected abstract fun initData()

    protected abstract fun initView()


    /**
     * 没有焦点View时，借助一个隐藏的EditText获取焦点后再关闭软键盘
     */
    open fun hideSoftInput(activity: Activity) {
        // With no focused view there is no window token to hide against, so a zero-size EditText
        // tagged keyboardTagView is added to the decor view once, reused on later calls, and given
        // focus to supply one.
        var v = activity.currentFocus
        if (v == null) {
            val decor = activity.window.decorView
            v = decor.findViewWithTag("keyboardTagView")
            if (v == null) {
                v = EditText(activity)
                v.setTag("keyboardTagView")
                (decor as ViewGroup).addView(v, 0, 0)
            }
            // 请求Focus
            v.requestFocus()
        }

        // Resolves to the View overload, which hides using that view's window token.
        hideSoftInput(v)
    }

    /**
     * 隐藏软键盘
     */
    open fun hideSoftInput(v: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * 接口回调
     */
    interface IDispatchTouchEvent {
        /**
         * 分发事件回调
         */
        fun dispatchTouchEventHandle(ev: MotionEvent)
    }

    private var mIDispatchTouchEvent: IDispatchTouchEvent? = null

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the permission callback from running on a destroyed activity.
        mPermissionsDisposable?.dispose()
    }
}
