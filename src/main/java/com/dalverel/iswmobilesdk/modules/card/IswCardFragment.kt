/*
 * Collects a card's number, expiry and CVV and starts a card payment through the shared state
 * store. Tapping pay validates the three inputs. If they pass, the button is disabled, an IswCard
 * and the device info are built, and a RetrieveCardConfig action is dispatched inside
 * ProcessSelectedOption. Later states come back through setState; when one asks for a PIN, a PIN
 * page is laid over the form in subViewContainer.
 */
package com.dalverel.iswmobilesdk.modules.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dalverel.iswmobilesdk.R
import com.dalverel.iswmobilesdk.shared.fragments.IswBasePaymentFragment
import com.dalverel.iswmobilesdk.shared.fragments.IswPinFragment
import com.dalverel.iswmobilesdk.shared.models.payment.card.IswCard
import com.dalverel.iswmobilesdk.shared.views.edittext.CardExpiryEditText
import com.dalverel.iswmobilesdk.shared.views.edittext.CardPanEditText
import app.call.CardDeviceInfoProvider
import app.call.ErrorClearingWatcher
import app.model.CardAction
import app.model.CardState
import app.model.CredentialType
import app.model.PaymentAction
import app.model.ViewEvent.ProcessSelectedOption

internal class IswCardFragment : IswBasePaymentFragment() {
    /**
     * Holds the newest state even before the views exist, so bindPayButton can replay it.
     */
    var cardState: CardState = CardState()

    private fun onPayClicked(view: View) {
        if (validateInputs()) return//means there is error

        //disable btn
        btnPay.isEnabled = false
        // This class never enables the button again, so a second tap cannot dispatch a duplicate
        // request.
        btnPay.isClickable = false
        val expiryYear = expiryEditText.cardExpiryYear
        val expiryMonth = expiryEditText.cardExpiryMonth

        val pan = panEditText.stringValue
        val cvv = cvvEditText.text.toString()

        val cardData = IswCard(pan, expiryYear, expiryMonth, cvv)

        // prepare is called on the provider before deviceInfo is read, both with the same context.
        CardDeviceInfoProvider.prepare(requireContext())

        //get device info
        val deviceInfo = CardDeviceInfoProvider.deviceInfo(requireContext())
        //retrieve card config
        val retrieveCardConfig = CardAction.RetrieveCardConfig(cardData, deviceInfo)
        val cardAction = PaymentAction.CardAction(retrieveCardConfig)

        stateManager.dispatch(ProcessSelectedOption(cardAction))
    }

    private fun bindPayButton() {
        // setup pay button
        val payActionTitle = getString(R.string.isw_title_pay_action_string, paymentInfo.amountString)
        btnPayText.text = payActionTitle
        btnPay.setOnClickListener(::onPayClicked)
        // Replays any state that arrived before the views were bound. setState returns early until
        // isSetup is true.
        setState(cardState)
    }

    private lateinit var btnPay: CardView
    private lateinit var btnPayText: TextView
    private lateinit var errorLabel: TextView
    private lateinit var panEditText: CardPanEditText
    private lateinit var expiryEditText: CardExpiryEditText
    private lateinit var cvvEditText: EditText
    private lateinit var subViewContainer: LinearLayout

    /**
     * Runs after onViewCreated, so every view field is bound before bindPayButton touches btnPay
     * and btnPayText.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindPayButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.isw_fragment_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnPay = view.findViewById(R.id.btnPay)
        btnPayText = view.findViewById(R.id.btnPayText)
        panEditText = view.findViewById(R.id.etPan)
        errorLabel = view.findViewById(R.id.errorLabel)
        expiryEditText = view.findViewById(R.id.etExpiry)
        cvvEditText = view.findViewById(R.id.etCvv)
        subViewContainer = view.findViewById(R.id.subViewContainer)
        //set text watchers,to clear error label
        panEditText.addTextChangedListener(ErrorClearingWatcher(errorLabel))
        expiryEditText.addTextChangedListener(ErrorClearingWatcher(errorLabel))
        cvvEditText.addTextChangedListener(ErrorClearingWatcher(errorLabel))
    }

    fun setState(state: CardState) {
        this.cardState = state
        if (!isSetup) return

        // Only a PIN request changes the screen; any other input state is stored and nothing else
        // happens.
        if (state.inputState == CredentialType.PIN) {
            val pinFragment = IswPinFragment().apply {
                arguments = Bundle()
                // The PIN page gets the same CardState before it is attached.
                setState(state)
            }
            val transaction = childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.isw_fade_in, R.anim.isw_fade_out
                )
            // Raised so the PIN page draws over the card form instead of beneath it.
            subViewContainer.bringToFront()
            transaction.replace(subViewContainer.id, pinFragment, pinFragment.tag).commit()
        }
    }


    //return true if there is error
    private fun validateInputs(): Boolean {
        val cvvText = cvvEditText.text.toString()
        val panText = panEditText.stringValue

        // Luhn checksum over the card number
        val isValidPan = panText.length >= 14 && run {
            // Assumes stringValue holds only digits; toInt throws on any other character.
            val digits = IntArray(panText.length) { index -> panText.substring(index, index + 1).toInt() }
            // Walking left from the second-to-last digit doubles every other digit. For
            // 4111111111111111 the eight doubled digits give 8 + 7×2 = 22, and the eight others
            // add 8, for a total of 30, which passes.
            for (index in panText.length - 2 downTo 0 step 2) {
                var doubled = digits[index] * 2
                // Subtracting nine from a two-digit product: 7 doubles to 14, which becomes 14 %
                // 10 + 1 = 5.
                if (doubled > 9) doubled = doubled % 10 + 1
                digits[index] = doubled
            }
            digits.sum() % 10 == 0
        }

        if (!isValidPan) {
            return displayAndReturn("Invalid pan")
        } else if (!expiryEditText.isValidExpiry()) {
            return displayAndReturn("Invalid expiry")
        } else if (cvvText.length != 3) {
            return displayAndReturn("Invalid cvv")
        } else {
            return false
        }
    }

    /**
     * Always returns true so callers can report the error in one statement, and the label stays
     * visible until one of the text watchers clears it.
     */
    private fun displayAndReturn(errorMsg: String): Boolean {
        errorLabel.text = errorMsg
        errorLabel.visibility = View.VISIBLE
        return true
    }

    companion object
}
