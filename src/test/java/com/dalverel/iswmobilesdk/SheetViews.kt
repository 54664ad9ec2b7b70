package com.dalverel.iswmobilesdk

import android.view.View
import android.view.ViewGroup
import android.widget.EditText

// Finds and drives the sheet's shown views by id, for the wallet, QR, USSD and finish tests.

/** The first shown view with this id, waited for. */
internal fun SheetDriver.view(id: Int): View = waitFor("view $id") { shownView(activity.window.decorView, id) }

internal fun SheetDriver.click(id: Int) = view(id).performClick()

internal fun SheetDriver.type(id: Int, text: String) = (view(id) as EditText).setText(text)

private fun shownView(view: View, id: Int): View? {
    if (!view.isShown) return null
    if (view.id == id) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) shownView(view.getChildAt(i), id)?.let { return it }
    return null
}
