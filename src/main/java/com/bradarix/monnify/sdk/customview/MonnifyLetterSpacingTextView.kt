/*
 * An AppCompatTextView renamed without extra behaviour; JvmOverloads provides the context and
 * attribute constructors.
 */
package com.bradarix.monnify.sdk.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MonnifyLetterSpacingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
