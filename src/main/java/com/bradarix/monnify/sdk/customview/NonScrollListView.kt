package com.bradarix.monnify.sdk.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * A list that takes the height of all its rows instead of scrolling, for use inside a scroll view.
 */
class NonScrollListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ListView(context, attrs) {
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
  }
}
