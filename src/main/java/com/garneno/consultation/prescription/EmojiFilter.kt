/*
 * Rejects the whole insertion if any char is a surrogate or an OTHER_SYMBOL; returning null keeps
 * the input as typed.
 */
package com.garneno.consultation.prescription

import android.text.InputFilter
import android.text.Spanned

/**
 * 禁止输入表情：输入的内容含表情时不输入
 */
class EmojiFilter : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        for (i in start until end) {
            val c = source[i]
            if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL.toInt()) {
                // Example: pasting "hi©" drops all three characters.
                return ""
            }
        }
        return null
    }
}
