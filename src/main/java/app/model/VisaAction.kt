/*
 * Sealed set of actions for the Visa card flow, so a `when` over them can be exhaustive; request
 * actions carry payment details, and the two Processed actions carry a CardResponse.
 */
package app.model

import com.dalverel.iswmobilesdk.shared.models.core.PaymentChannel
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardResponse
import com.dalverel.iswmobilesdk.shared.models.payment.card.VisaCardinalInfo

sealed class VisaAction {
    data class EnterVisaOtp(
        val channel: PaymentChannel,
        val paymentId: Int,
        val cardinalInfo: VisaCardinalInfo
    ) : VisaAction()

    object Dismiss : VisaAction()
    object Reset : VisaAction()
    /**
     * Needs only cardinalInfo, not the channel or payment id.
     */
    data class CheckVisaStatus(val cardinalInfo: VisaCardinalInfo): VisaAction()
    data class ProcessedVisaCheckResult(val result: CardResponse) : VisaAction()

    /**
     * Identifies the payment by id alone, unlike EnterVisaOtp, which also carries channel and
     * cardinalInfo.
     */
    data class ProcessVisa(val paymentId: Int) : VisaAction()
    data class ProcessedVisaAuthResult(val result: CardResponse) : VisaAction()
}
