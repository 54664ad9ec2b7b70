/*
 * Card payment steps shared by card and wallet states. beginCardPayment marks the given state as
 * loading and returns a deferred action that submits the payment. Its callback dispatches the
 * outcome as a card or wallet result event, depending on the state type. handleCardResponse reads
 * the response code and either builds a result or returns an action that prompts for extra
 * authorisation. Both methods return a pair of the next state and an optional side effect for the
 * caller to run.
 */
package app.payment2

import app.library.CardGateway
import app.model.CardAction
import app.model.CardState
import app.model.LoadingState
import app.model.OtpAction
import app.model.PaymentAction
import app.model.WalletAction
import app.model.PaymentState
import app.model.VerveWalletState
import app.model.ViewEvent
import app.model.VisaAction
import app.payment.ServiceLocator
import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo
import com.dalverel.iswmobilesdk.shared.models.core.PaymentChannel
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardPayment
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardResponse
import com.dalverel.iswmobilesdk.shared.models.payment.card.DeviceInfo
import com.dalverel.iswmobilesdk.shared.models.payment.card.IswCard
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * handles logic operation that all different kinds of
 * card payment have in common
 *
 */
abstract class CardPaymentFlow(
	paymentInfo: IswPaymentInfo,
	stateManager: StateStore
) : BasePaymentHandler(paymentInfo, stateManager) {

	fun <T : PaymentState> beginCardPayment(
		state: T,
		card: IswCard,
		deviceInfo: DeviceInfo
	): Pair<T, (() -> Unit)?> {

		// Nothing is sent here; the lambda runs only when the caller invokes it, and it stores the
		// new call handle in pendingRequest.
		val action = generate@{
			val cardService: CardGateway = ServiceLocator.cardService()

			// The Z is a quoted literal, not a zone pattern, so the formatter's zone must be set
			// to UTC for the suffix to be true.
			val timeStamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
				.apply { timeZone = TimeZone.getTimeZone("UTC") }
				.format(Date())

			val cardPayment = CardPayment.from(paymentInfo, timeStamp)

			// A null response or any error is turned into a response by toCardResponse, so the
			// dispatched result always carries a CardResponse.
			val callback = { response: CardResponse?, throwable: Throwable? ->
				val finalResponse =
					if (throwable != null || response == null) toCardResponse(throwable)
					else response

				// dispatch card action to store
				// to continue payment process
				val action = ViewEvent.ProcessSelectedOption(
					if (state is CardState) PaymentAction.CardAction(
						CardAction.ProcessedPaymentResult(card, finalResponse)
					)
					else PaymentAction.VerveWalletAction(
						WalletAction.ProcessedPaymentResult(card, finalResponse)
					)
				)

				stateManager.dispatch(action)
			}

			this.pendingRequest = cardService.payWithCard(card, cardPayment, deviceInfo, callback)
		}

		val loading = LoadingState.Loading("Processing...")
		// Callers must pass a CardState or a VerveWalletState; any other PaymentState fails the
		// cast.
		val newState =
			if (state is CardState) state.copy(loading = loading)
			else (state as VerveWalletState).copy(loading = loading)

		// Safe only because copy returns the same concrete type as state, which is T.
		@Suppress("UNCHECKED_CAST")
		return (newState as T) to action
	}

	fun <T : PaymentState> handleCardResponse(
		state: T,
		response: CardResponse
	): Pair<T, (() -> Unit)?> {
		// "T1" means failure and "T0" means pending. Any other code goes to the last branch and is
		// built as a result.
		val failed = response.responseCode == "T1"
		val pending = response.responseCode == "T0"
		// Every state that is not a CardState is reported on the wallet channel.
		val channel = if (state is CardState) PaymentChannel.CARD else PaymentChannel.WALLET

		return when {
			failed -> buildResult(channel, state, response)

			// Reached only for T0. A pending response that needs neither kind of authorisation
			// returns the state unchanged and no action.
			!failed && pending -> {
				when {
					// Checked before requiresToken, so a response flagging both goes to
					// EnterVisaOtp. cardinalInfo must be non-null in this branch.
					response.requiresCentinelAuthorization -> {
						val action = {
							// handle visa 3DS auth
							val action = ViewEvent.ProcessSelectedOption(
								PaymentAction.VisaAction(
									VisaAction.EnterVisaOtp(channel, response.paymentId, response.cardinalInfo!!)
								)
							)

							stateManager.dispatch(action)
						}

						state to action
					}

					// The fingerprint option defaults to false when the response has no
					// fingerprint data.
					response.requiresToken -> {
						// handle token auth
						val action = {
							val message = StringBuilder("Enter the OTP sent to this email ")
								.append(response.email)
								.append(" or this phone number ")
								.append(response.mobilePhoneNumber)
								.toString()

							val showFingerPrint = response.fingerPrintData?.allowFingerPrintAuthorization ?: false
							val otpAction = ViewEvent.ProcessSelectedOption(
								PaymentAction.OtpRequestAction(
									OtpAction.EnterOtp(channel, response.paymentId, message, showFingerPrint, "")
								)
							)

							stateManager.dispatch(otpAction)
						}

						state to action
					}

					else -> state to null
				}
			}

			else -> buildResult(channel, state, response)
		}
	}
}
