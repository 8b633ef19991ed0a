/*
 * Sets up an edit dialog when called with the Dialog: it puts `type` in the title, shows the
 * current `hintText` as the hint and hides the soft keyboard. It also wires the two buttons.
 * Negative just dismisses. Positive reads the trimmed input, checks it, then hands it and
 * `proposeAbandon.element` to `activity.doFailed`. The hint ref is read once, during setup.
 * `proposeAbandon` is read on each click, so later changes to it are picked up.
 */
package com.garneno.consultation.prescription

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.garneno.consultation.R
import kotlin.jvm.internal.Ref

class EditDialogSetup(
    private val root: View,
    private val type: String,
    private val dialogView: View,
    private val hintText: Ref.ObjectRef<CharSequence>,
    private val activity: PrescriptionDetailActivity,
    private val proposeAbandon: Ref.IntRef
) : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        root.findViewById<TextView>(R.id.tv_title).setText(type)
        val et_primary_content = root.findViewById<AppCompatEditText>(R.id.et_primary_content)
        et_primary_content.hint = hintText.element
        KeyboardUtils.hideSoftInput(et_primary_content)
        dialogView.findViewById<TextView>(R.id.tv_negative)
            .setOnClickListener { dialog.dismiss() }
        root.findViewById<TextView>(R.id.tv_positive).setOnClickListener {
            // Trimming makes whitespace-only input count as empty for the check below.
            val content = root.findViewById<AppCompatEditText>(R.id.et_primary_content).text?.trim().toString()
            // Only that one `type` value requires text; every other type goes on with an empty
            // string.
            if (TextUtils.isEmpty(content) && "其他原因" == type) {
                ToastUtils.showShort("请填写不合格原因")
                return@setOnClickListener
            }
            // The dialog closes before `doFailed` runs, so the result goes out with the dialog
            // already gone.
            dialog.dismiss()
            activity.doFailed(content, proposeAbandon.element)
        }
    }
}
