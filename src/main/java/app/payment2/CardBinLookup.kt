/*
 * Looks up the card's bin configuration and dispatches the outcome as a card action: a gateway
 * configuration leads to ProcessCardConfig, which carries the card and device info forward, and
 * anything else leads to a processed failure result.
 */
package app.payment2

import app.model.CardAction
import app.model.PaymentAction
import app.model.ViewEvent
import app.payment.ServiceLocator
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardBinConfigResponse
import com.dalverel.iswmobilesdk.shared.models.payment.card.DeviceInfo
import com.dalverel.iswmobilesdk.shared.models.payment.card.IswCard

/**
 * Action for fetching card bin configuration
 */
internal class CardBinLookup(private val handler: CardPaymentHandler, private val card: IswCard, private val deviceInfo: DeviceInfo) : () -> Unit {

    override fun invoke() {
        // perform card bin lookup
        val cardService = ServiceLocator.cardService()

        val callback = { cardBinResponse: CardBinConfigResponse?, error: Throwable? ->
            val result = if (error == null && cardBinResponse != null && cardBinResponse.cardTypeGatewayConfiguration != null) {
                val config = cardBinResponse.cardTypeGatewayConfiguration!!
                CardAction.ProcessCardConfig(card, config, deviceInfo)
            } else {
                // notify results
                val response = handler.toCardResponse(error)
                CardAction.ProcessedPaymentResult(card, response)
            }

            // notify handler
            val transform = ViewEvent.ProcessSelectedOption(PaymentAction.CardAction(result))
            handler.stateManager.dispatch(transform)
        }

        handler.pendingRequest = cardService.fetchCardBinConfig(card, callback)
    }

}
