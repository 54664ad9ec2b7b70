package com.bradarix.monnify.sdk.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat

import com.bradarix.monnify.sdk.R

/**
 * The expiry date and CVV fields of plugin_expiry_and_cvv_input_view, inflated into this view.
 */
class MonnifyExpiryDateAndCVVInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs) {
  init {
    inflate(context, R.layout.plugin_expiry_and_cvv_input_view, this)
  }
}
