/*
 * Collects a card PIN and submits it as a card payment through the parent card fragment's state
 * manager, together with the card taken from the latest CardState. The card field is lateinit, so
 * setState must supply a present card before the submit button is pressed. An invalid PIN shows an
 * inline error, which the ErrorClearingWatcher attached to the input is given to handle. The
 * cancel button hands off to the parent fragment.
 */
package com.dalverel.iswmobilesdk.shared.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import app.call.CardDeviceInfoProvider
import app.call.ErrorClearingWatcher
import app.model.CardAction
import app.model.CardState
import app.model.Maybe
import app.model.PaymentAction
import app.model.ViewEvent
import com.dalverel.iswmobilesdk.R
import com.dalverel.iswmobilesdk.modules.card.IswCardFragment
import com.dalverel.iswmobilesdk.shared.models.payment.card.IswCard

internal class IswPinFragment : Fragment(), View.OnClickListener {
    companion object {}

    private lateinit var pinEditText: EditText
    private lateinit var errorLabel: TextView

    /**
     * Only setState assigns this, and only when the state's card is present. Reading it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var card: IswCard

    override fun onClick(view: View) {
        // The pressed button is disabled first so repeat taps are blocked. Only the invalid-PIN
        // branch turns it back on, so after a submit or a cancel it stays disabled.
        view.isEnabled = false
        view.isClickable = false

        when (view.id) {
            R.id.submitPin -> {
                val pin = pinEditText.text.toString().trim()
                // After trimming, the PIN must be 4 to 6 characters. For example, " 1234 " becomes
                // "1234" and passes, while "123" or a blank field fails. The characters themselves
                // are not checked to be digits here.
                if(pin.isNotEmpty() && (pin.length in 4..6)) {
                    card.cardPin = pin
                    CardDeviceInfoProvider.prepare(requireContext())
                    val deviceInfo = CardDeviceInfoProvider.deviceInfo(requireContext())
                    val action = CardAction.ProcessPayment(card, deviceInfo)
                    val paymentAction = PaymentAction.CardAction(action)

                    // submit pin through the parent card fragment
                    val cardFragment = parentFragment as IswCardFragment
                    // The cast above needs this fragment to be a child of IswCardFragment. Any
                    // other parent makes it throw ClassCastException.
                    val event = ViewEvent.ProcessSelectedOption(paymentAction)
                    cardFragment.stateManager.dispatch(event)
                }
                else if(pin.isEmpty() || (pin.length !in 4..6)) {
                    errorLabel.text = "Please enter a valid pin"
                    errorLabel.visibility = View.VISIBLE
                    view.apply {
                        isEnabled = true
                        isClickable = true
                    }
                }
             }
            R.id.cancelBtn -> {
                // cancel the current payment
                (parentFragment as IswCardFragment).cancelCurrentPayment()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstance: Bundle?): View? {
        return inflater.inflate(R.layout.isw_fragment_pin, parent, false)
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        // get views
        pinEditText = view.findViewById(R.id.pinInputEditText)
        errorLabel = view.findViewById(R.id.errorLabel)

        // setup views
        pinEditText.addTextChangedListener(ErrorClearingWatcher(errorLabel))

        // set click listeners
        val cancelBtn = view.findViewById<CardView>(R.id.cancelBtn)
        // Both buttons route to onClick, which tells them apart by view id.
        view.findViewById<CardView>(R.id.submitPin).setOnClickListener(this)
        cancelBtn.setOnClickListener(this)
    }


    /**
     * The owner calls this with each card state. When no card is present it only shows a toast and
     * keeps any card set earlier, so a later submit uses that earlier card or throws if none was
     * ever set.
     */
    fun setState(state: CardState) {
        // set card for payment
        when (val card = state.card) {
            is Maybe.Present -> {
                this.card = card.value
            }
            else -> {
                Toast.makeText(requireContext(), "No card available", Toast.LENGTH_LONG).show()
            }
        }
    }
}
