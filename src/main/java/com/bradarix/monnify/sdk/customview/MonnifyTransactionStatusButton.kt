/*
 * An AppCompatButton under its own name, adding nothing; JvmOverloads provides both constructors.
 */
package com.bradarix.monnify.sdk.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class MonnifyTransactionStatusButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs)
