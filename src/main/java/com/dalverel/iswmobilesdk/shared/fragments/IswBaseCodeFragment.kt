/*
 * Builds a status-check request from the configured merchant code and the parent's payment amount
 * and reference, then dispatches a polling action through the state store. It also shows a
 * cancelable alert dialog.
 */
package com.dalverel.iswmobilesdk.shared.fragments

import android.app.AlertDialog
import app.model.PaymentAction
import app.model.QrEvent
import app.model.UssdEvent
import app.model.ViewEvent
import com.dalverel.iswmobilesdk.IswMobileSdk
import com.dalverel.iswmobilesdk.modules.ussdqr.IswQrFragment
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.ConfirmRequest

abstract class IswBaseCodeFragment : IswBasePaymentFragment() {

    fun showConfirmationAlert(title: String, message: String) {
        AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .create()
                .show()
    }

    /**
     * isUserTriggered defaults to false and is passed unchanged into the poll event.
     */
    fun startStatusCheck(isUserTriggered: Boolean = false) {
        val merchantCode = IswMobileSdk.instance.config.merchantCode
        val amount = paymentInfo.amount

        val request = ConfirmRequest(
                amount, merchantCode, paymentInfo.reference
        )

        // The concrete subclass decides the event type: an IswQrFragment polls QR status, and
        // every other subclass polls USSD status.
        val action = when (this) {
            is IswQrFragment -> PaymentAction.QrCodeAction(QrEvent.PollQrStatus(request, isUserTriggered))
            else -> PaymentAction.UssdCodeAction(UssdEvent.PollUssdStatus(request, isUserTriggered))
        }

        // update states with action
        stateManager.dispatch(ViewEvent.ProcessSelectedOption(action))
    }
}
