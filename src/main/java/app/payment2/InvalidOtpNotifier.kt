package app.payment2

import app.model.OtpAction
import app.model.OtpState
import app.model.PaymentAction
import app.model.ViewEvent

/**
 * Represents the action for notifying the user of an invalid OTP
 */
internal class InvalidOtpNotifier(private val state: OtpState, private val handler: UssdHandler) : () -> Unit {

    override fun invoke() {
        // notify that otp was invalid
        val newState = state

        val warning = "Invalid OTP provided"
        // Re-enters OTP entry with the same channel, payment id, message and disable flag, adding
        // only the warning text.
        val waitForOtpState = OtpAction.EnterOtp(
            newState.channel,
            newState.paymentId,
            newState.otpMessage,
            newState.canDisableOtp,
            warning
        )

        val result = ViewEvent.ProcessSelectedOption(PaymentAction.OtpRequestAction(waitForOtpState))
        handler.stateManager.dispatch(result)
    }

}
