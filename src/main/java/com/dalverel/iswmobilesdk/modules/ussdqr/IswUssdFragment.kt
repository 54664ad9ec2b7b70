/*
 * Lets the user pick a bank from a spinner, requests a USSD code for that bank through
 * stateManager, and renders each UssdCodeState pushed back through setState. Views are bound in
 * onViewCreated. setState may arrive before the fragment is added, so it stores the state and
 * onActivityCreated replays it. Once a code is present, the code card and confirm button appear.
 * Tapping the card opens the dialer with the code, and confirming starts a user-triggered status
 * check, while the polling flag drives the loader.
 */
package com.dalverel.iswmobilesdk.modules.ussdqr

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.banks.IssuerArrayAdapter
import app.model.Maybe
import app.model.PaymentAction
import app.model.UssdCodeState
import app.model.UssdEvent
import app.model.ViewEvent
import com.dalverel.iswmobilesdk.IswMobileSdk
import com.dalverel.iswmobilesdk.R
import com.dalverel.iswmobilesdk.shared.fragments.IswBaseCodeFragment
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.CodeRequest
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.UssdCode

class IswUssdFragment : IswBaseCodeFragment(), AdapterView.OnItemSelectedListener {
    private lateinit var ussdContainer: CardView
    private lateinit var ussdText: TextView
    private lateinit var banksSpinner: Spinner
    private lateinit var banksSpinnerText: EditText
    private lateinit var banksAdapter: IssuerArrayAdapter
    private lateinit var confirmButton: CardView
    private lateinit var hiddenViews: List<View>
    /**
     * Starts at 0 to match the "Select bank" entry, so the spinner's initial selection of index 0
     * hits the early return in onItemSelected and sends no request.
     */
    private var selectedBankIndex: Int = 0
    private lateinit var loader: ProgressBar


    /**
     * remembered state of stream
     */
    private var state = UssdCodeState()


    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        return inflater.inflate(R.layout.isw_fragment_ussd, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Replays the stored state now that the views exist and the fragment is added.
        setState(state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ussdContainer = view.findViewById(R.id.ussdContainer)
        ussdText = view.findViewById(R.id.tvUssd)
        banksSpinner = view.findViewById(R.id.banks)
        banksSpinnerText = view.findViewById(R.id.etBanksSpinner)
        confirmButton = view.findViewById(R.id.btnConfirmPayment)
        loader = view.findViewById(R.id.loader)

        // These two views are always shown or hidden together by setUssdText.
        hiddenViews = listOf(ussdContainer, confirmButton)
        banksSpinner.onItemSelectedListener = this
        banksSpinner.isClickable = true

        // The EditText only displays the chosen bank; tapping it opens the spinner's dropdown.
        val show = View.OnClickListener {
            banksSpinner.performClick()
        }
        banksSpinnerText.setOnClickListener(show)
        confirmButton.setOnClickListener(this)
    }

    override fun onItemSelected(adapterView: AdapterView<*>, view: View, index: Int, id: Long) {
        // Reselecting the current bank does not send a second code request.
        if (selectedBankIndex == index) return // do nothing if this is the same state

        // update selected bank index
        selectedBankIndex = index

        // update spinner text
        val text = when (index) {
            0 -> "Select bank"
            else -> {
                // If the adapter has no item here, the method returns without updating the text or
                // dispatching, although the new index is already recorded.
                banksAdapter.getItem(selectedBankIndex)?.name ?: return
            }
        }
        banksSpinnerText.setText(text)

        // initiate request for USSD Shortcode
        when (index) {
            0 -> {
                setUssdText(null)
                ussdContainer.setOnClickListener(null)
            }
            else -> {
                // get code request details
                val bank = banksAdapter.getItem(selectedBankIndex) ?: return
                // Surcharge is fixed at "0"; amount and reference come from paymentInfo and the
                // currency from the SDK config.
                val request = CodeRequest(
                    amount = paymentInfo.amount,
                    surcharge = "0",
                    currencyCode = IswMobileSdk.instance.config.currencyCode,
                    merchantTransactionReference = paymentInfo.reference,
                    bankCode = bank.code
                )

                // get ussd code
                val action = PaymentAction.UssdCodeAction(UssdEvent.GetUssd(bank, request))
                val event = ViewEvent.ProcessSelectedOption(action)
                // The resulting code comes back later through setState as state.ussd.
                stateManager.dispatch(event)
            }
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>) {
        print("Nothing selected")
    }

    override fun onClick(view: View) {
        super.onClick(view)

        // ussdContainer only has this listener while a code is displayed, which setUssdText
        // controls.
        if (view == ussdContainer) {
            // get ussd code and clean it up
            val code = ussdText.text.toString().trim { it <= ' ' }
            // Encoding keeps '*' but turns '#' into %23, so "*737*000#" becomes "tel:*737*000%23";
            // an unencoded '#' would be read as a URI fragment and cut off.
            val uri = "tel:" + Uri.encode(code)

            // start dialer
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(uri))
            startActivity(intent)
        } else if (view == confirmButton) {
            startStatusCheck(true)
        }
    }

    fun setState(update: UssdCodeState) {
        // save update state
        state = update

        // exit if not added
        if (!isAdded) return

        // update views in state update
        if (state.banks is Maybe.Present && !::banksAdapter.isInitialized) {
            // create adaptor for banks
            banksAdapter = IssuerArrayAdapter(
                context = requireContext(),
                resource = R.layout.isw_list_item_bank,
                textViewResourceId = R.id.bankName,
                values = (state.banks as Maybe.Present).value
            ).apply {
                setDropDownViewResource(R.layout.isw_list_item_bank)
            }

            // set the adapter on the spinner
            banksSpinner.adapter = banksAdapter

            // set actual height of dropdown
            try {
                // Reads Spinner's private popup field by reflection to cap the dropdown height;
                // any failure, such as a missing field or a non-ListPopupWindow popup, is caught
                // and leaves the default height.
                val popupField = Spinner::class.java.getDeclaredField("mPopup")
                popupField.isAccessible = true

                val popupWindow = popupField.get(banksSpinner) as ListPopupWindow

                // Set popupWindow height to 250px
                popupWindow.height = 250
            } catch (e: Exception) {
                // silently fail...
            }

            // clear ussd text view
            setUssdText(null)
        }

        if (state.ussd is Maybe.Present) {
            val code: UssdCode = (state.ussd as Maybe.Present).value
            // Prefers the bank-specific code and falls back to the default; if both are null, the
            // !! throws.
            val ussdCode = code.bankShortCode ?: code.defaultShortCode!!
            setUssdText(ussdCode)

            // initiate default call
            if (!state.polling) startStatusCheck(isUserTriggered = false)
        }

        if (state.pollMessage is Maybe.Present) {
            // get the poll message
            val message = (state.pollMessage as Maybe.Present).value

            // show payment confirmation
            val header = "Hello, " + paymentInfo.customerName
            // Shown on every setState call whose state carries a poll message.
            showConfirmationAlert(header, message)
        }

        // display the loader information
        loader.visibility = if (state.polling) View.VISIBLE else View.INVISIBLE
    }

    /**
     * A null code hides the card and confirm button with GONE and removes the card's click
     * listener; a non-null code shows both and makes the card dial.
     */
    fun setUssdText(code: String?) {
        // update major views
        ussdText.text = code

        // show/hide views accordingly
        val visibility = if (code != null) View.VISIBLE else View.GONE
        hiddenViews.forEach { it.visibility = visibility }

        // bind click listener to ussd container
        ussdContainer.setOnClickListener(if (code != null) this else null)
    }
}
