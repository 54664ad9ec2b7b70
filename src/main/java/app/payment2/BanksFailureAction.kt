/*
 * Callable that, when run, dispatches a USSD cancel selection to the owning flow's state store.
 */
package app.payment2

import app.model.PaymentAction
import app.model.UssdEvent
import app.model.ViewEvent

internal class BanksFailureAction(private val owner: UssdPaymentFlow) : () -> Unit {
    override fun invoke() {
        owner.stateManager.dispatch(
            ViewEvent.ProcessSelectedOption(PaymentAction.UssdCodeAction(UssdEvent.Cancel))
        )
    }
}
