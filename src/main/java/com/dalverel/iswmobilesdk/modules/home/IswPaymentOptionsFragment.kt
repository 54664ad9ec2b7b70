/*
 * Builds the payment-method picker for a merchant: onCreateView shows the amount and shows or
 * hides the QR, card, wallet and USSD buttons according to the merchant's options. onClick turns a
 * tap into a selected-option event for the state manager. setOptions must run before the view is
 * created, because onCreateView reads the lateinit options list. An option that is missing or not
 * enabled hides its button, and the wallet button has no option of its own, so it follows the card
 * option.
 */
package com.dalverel.iswmobilesdk.modules.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.model.CardAction
import app.model.PaymentAction
import app.model.QrEvent
import app.model.UssdEvent
import app.model.ViewEvent
import app.model.WalletAction
import com.dalverel.iswmobilesdk.R
import com.dalverel.iswmobilesdk.shared.fragments.IswBasePaymentFragment
import com.dalverel.iswmobilesdk.shared.models.core.PaymentChannel
import com.dalverel.iswmobilesdk.shared.models.payment.merchant.MerchantPaymentOption

class IswPaymentOptionsFragment : IswBasePaymentFragment() {
    /**
     * Must be assigned through setOptions before onCreateView; reading it earlier throws because
     * it is lateinit.
     */
    lateinit var paymentOptions: List<MerchantPaymentOption>

    lateinit var qrBtn: CardView
    lateinit var cardBtn: CardView
    lateinit var walletBtn: CardView
    lateinit var ussdBtn: CardView

    /**
     * The CARD case also hides the wallet button, so turning card off removes both.
     */
    fun hideChannelButtons(channel: PaymentChannel) {
        when (channel) {
            PaymentChannel.CARD -> {
                cardBtn.visibility = View.GONE
                walletBtn.visibility = View.GONE
            }
            PaymentChannel.WALLET -> walletBtn.visibility = View.GONE
            PaymentChannel.QR -> qrBtn.visibility = View.GONE
            PaymentChannel.USSD -> ussdBtn.visibility = View.GONE
            else -> return
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)

        // Any view other than the QR, wallet or USSD buttons falls to the else branch and resets
        // the card flow, and this includes the card button.
        val action = when (view) {
            qrBtn -> PaymentAction.QrCodeAction(QrEvent.Idle)
            walletBtn -> PaymentAction.VerveWalletAction(WalletAction.Idle)
            ussdBtn -> PaymentAction.UssdCodeAction(UssdEvent.BackToStart)
            else -> PaymentAction.CardAction(CardAction.Reset)
        }
        stateManager.dispatch(ViewEvent.ProcessSelectedOption(action))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.isw_fragment_payment_options, container, false)
        qrBtn = view.findViewById(R.id.btnQr)
        cardBtn = view.findViewById(R.id.btnCard)
        walletBtn = view.findViewById(R.id.btnWallet)
        ussdBtn = view.findViewById(R.id.btnUssd)

        // set amount text
        val amountText = getString(R.string.isw_title_amount, paymentInfo.amountString)
        view.findViewById<TextView>(R.id.tvAmount).text = amountText

        // card payment options
        if (findPaymentOption(paymentOptions, "CARD")?.enabled == true) {
            cardBtn.visibility = View.VISIBLE
            cardBtn.setOnClickListener(this)

            walletBtn.visibility = View.VISIBLE
            walletBtn.setOnClickListener(this)
        }
        else {
            hideChannelButtons(PaymentChannel.CARD)
            hideChannelButtons(PaymentChannel.WALLET)
        }


        // qr payment options
        if (findPaymentOption(paymentOptions, "QR")?.enabled == true) {
            qrBtn.visibility = View.VISIBLE
            qrBtn.setOnClickListener(this)
        }
        else hideChannelButtons(PaymentChannel.QR)

        // ussd payment options
        if (findPaymentOption(paymentOptions, "USSD")?.enabled == true) {
            ussdBtn.visibility = View.VISIBLE
            ussdBtn.setOnClickListener(this)
        }
        else hideChannelButtons(PaymentChannel.USSD)

        return view
    }

    fun setOptions(paymentOptions: List<MerchantPaymentOption>) {
        this.paymentOptions = paymentOptions
    }

    /**
     * Scans the list and returns the first option whose providerCode equals code exactly, so the
     * match is case-sensitive. An empty list or no match yields null, and when codes repeat the
     * earliest entry wins.
     */
    fun findPaymentOption(list: List<MerchantPaymentOption>, code: String): MerchantPaymentOption? {
        var option: MerchantPaymentOption? = null
        for (candidate in list) {
            if (candidate.providerCode == code) {
                option = candidate
                break
            }
        }

        return option
    }
}
