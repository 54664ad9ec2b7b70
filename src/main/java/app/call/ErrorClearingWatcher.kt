/*
 * Hides and empties an error label on every text change, so a shown validation message disappears
 * as soon as the user edits the field.
 */
package app.call

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

internal class ErrorClearingWatcher(private val errorLabel: TextView) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        errorLabel.visibility = View.GONE
        errorLabel.text = ""
    }
}
