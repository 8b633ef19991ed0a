/*
 * Updates the suggestion counter after every edit and decides whether submit is enabled. The
 * reason input counts toward that decision only while it is visible.
 */
package com.garneno.consultation.prescription

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

class SuggestTextWatcher(
    private val suggestCount: TextView,
    private val inputSuggest: EditText,
    private val inputReason: EditText,
    private val submit: TextView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The counter only shows the length against 200 and does not cut the text, so 250
        // characters reads "250/200".
        suggestCount.text = "${inputSuggest.text.length}/200"
        // The reason is only required while its input is shown
        if (inputReason.visibility == View.VISIBLE) {
            submit.isEnabled = inputSuggest.text.isNotEmpty() && inputReason.text.isNotEmpty()
        } else {
            // With the reason input hidden or gone, the suggestion alone enables submit.
            submit.isEnabled = inputSuggest.text.isNotEmpty()
        }
    }

}
