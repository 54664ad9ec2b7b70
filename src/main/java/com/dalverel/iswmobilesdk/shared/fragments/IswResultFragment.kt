/*
 * Shows the outcome of a payment, passed in as a parcelable IswPaymentResult argument under
 * KEY_RESULT, and lets the user move on after a failure. onCreate reads the argument so it is
 * ready before onViewCreated builds the screen from it. A success hides every option button, shows
 * the amount and dispatches Dismiss straight away. A failure shows the response description and
 * wires each option button to dispatch the ProcessSelectedOption event that restarts that channel
 * through the shared state manager.
 */
package com.dalverel.iswmobilesdk.shared.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.model.CardAction
import app.model.PaymentAction
import app.model.WalletAction
import app.model.QrEvent
import app.model.UssdEvent
import app.model.ViewEvent
import com.dalverel.iswmobilesdk.R
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentResult
import com.dalverel.iswmobilesdk.shared.models.core.PaymentChannel

internal class IswResultFragment : IswBasePaymentFragment() {

    /**
     * Callers must use this key when putting the IswPaymentResult into the fragment's arguments
     * bundle.
     */
    companion object { var KEY_RESULT = "payment_result_key" }

    // result passed in the fragment arguments
    private lateinit var result: IswPaymentResult

    // buttons for payment options
    private lateinit var btnCard: CardView
    private lateinit var btnWallet: CardView
    private lateinit var btnUssd: CardView
    private lateinit var btnQr: CardView
    private lateinit var btnCancel: CardView
    private lateinit var btnRetry: CardView

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // A missing or null argument fails here with NullPointerException, so the fragment cannot
        // go on without a result.
        result = arguments?.getParcelable(KEY_RESULT)
                ?: throw NullPointerException("No result argument was passed")
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstance: Bundle?): View? {
        return inflater.inflate(R.layout.isw_fragment_result, parent, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // views
        val resultTitle = view.findViewById<TextView>(R.id.resultTitle)
        val resultSubtitle = view.findViewById<TextView>(R.id.resultSubtitle)
        val resultIcon = view.findViewById<ImageView>(R.id.resultIcon)

        // set relevant values
        resultTitle.text = getString(
            if (result.isSuccessful) R.string.isw_title_transaction_success
            else R.string.isw_title_transaction_error
        )
        resultIcon.setImageResource(
            if (result.isSuccessful) R.drawable.isw_success_tick
            else R.drawable.isw_ic_warning
        )

        // get options
        btnCard = view.findViewById(R.id.btnCard)
        btnWallet = view.findViewById(R.id.btnWallet)
        btnUssd = view.findViewById(R.id.btnUssd)
        btnQr = view.findViewById(R.id.btnQr)
        btnCancel = view.findViewById(R.id.btnCancel)
        btnRetry = view.findViewById(R.id.btnRetry)
        // Gathering the six buttons lets the success path hide them all in one pass.
        val options = listOf(btnCard, btnWallet, btnUssd, btnQr, btnCancel, btnRetry)

        // set subtitle clr
        val subtitleClr = if (result.isSuccessful) R.color.iswColorSuccess
        else R.color.iswColorError

        // apply subtitle color
        resultSubtitle.setTextColor(ContextCompat.getColor(requireContext(), subtitleClr))

        // hide all views for successful txns
        if (result.isSuccessful) {
            // On success no option remains visible, so no further payment can be started from this
            // screen.
            options.forEach { it.visibility = View.GONE }

            // paymentInfo.amountString is first formatted through the isw_title_amount string
            // resource and then embedded in the sentence.
            val amount = getString(R.string.isw_title_amount, paymentInfo.amountString)
            resultSubtitle.text = "your payment of $amount has been completed."

            // Dismiss is dispatched as soon as the view is built, without waiting for any user
            // action.
            stateManager.dispatch(ViewEvent.Dismiss)
        }else {
            resultSubtitle.text = result.responseDescription

            // Unlike the option buttons, the cancel button dispatches the generic Retry event
            // rather than a channel action.
            btnCancel.setOnClickListener {
                stateManager.dispatch(ViewEvent.Retry)
            }

            // setup option action and on-click
            val cardAction = ViewEvent.ProcessSelectedOption(PaymentAction.CardAction(CardAction.Reset))
            // Each event is built once and shared by its option button and, for the failed
            // channel, by the retry button, so both dispatch the same object.
            btnCard.setOnClickListener{ stateManager.dispatch(cardAction) }
            val verveWalletAction = ViewEvent.ProcessSelectedOption(PaymentAction.VerveWalletAction(WalletAction.Idle))
            btnWallet.setOnClickListener{ stateManager.dispatch(verveWalletAction) }
            val ussdAction = ViewEvent.ProcessSelectedOption(PaymentAction.UssdCodeAction(UssdEvent.BackToStart))
            btnUssd.setOnClickListener{ stateManager.dispatch(ussdAction) }
            val qrAction = ViewEvent.ProcessSelectedOption(PaymentAction.QrCodeAction(QrEvent.Idle))
            btnQr.setOnClickListener{ stateManager.dispatch(qrAction) }

            // hide the option of the failed payment channel
            // and retry with that channel's action
            val retryAction = when(result.channel) {
                // The when is an expression with no else, so it must name every PaymentChannel
                // value, and a new channel needs its own branch here. For example, a failed USSD
                // payment hides btnUssd and makes Retry dispatch ussdAction.
                PaymentChannel.CARD -> {
                    btnCard.visibility = View.GONE
                    cardAction
                }
                PaymentChannel.WALLET -> {
                    btnWallet.visibility = View.GONE
                    verveWalletAction
                }
                PaymentChannel.USSD -> {
                    btnUssd.visibility = View.GONE
                    ussdAction
                }
                PaymentChannel.QR -> {
                    btnQr.visibility = View.GONE
                    qrAction
                }
            }

            // Retry sends the failed channel's own action, the same one its now hidden option
            // button would have sent.
            btnRetry.setOnClickListener{ stateManager.dispatch(retryAction) }
        }
    }
}
