/*
 * Authenticates a Visa payment using the state's cardinal info and always dispatches the outcome
 * as ProcessedVisaAuthResult. On an error or a null response, toCardResponse supplies the
 * response, so the same action type carries both server replies and local failures.
 */
package app.payment2

import app.model.PaymentAction
import app.model.VisaAction
import app.model.VisaState
import app.model.ViewEvent
import app.payment.ServiceLocator
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardResponse

/**
 * Represents the action for authenticating a visa card payment
 */
internal class VisaAuthRequest(private val handler: VisaAuthHandler, private val paymentId: Int, private val state: VisaState) : () -> Unit {

    override fun invoke() {
        val authService = ServiceLocator.cardService()

        val callback = { cardResponse: CardResponse?, error: Throwable? ->
            val result = if (error == null && cardResponse != null) {
                ViewEvent.ProcessSelectedOption(PaymentAction.VisaAction(VisaAction.ProcessedVisaAuthResult(cardResponse)))
            } else {
                // notify results
                val response = handler.toCardResponse(error)
                ViewEvent.ProcessSelectedOption(PaymentAction.VisaAction(VisaAction.ProcessedVisaAuthResult(response)))
            }

            // notify handler
            handler.stateManager.dispatch(result)
        }

        // The payment id is sent as text, for example 2 becomes "2".
        handler.pendingRequest = authService.authenticateVisa(paymentId.toString(), state.cardinalInfo, callback)

    }

}
