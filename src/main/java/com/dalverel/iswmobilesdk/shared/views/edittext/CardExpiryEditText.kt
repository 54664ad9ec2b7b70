package com.dalverel.iswmobilesdk.shared.views.edittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.util.Calendar

/**
 * The card expiry field, typed as MM/YY. Month and year are two digits each, as the card request
 * sends them.
 */
class CardExpiryEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    private val digits: String
        get() = text.toString().filter { it.isDigit() }

    val cardExpiryMonth: String
        get() = digits.take(2)

    val cardExpiryYear: String
        get() = digits.drop(2).take(2)

    /**
     * True for a month from 01 to 12 in a year and month that have not yet passed.
     */
    fun isValidExpiry(): Boolean {
        val input = text.toString().replace("/", "").trim()
        if (input.length != 4 || !input.all { it.isDigit() }) return false
        val month = cardExpiryMonth.toInt()
        val year = 2000 + cardExpiryYear.toInt()
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        val thisMonth = now.get(Calendar.MONTH) + 1
        return month in 1..12 && (year > thisYear || (year == thisYear && month >= thisMonth))
    }
}
