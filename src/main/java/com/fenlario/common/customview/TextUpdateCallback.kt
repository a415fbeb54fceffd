/*
 * Rebuilds the owner view's displayed text from its stored fields each time the owner's handler
 * passes it an update message. With no second line the whole view takes the first line's size,
 * color and typeface on one line; otherwise a spanned two-line string styles each line separately.
 */
package com.fenlario.common.customview

import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import com.fenlario.common.style.CustomTypefaceSpan

internal class TextUpdateCallback(private val owner: HwChecked2LineTextView) : Handler.Callback {

    override fun handleMessage(message: Message): Boolean {

        // Written back into the owner's field, so later updates see the non-breaking space instead
        // of the blank text.
        if (owner.textString1.isBlank()) {
            owner.textString1 = WHITE_SPACE
        }

        // Uses isEmpty, so a second line of only spaces still takes the two-line path.
        if (owner.textString2.isEmpty()) {
            // Only one line: apply the first line's style to the whole view
            owner.text = owner.textString1
            owner.setTextSize(TypedValue.COMPLEX_UNIT_PX, owner.size1)
            owner.setTextColor(owner.color1)
            owner.setTypeface(owner.typeface1)
            owner.setLines(1)
        } else {
            // Two lines: style each line with its own size, color and typeface
            val finalTextString = owner.textString1 + NEW_LINE + owner.textString2
            // The +1 puts the newline in the first line's spans: "Room" and "Free" give 9 chars,
            // line one 0..5, line two 5..9.
            val firstLineTextLength = owner.textString1.length + 1
            val sb = SpannableStringBuilder(finalTextString)
            // dip is false because sizes are already pixels; toInt truncates, so 41.6 becomes 41.
            sb.setSpan(AbsoluteSizeSpan(owner.size1.toInt(), false), 0, firstLineTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(ForegroundColorSpan(owner.color1), 0, firstLineTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(CustomTypefaceSpan(owner.typeface1), 0, firstLineTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            owner.setLines(2)

            sb.setSpan(AbsoluteSizeSpan(owner.size2.toInt(), false), firstLineTextLength, finalTextString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(ForegroundColorSpan(owner.color2), firstLineTextLength, finalTextString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(CustomTypefaceSpan(owner.typeface2), firstLineTextLength, finalTextString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            owner.setText(sb)
        }
        // Message handled
        return true
    }

    companion object {

        private val NEW_LINE = "\n"
        val MESSAGE_UPDATE_TEXT = 1
        private val WHITE_SPACE = "\u00A0"
    }
}
