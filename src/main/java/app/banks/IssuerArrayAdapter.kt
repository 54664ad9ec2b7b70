/*
 * Shows a list of Issuer objects in a spinner-style widget, with each issuer's name in black in
 * both the closed view and the dropdown view. The adapter keeps its own reference to the list it
 * was given and answers item, count and id lookups from it. The base ArrayAdapter inflates or
 * recycles the rows.
 */
package app.banks

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Issuer

/**
 * Adapter holding the [Issuer] list, showing the name of each issuer
 */
class IssuerArrayAdapter: ArrayAdapter<Issuer> {

    private val issuers: List<Issuer>

    constructor(context: Context, resource: Int, textViewResourceId: Int, values: List<Issuer>) : super(context, resource, textViewResourceId, values) {
        issuers = values
    }

    override fun getItem(position: Int): Issuer {
        return issuers[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return issuers.size
    }

    /**
     * The base row is cast to TextView, so the given resource ids must give a TextView. The base
     * adapter's text for the row is then replaced with the issuer name.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView

        view.setTextColor(Color.BLACK)
        view.text = issuers[position].name

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView

        view.setTextColor(Color.BLACK)
        view.text = issuers[position].name
        return view
    }
}
