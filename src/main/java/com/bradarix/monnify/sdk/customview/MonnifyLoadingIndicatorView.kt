/*
 * A plain ProgressBar under its own name; JvmOverloads gives both constructors.
 */
package com.bradarix.monnify.sdk.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class MonnifyLoadingIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs)
