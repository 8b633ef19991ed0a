/*
 * Builds a demo screen that loads two remote images, writes and reads sample values through
 * LocalCacheManager when the images are tapped, opens H5DemoActivity, and asks DemoViewModel for a
 * version. onCreate wires every view first, then startObserve collects the view model's uiState
 * and shows either the returned version or the error text in the callback view.
 */
package com.garneno.demo

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garneno.commmanager.LoadImageManager
import com.garneno.commmanager.LocalCacheManager
import kotlinx.coroutines.launch

class DemoActivity : AppCompatActivity() {

    private val mViewModel: DemoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_demo)

        val imageView1 = findViewById<ImageView>(R.id.imageView1)
        // Gif request drawn as a circle, with the placeholder drawable passed in.
        LoadImageManager.getInstance().load(
            imageView1, "https://n.sinaimg.cn/tech/transform/346/w179h167/20220119/d63f-8c3d30069076f6066b8d142ee5e3c6e1.gif",
            placeholder = R.drawable.abc_vector_test, isGif = true, isCircle = true
        )
        // Each tap stores six keys: a string, an empty string, an int, a boolean, one Test and a
        // list of Test; keys e and f are read back by imageView2's listener.
        imageView1.setOnClickListener {
            LocalCacheManager.getInstance().put("a", "a")
            LocalCacheManager.getInstance().put("b", "")
            LocalCacheManager.getInstance().put("c", 1)
            LocalCacheManager.getInstance().put("d", true)
            LocalCacheManager.getInstance().put("e", Test("aa", 1, true))
            LocalCacheManager.getInstance().put("f", arrayListOf(Test("aa", 1, true), Test("bb", 2, false)))
            // Logs the runtime class name of an arrayListOf result, which is ArrayList.
            Log.i("TAG", "onCreate: ${
                arrayListOf(Test("aa", 1, true), Test("bb", 2, false)).javaClass.simpleName
            }")
        }

        val imageView2 = findViewById<ImageView>(R.id.imageView2)
        // Rounded corners, each with its own radius.
        LoadImageManager.getInstance().load(
            imageView2, "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg2.baidu.com" +
                    "%2Fit%2Fu%3D98371021%2C1121096365%26fm%3D253%26app%3D120%26f%3DJPEG%3Fw%3D1200%26h%3D800&refer=http" +
                    "%3A%2F%2Fimg2.baidu.com&app=2002&size=w300&q=a80&n=0&g=0n&fmt=jpeg?sec=1645176363&t=3a2a46bd5b50258dd4b2ae6636ef0245",
            R.drawable.abc_vector_test, isRounded = true, topLeft = 10f, bottomLeft = 8f,
            topRight = 9f, bottomRight = 20f
        )
        imageView2.setOnClickListener {
            Log.i("TAG", "onCreate: ${LocalCacheManager.getInstance().get("e", Test::class)}")
            // getArrayList is given the element class; the safe calls log null when nothing is
            // returned for f.
            Log.i("TAG", "onCreate: ${LocalCacheManager.getInstance().getArrayList("f", Test::class)?.get(0)?.a}")
        }

        findViewById<TextView>(R.id.webview).setOnClickListener {
            startActivity(Intent(this@DemoActivity, H5DemoActivity::class.java))
        }

        findViewById<Button>(R.id.request).setOnClickListener {
            mViewModel.getVersion()
        }

        startObserve()
    }

    private fun startObserve() {
        val callbackTV = findViewById<TextView>(R.id.callback)
        // Collection lasts until lifecycleScope is cancelled, so it keeps running while the
        // activity is stopped.
        lifecycleScope.launch {
            mViewModel.uiState.collect {
                val success = it.isSuccess
                // A loading state has both fields null, so the view keeps its last text until a
                // result arrives.
                if (success != null) callbackTV.text = success.version
                it.isError?.let { error -> callbackTV.text = error }
            }
        }
    }

    class Test(val a: String? = null, val b: Int? = 0, val c: Boolean? = true)

    data class A(val d: String? = null, val f: Int? = 0, val g: Boolean? = true)
}
