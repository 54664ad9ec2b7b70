package app.model

import com.dalverel.iswmobilesdk.shared.models.core.PaymentChannel
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardResponse

sealed class OtpAction {
    data class ProcessOtp(val otp: String, val disableOtp: Boolean) : OtpAction()
    data class EnterOtp(
        val channel: PaymentChannel,
        val paymentId: Int,
        val otpMessage: String,
        val canDisableOtp: Boolean,
        val error: String
    ) : OtpAction()

    /**
     * Carries paymentId as a String, while EnterOtp holds it as an Int, so callers convert between
     * them.
     */
    data class ResendOtp(val paymentId: String) : OtpAction()
    data class ProcessedOtpResult(val result: CardResponse) : OtpAction()
    data class ProcessedResendOtpResult(val error: String = "") : OtpAction()
}
