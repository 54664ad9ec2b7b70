/*
 * Immutable state of the QR flow; each default means no code, idle loading, no poll, no message
 * and no error.
 */
package app.model

import app.model.Maybe.Absent

import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.QrData

data class QrCodeState(
    val qrCode: Maybe<QrData> = Absent(),

    val loadingQr: LoadingState = LoadingState.Idle,
    val polling: Boolean = false,
    val wasManualPoll: Boolean = false,
    val pollMessage: Maybe<String> = Absent(),

    val error: Maybe<ProcessingError> = Absent()
)
