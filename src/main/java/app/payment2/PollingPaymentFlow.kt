/*
 * Polling logic shared by the USSD and QR payment flows. At construction, a listener is registered
 * with the state store; it drops the poll timer whenever the current view no longer matches the
 * concrete flow. confirmOnWorker posts a status check to a lazily started worker thread.
 * performConfirm then replaces pendingRequest and dispatches the poll result as a USSD or QR
 * status event. resolvePollStatus turns a PollStatus into the unchanged state plus an optional
 * action that shows a message or the payment result. pendingRequest is shared with subclass
 * actions, and cancelPending clears it.
 */
package app.payment2

import android.os.Handler
import android.os.HandlerThread
import app.model.AppState
import app.model.Maybe
import app.model.PaymentAction
import app.model.ViewState
import app.model.QrCodeState
import app.model.QrEvent
import app.model.UssdCodeState
import app.model.UssdEvent
import app.model.ViewEvent
import app.payment.ServiceLocator
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentResult
import com.dalverel.iswmobilesdk.shared.models.core.PaymentChannel
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.ConfirmRequest
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.PollStatus
import java.util.Timer

/**
 * handles logic operation that all different kinds of
 * [PollingPaymentFlow] have in common
 *
 */
abstract class PollingPaymentFlow(
	paymentInfo: IswPaymentInfo,
	stateManager: StateStore
) : BasePaymentHandler(paymentInfo, stateManager) {

	init {
		stateManager.addObserver(PollingStateListener())
	}

	private inner class PollingStateListener : StatusListener {
		override fun isActive(): Boolean = true

		override fun onStatusChanged(newState: AppState) {
			// Polling is kept only while the current view matches this flow's type. A USSD view
			// matches UssdPaymentFlow and a QR view matches QrPaymentFlow. An absent view or
			// any other view stops the timer.
			val shouldCancel = when (val state = newState.currentView) {
				is Maybe.Present -> {
					when (val paymentView = state.value) {
						is ViewState.UssdCodeState -> this@PollingPaymentFlow is UssdPaymentFlow
						is ViewState.QrCodeState -> this@PollingPaymentFlow is QrPaymentFlow
						else -> false
					}
				}

				else -> false
			}

			// only keep polling while state is relevant
			// remove all pending jobs if it isn't
			if (!shouldCancel) {
				// Only the timer is cleared here; an in-flight request in pendingRequest is left
				// to cancelPending.
				pollTimer?.cancel()
				pollTimer = null
			}
		}
	}

	private val workerThread by lazy { HandlerThread("com.dalverel.thread.worker.codemanager") }
	/**
	 * Reading handler starts workerThread first so its looper exists; both are created on the
	 * first confirmOnWorker call.
	 */
	private val handler by lazy { workerThread.start(); Handler(workerThread.looper) }
	/**
	 * Cleared by the state listener when the view stops matching this flow.
	 */
	var pollTimer: Timer? = null

	fun cancelPending() {
		pendingRequest?.cancel()
		pendingRequest = null
	}

	fun confirmOnWorker(request: ConfirmRequest) {
		// The poll request is issued from the worker thread, not the caller's thread.
		handler.post {
			performConfirm(this@PollingPaymentFlow, request)
		}
	}

	fun <T> resolvePollStatus(
		state: T,
		pollStatus: PollStatus
	): Pair<T, (() -> Unit)?> {

		// States other than the USSD and QR code states count as automatic polls.
		val isManualPolling = when (state) {
			is UssdCodeState -> state.wasManualPoll
			is QrCodeState -> state.wasManualPoll
			else -> false
		}

		return when (pollStatus) {
			is PollStatus.Pending -> {
				// A manual poll gets a still-pending message; an automatic poll returns (state,
				// null), so nothing is dispatched.
				state to if (isManualPolling) {
					{
						val event = if (this is UssdPaymentFlow)
							PaymentAction.UssdCodeAction(
								UssdEvent.UssdPollMessage("Your transaction is still pending, Please wait a few seconds and try again.")
							)
						else
							PaymentAction.QrCodeAction(
								QrEvent.PollStatusMessage("Your transaction is still pending, Please wait a few seconds and try again.")
							)

						stateManager.dispatch(ViewEvent.ProcessSelectedOption(event))
					}
				} else null
			}

			is PollStatus.Complete -> {
				// dispatch the response to store
				val result = IswPaymentResult(
					pollStatus.transaction.ResponseCode,
					pollStatus.transaction.ResponseDescription,
					true,
					paymentInfo.reference,
					paymentInfo.amount,
					if (this is UssdPaymentFlow) PaymentChannel.USSD else PaymentChannel.QR
				)

				// A completed transaction always yields the result action, whether the poll was
				// manual or automatic.
				val action = {
					stateManager.dispatch(ViewEvent.ShowPaymentResult(result))
				}

				state to action
			}

			is PollStatus.Error -> {
				// dispatch error to ui
				val action = {
					val message = pollStatus.errorMsg ?: pollStatus.transaction?.ResponseDescription
					?: "An error occurred while confirming status, please try again"

					val event = if (this is UssdPaymentFlow)
						PaymentAction.UssdCodeAction(
							UssdEvent.UssdPollMessage(message)
						)
					else
						PaymentAction.QrCodeAction(
							QrEvent.PollStatusMessage(message)
						)

					stateManager.dispatch(ViewEvent.ProcessSelectedOption(event))
				}

				// The message falls back from errorMsg to the transaction description to a fixed
				// text. It is shown only for manual polls, so automatic errors pass silently.
				state to if (isManualPolling) action else null
			}
		}
	}

	private companion object {
		private fun performConfirm(
			flow: PollingPaymentFlow,
			request: ConfirmRequest
		) {
			val service = ServiceLocator.ussdQrService()
			// The previous request is cancelled before being replaced, so pendingRequest tracks at
			// most one poll.
			flow.pendingRequest?.cancel()
			flow.pendingRequest = service.pollPaymentStatus(request) { result: PollStatus ->
				// route result to appropriate event
				val event = if (flow is UssdPaymentFlow)
					PaymentAction.UssdCodeAction(UssdEvent.UssdStatusResult(result))
				else
					PaymentAction.QrCodeAction(QrEvent.QrStatusResult(result))

				flow.stateManager.dispatch(ViewEvent.ProcessSelectedOption(event))
			}
		}
	}
}
