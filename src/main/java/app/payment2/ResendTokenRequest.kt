/*
 * Requests that the OTP be sent again for the given payment and dispatches a
 * ProcessedResendOtpResult through the OTP handler's StateStore. An empty message marks a
 * successful resend, and a non-empty message is the text to show the user.
 */
package app.payment2

import app.model.OtpAction
import app.model.PaymentAction
import app.model.ViewEvent
import app.payment.ServiceLocator
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardResponse

/**
 * Represents the action for resending user otp
 */
internal class ResendTokenRequest(private val handler: OtpHandler, private val paymentId: String) : () -> Unit {
    override fun invoke() {
        val errorDefault = "Error resending token, pls try again"

        val cardService = ServiceLocator.cardService()
        val tokenCallback = { response: CardResponse?, error: Throwable? ->

            // notify results

            val result = when {
                error == null && response != null -> {
                    // Only "T0" counts as resent and yields an empty message; any other code
                    // yields the server description, or errorDefault when that is null, for
                    // example code "X1" with no description gives "Error resending token, pls try
                    // again".
                    val hasResent = response.responseCode == "T0"
                    val message = response.responseDescription ?: errorDefault
                    if (hasResent) OtpAction.ProcessedResendOtpResult("") else OtpAction.ProcessedResendOtpResult(
                        message
                    )
                }
                else -> OtpAction.ProcessedResendOtpResult(errorDefault)
            }

            // notify handler
            val transform =
                ViewEvent.ProcessSelectedOption(PaymentAction.OtpRequestAction(result))
            handler.stateManager.dispatch(transform)
        }

        // Resending goes through tokenizeCard using the given payment id.
        handler.pendingRequest = cardService.tokenizeCard(paymentId, tokenCallback)
    }
}
