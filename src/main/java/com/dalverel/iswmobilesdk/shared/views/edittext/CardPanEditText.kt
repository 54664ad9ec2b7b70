package com.dalverel.iswmobilesdk.shared.views.edittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The card number field; stringValue is the number's digits without any spacing.
 */
class CardPanEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    val stringValue: String
        get() = text.toString().filter { !it.isWhitespace() }
}
