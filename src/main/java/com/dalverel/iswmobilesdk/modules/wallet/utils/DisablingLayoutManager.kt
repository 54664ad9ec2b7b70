package com.dalverel.iswmobilesdk.modules.wallet.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** horizontal layout manager whose horizontal scrolling can be switched off */
class DisablingLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    /**
     * Switch this off to lock horizontal scrolling. Vertical scrolling is never allowed.
     */
    var horizontalScrollEnabled = true

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return horizontalScrollEnabled
    }
}
