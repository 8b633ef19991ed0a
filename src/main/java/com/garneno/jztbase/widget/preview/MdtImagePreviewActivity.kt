/*
 * Full-screen image pager. start packs the uri list, the first position and the close-button flag
 * into the intent, and onCreate reads them back. The uris go to a ViewPager2 through
 * PreviewAdapter, which loads each page's image through LoadImageManager as the page is bound. A
 * page-change callback keeps an index counter in step with the current page.
 */
package com.garneno.jztbase.widget.preview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garneno.commmanager.LoadImageManager
import com.garneno.jztbase.R

/**
 * 图片全屏预览：左右滑动查看，从 position 张开始
 */
class MdtImagePreviewActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_URIS = "uris"
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_SHOW_CLOSE = "showCloseButton"

        /**
         * @param showDownButton 是否显示下载按钮（调用处都不要下载，未提供）
         * @param showCloseButton 是否显示关闭按钮
         */
        fun start(
            activity: Activity, uris: ArrayList<Uri>, position: Int,
            showDownButton: Boolean, showCloseButton: Boolean
        ) {
            // The extra keys are the same constants that onCreate reads, so sender and reader stay
            // in agreement.
            val intent = Intent(activity, MdtImagePreviewActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_URIS, uris)
            intent.putExtra(EXTRA_POSITION, position)
            intent.putExtra(EXTRA_SHOW_CLOSE, showCloseButton)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_mdt_image_preview)
        @Suppress("DEPRECATION")
        val uris: List<Uri> = intent.getParcelableArrayListExtra(EXTRA_URIS) ?: arrayListOf()
        val vpPreview = findViewById<ViewPager2>(R.id.vp_preview)
        val tvIndex = findViewById<TextView>(R.id.tv_preview_index)
        val tvClose = findViewById<TextView>(R.id.tv_preview_close)
        vpPreview.adapter = PreviewAdapter(uris)
        // The counter shows a one-based position over the total. For example, selecting page 2 of
        // 5 uris shows 3/5. It is registered before setCurrentItem so that the jump to the start
        // page updates it.
        vpPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tvIndex.text = "${position + 1}/${uris.size}"
            }
        })
        // ViewPager2 clamps the position to the adapter's range. Passing false jumps straight to
        // the page without a scroll animation.
        vpPreview.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, 0), false)
        // An absent flag defaults to false, which hides the close button.
        tvClose.visibility = if (intent.getBooleanExtra(EXTRA_SHOW_CLOSE, false)) View.VISIBLE else View.GONE
        tvClose.setOnClickListener { finish() }
    }

    private class PreviewAdapter(private val uris: List<Uri>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each holder gets a new ImageView that fills the page and scales the whole image to
            // fit inside it.
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder always makes the item view an ImageView.
            LoadImageManager.getInstance().load(holder.itemView as ImageView, uris[position])
        }

        override fun getItemCount() = uris.size
    }
}
