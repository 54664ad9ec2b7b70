package com.bradarix.monnify.sdk.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A horizontal bar that runs (indeterminate) between start() and end(), and stands still otherwise.
 */
class MonnifyProcessingIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
  fun start() {
    isIndeterminate = true
  }

  fun end() {
    isIndeterminate = false
  }
}
