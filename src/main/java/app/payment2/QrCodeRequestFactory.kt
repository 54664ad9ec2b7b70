/*
 * Builds a QR code request from the flow's payment amount and reference, the SDK's configured
 * currency code and a zero surcharge. It wraps the request as a GenerateQr event inside a QR
 * payment action and dispatches it to the flow's state store.
 */
package app.payment2

import com.dalverel.iswmobilesdk.IswMobileSdk
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.CodeRequest
import app.model.PaymentAction
import app.model.QrEvent
import app.model.ViewEvent

internal class QrCodeRequestFactory(
        private val controller: QrPaymentFlow
) : Function0<Unit> {
    override fun invoke() {
        CodeRequest(controller.paymentInfo.amount,
                surcharge = "0",
                currencyCode = IswMobileSdk.instance.config.currencyCode,
                merchantTransactionReference = controller.paymentInfo.reference)
                .let { QrEvent.GenerateQr(it) }
                .run { ViewEvent.ProcessSelectedOption(PaymentAction.QrCodeAction(this)) }
                .run { controller.stateManager.dispatch(this) }

    }
}
