package app.payment2

import app.model.VisaState
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardResponse

/**
 * Represents the action for reporting a failed visa payment
 */
internal class PaymentFailureHandler(private val handler: VisaAuthHandler, private val state: VisaState) : () -> Unit {
    override fun invoke() {
        // change response to transaction failed
        val response = CardResponse("T1", "Unable to process payment.")
        // T1 sends buildResult down the failed-payment branch.
        val result = handler.buildResult(state.channel, state, response)

        // Only the action that shows the result is used; the returned state is ignored.
        result.second?.invoke()
    }

}
