/*
 * Inflates the layout, then points every JsWebViewFragment it attaches at a fixed web page.
 */
package com.garneno.demo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garneno.jztwebview.jsbridge.JsWebViewFragment

class H5DemoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_h5_demo)
        // Layout-declared fragments exist only after setContentView; other fragment types are
        // skipped.
        supportFragmentManager.fragments?.forEach {
            (it as? JsWebViewFragment)?.apply {
                loadUrl("http://www.baidu.com")
            }
        }
    }
}
