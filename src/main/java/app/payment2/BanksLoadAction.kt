/*
 * Callable that asks for the USSD issuer list and stores the returned call handle in the flow's
 * pendingRequest. Its callback turns the outcome into a USSD event and dispatches it to the flow's
 * state store.
 */
package app.payment2

import app.library.UssdQrGateway
import app.model.PaymentAction
import app.model.ProcessingError
import app.model.UssdEvent
import app.model.ViewEvent
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Issuer

internal class BanksLoadAction(private val flow: UssdPaymentFlow, private val paymentService: UssdQrGateway) : () -> Unit {
    override fun invoke() {
        flow.pendingRequest = paymentService.fetchUssdIssuers { issuers: List<Issuer>?, throwable: Throwable? ->
            val event: UssdEvent =
                if (throwable == null && issuers != null)
                    // Success needs both a null error and a non-null list.
                    UssdEvent.ShowBanks(issuers)
                else {
                    // On failure, the error carries a cancel action, so dismissing it leaves the
                    // USSD flow instead of retrying.
                    val action = ViewEvent.ProcessSelectedOption(
                        PaymentAction.UssdCodeAction(UssdEvent.Cancel)
                    )
                    UssdEvent.ShowUssdError(
                        ProcessingError("Unable to retrieve banks, please try again", action)
                    )
                }

            flow.stateManager.dispatch(ViewEvent.ProcessSelectedOption(PaymentAction.UssdCodeAction(event)))
        }
    }
}
