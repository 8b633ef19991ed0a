/*
 * Shows a focusable popup holding a list of sort options built from the given data. Clicking a row
 * passes that row's PopupData to the caller's callback and then closes the popup.
 */
package com.garneno.consultation.prescription.sort

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.garneno.consultation.R

class Popup(context: Activity, data: List<PopupData>, onItemClick: (data: PopupData) -> Unit) :
    PopupWindow(context) {

    init {
        val view = context.layoutInflater.inflate(R.layout.popup_sort, null)
        view.findViewById<RecyclerView>(R.id.rv_popup_window).adapter = PopupAdapter(data).apply {
            // The click position indexes the same list given to the adapter, so data[position] is
            // the tapped option.
            setOnItemClickListener { _, _, position ->
                onItemClick(data[position])
                dismiss()
            }
        }
        contentView = view
        isFocusable = true
        // ColorDrawable() with no color is transparent, so the window gets a background without a
        // visible fill.
        setBackgroundDrawable(ColorDrawable())
    }
}
