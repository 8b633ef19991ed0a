/*
 * Keeps the reason counter and submit button in step with each edit. It shows the reason length
 * out of 100, for example 12 characters gives "12/100", and enables submit only when both inputs
 * hold text.
 */
package com.garneno.consultation.prescription

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

class ReasonTextWatcher(
    private val reasonCount: TextView,
    private val inputReason: EditText,
    private val submit: TextView,
    private val inputSuggest: EditText
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        reasonCount.text = "${inputReason.text.length}/100"
        // Both fields are required here whatever the reason input's visibility.
        submit.isEnabled = inputSuggest.text.isNotEmpty() && inputReason.text.isNotEmpty()
    }

}
