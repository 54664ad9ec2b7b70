/*
 * When invoked, dispatches the config's card and device info as a ProcessPayment card action
 * through the handler's StateStore; the gateway configuration is not forwarded.
 */
package app.payment2

import app.model.CardAction
import app.model.PaymentAction
import app.model.ViewEvent

internal class CardAuthResponder(private val config: CardAction.ProcessCardConfig, private val handler: CardPaymentHandler) : () -> Unit {
    override fun invoke() {
        val result = CardAction.ProcessPayment(config.card, config.deviceInfo)
        val action = ViewEvent.ProcessSelectedOption(PaymentAction.CardAction(result))
        handler.stateManager.dispatch(action)
    }

}
