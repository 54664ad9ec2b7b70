package app.payment2

import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.ConfirmRequest

/**
 * try confirm code status on the worker thread
 *
 * @property flow the [PollingPaymentFlow] object handling action logic
 * @property request request used to confirm payment's status
 */
internal class ConfirmPollAction(private val flow: PollingPaymentFlow, private val request: ConfirmRequest) : () -> Unit {
	/**
	 * This only queues the work and returns before the status request is made.
	 */
	override fun invoke() {
		flow.confirmOnWorker(request)
	}
}
