package app.payment2

import app.library.UssdQrGateway
import app.model.PaymentAction
import app.model.ProcessingError
import app.model.UssdEvent
import app.model.ViewEvent
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.CodeRequest
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.UssdCode
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Issuer

/**
 * try generate ussd code from user transaction
 *
 * @property flow the [UssdPaymentFlow] object handling action logic
 * @property paymentService service used to generate the ussd code
 * @property issuer the user's selected issuer
 * @property request generate code request object to use
 */
internal class UssdCodeRequestAction(
	private val flow: UssdPaymentFlow,
	private val paymentService: UssdQrGateway,
	private val issuer: Issuer,
	private val request: CodeRequest
) : () -> Unit {
	override fun invoke() {
		// The handle is stored so the flow can cancel the request.
		flow.pendingRequest = paymentService.generateUssdCode(issuer, request) { code: UssdCode?, throwable: Throwable? ->
			val event = if (throwable == null && code != null) {
				UssdEvent.ShowUssd(code)
			} else {
				// A retry dispatches GetUssd again with the same issuer and request, so the
				// identical request is repeated.
				val retry = ViewEvent.ProcessSelectedOption(PaymentAction.UssdCodeAction(
					UssdEvent.GetUssd(issuer, request)
				))

				UssdEvent.ShowUssdError(
					ProcessingError("An error occurred while generating code, please try again", retry)
				)
			}

			flow.stateManager.dispatch(ViewEvent.ProcessSelectedOption(PaymentAction.UssdCodeAction(event)))
		}
	}
}
