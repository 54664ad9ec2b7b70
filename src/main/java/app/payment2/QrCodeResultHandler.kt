/*
 * Turns a QR generation result into a QR payment action for the flow's state store. Data with no
 * error shows the QR code. Any error or missing data instead yields an error event whose
 * ProcessingError carries an action that would generate the same request again.
 */
package app.payment2

import app.model.PaymentAction
import app.model.ProcessingError
import app.model.QrEvent
import app.model.ViewEvent
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.CodeRequest
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.QrData

internal class QrCodeResultHandler(
        private val request: CodeRequest,
        private val controller: QrPaymentFlow
) : (QrData?, Throwable?) -> Unit {
    override fun invoke(data: QrData?, error: Throwable?) {
        val result = if (error == null && data != null) QrEvent.ShowQrCode(data)
        else {
            ViewEvent.ProcessSelectedOption(PaymentAction.QrCodeAction(QrEvent.GenerateQr(request)))
                    .run { QrEvent.ShowQrCodeError(ProcessingError("An error occurred while generating the QR code, please try again", this)) }
        }
        val action = ViewEvent.ProcessSelectedOption(PaymentAction.QrCodeAction(result))
        controller.stateManager.dispatch(action)
    }
}
