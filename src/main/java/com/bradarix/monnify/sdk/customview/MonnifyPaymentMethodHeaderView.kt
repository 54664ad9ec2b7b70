/*
 * A LinearLayoutCompat under its own name with nothing added; JvmOverloads gives both
 * constructors.
 */
package com.bradarix.monnify.sdk.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat

class MonnifyPaymentMethodHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs)
