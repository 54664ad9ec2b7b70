/*
 * A WebView renamed with nothing added; JvmOverloads gives both constructors.
 */
package com.bradarix.monnify.sdk.customview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class TouchableWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
