/*
 * Defines the closed set of QR flow events: requests to generate a code or poll its status, and
 * events carrying a code, an error, a poll result or a message.
 */
package app.model

import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.CodeRequest
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.ConfirmRequest
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.PollStatus
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.QrData

/**
 * Being sealed, a when over QrEvent can cover every subclass without an else branch.
 */
sealed class QrEvent {

    object Idle : QrEvent()
    data class GenerateQr(val code: CodeRequest) : QrEvent()

    data class ShowQrCode(val qrData: QrData) : QrEvent()
    data class ShowQrCodeError(val error: ProcessingError) : QrEvent()

    data class PollQrStatus(
        val confirmRequest: ConfirmRequest,
        val isUserTriggered: Boolean
    ) : QrEvent()

    data class QrStatusResult(val result: PollStatus) : QrEvent()
    data class PollStatusMessage(val msg: String) : QrEvent()
}
