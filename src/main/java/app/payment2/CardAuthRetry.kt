/*
 * Retries a card status check once, five seconds after invoke, on the VisaAuthHandler's background
 * looper. A successful status response is dispatched as a visa check result, while any error goes
 * through toCardResponse and is dispatched as a visa auth result. Each invoke posts one more
 * delayed check.
 */
package app.payment2

import app.model.PaymentAction
import app.model.VisaAction
import app.model.VisaState
import app.model.ViewEvent
import app.payment.ServiceLocator
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardResponse

/**
 * Represents the action for retrying card verification
 */
internal class CardAuthRetry(private val handler: VisaAuthHandler, private val state: VisaState) : () -> Unit {

    // retry card verification after 5 seconds
    private fun scheduleRetry() {
        // Reading handler.value starts the handler's HandlerThread on first access, so the delayed
        // check runs on that thread, not the caller's.
        handler.handler.value.postDelayed(
            { retryCardAuth(handler, state) },
            5 * 1000
        )
    }

    companion object {
        private fun retryCardAuth(handler: VisaAuthHandler, state: VisaState) {
            val cardService = ServiceLocator.cardService()

            val callback = { statusResponse: CardResponse?, error: Throwable? ->
                val result = if (error == null && statusResponse != null) {
                    // A successful status check comes back as a visa check result, not an auth
                    // result.
                    ViewEvent.ProcessSelectedOption(PaymentAction.VisaAction(VisaAction.ProcessedVisaCheckResult(statusResponse)))
                } else {
                    // notify results
                    val response = handler.toCardResponse(error)
                    ViewEvent.ProcessSelectedOption(PaymentAction.VisaAction(VisaAction.ProcessedVisaAuthResult(response)))
                }

                // notify handler
                handler.stateManager.dispatch(result)
            }

            // The status call's handle replaces pendingRequest, so it no longer refers to the call
            // that was running earlier.
            handler.pendingRequest = cardService.fetchCardStatus(state.paymentId, callback)
        }
    }

    override fun invoke() {
        scheduleRetry()
    }
}
