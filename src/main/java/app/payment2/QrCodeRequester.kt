/*
 * Asks the USSD/QR gateway for a QR code, sends the result to a QrCodeResultHandler, and keeps the
 * returned request on the flow as pendingRequest.
 */
package app.payment2

import app.library.UssdQrGateway
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.CodeRequest

internal class QrCodeRequester(
        private val controller: QrPaymentFlow,
        private val service: UssdQrGateway,
        private val request: CodeRequest
) : Function0<Unit> {
    override fun invoke() {
        controller.pendingRequest = service.generateQrCode(request, QrCodeResultHandler(request, controller))
    }
}
