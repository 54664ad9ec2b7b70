package app.payment2

import app.model.OtpAction
import app.model.OtpState
import app.model.PaymentAction
import app.model.ViewEvent
import app.payment.ServiceLocator
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardResponse

/**
 * Represents the action for verifying the otp entered by the user
 */
internal class VerifyOtpRequest(
    private val handler: OtpHandler,
    private val state: OtpState,
    private val otp: String,
    private val disableOtp: Boolean
) : () -> Unit {

    override fun invoke() {
        val cardService = ServiceLocator.cardService()
        // A null response with no error still counts as a failure, giving an empty response code.
        val callback = { response: CardResponse?, error: Throwable? ->
            val cardResponse = if (error != null || response == null) {
                handler.toCardResponse(error)
            } else {
                response
            }

            val transform =
                ViewEvent.ProcessSelectedOption(
                    PaymentAction.OtpRequestAction(
                        OtpAction.ProcessedOtpResult(
                            cardResponse
                        )
                    )
                )

            // notify results
            handler.stateManager.dispatch(transform)
        }

        // paymentId is sent as text; the OTP and the disableOtp flag are forwarded as given.
        handler.pendingRequest =
            cardService.verifyCard(state.paymentId.toString(), otp, disableOtp, callback)
    }

}
