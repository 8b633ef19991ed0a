/*
 * Dialog fragment set up through newInstance, which stores the image, text, button label, close
 * flag, optional custom top view and both callbacks in plain fields. onCreateView then builds the
 * view from those fields. The top area uses the custom view if one is given, otherwise the image
 * resource, and is hidden if there is neither. Each button dismisses the dialog before running its
 * callback. onStart makes the window background transparent.
 */
package com.garneno.jztdialog.picture

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garneno.jztdialog.R

/**
 * 图片弹框：顶部图片（或自定义View）、内容、确定按钮，可选的关闭图标
 */
class BasicPictureDialog : DialogFragment() {
    private var imgResource = 0
    private var content = ""
    private var positiveText = ""
    private var showClose = false
    private var selfView: View? = null
    private var doNegative: () -> Unit = {}
    private var doPositive: () -> Unit = {}

    companion object {
        fun newInstance(
            imgResource: Int, content: String, positiveText: String, showClose: Boolean,
            selfView: View?, doNegative: () -> Unit, doPositive: () -> Unit, cancelable: Boolean
        ) = BasicPictureDialog().apply {
            this.imgResource = imgResource
            this.content = content
            this.positiveText = positiveText
            this.showClose = showClose
            this.selfView = selfView
            this.doNegative = doNegative
            this.doPositive = doPositive
            isCancelable = cancelable
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_basic_picture, container, false)
        val flTop = view.findViewById<FrameLayout>(R.id.fl_picture_top)
        val ivTop = view.findViewById<ImageView>(R.id.iv_picture_top)
        // The local copy lets the mutable property be smart-cast to non-null.
        val selfView = selfView
        if (selfView != null) {
            // The frame is emptied so the custom view replaces whatever the layout put there.
            // Adding a view that already has a parent throws IllegalStateException.
            flTop.removeAllViews()
            flTop.addView(selfView)
        } else if (imgResource != 0) {
            ivTop.setImageResource(imgResource)
        } else {
            flTop.visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.tv_picture_content).text = content
        view.findViewById<TextView>(R.id.tv_picture_positive).apply {
            text = positiveText
            setOnClickListener {
                // The dialog is dismissed first, so the callback runs after the dismissal has been
                // requested.
                dismiss()
                doPositive()
            }
        }
        view.findViewById<ImageView>(R.id.iv_picture_close).apply {
            // When hidden, the close icon keeps its listener but cannot be tapped.
            visibility = if (showClose) View.VISIBLE else View.GONE
            setOnClickListener {
                dismiss()
                doNegative()
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
