/*
 * An AppCompatEditText under its own name; JvmOverloads gives both constructors, no behaviour
 * added.
 */
package com.bradarix.monnify.sdk.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)
