package app.payment2

import app.model.OtpAction
import app.model.OtpState
import app.model.PaymentAction
import app.model.ViewEvent

/**
 * Represents the action for notifying the user of an invalid OTP
 */
internal class InvalidOtpNotifier(private val state: OtpState, private val handler: OtpHandler) : () -> Unit {

    override fun invoke() {
        // notify that otp was invalid
        val warning = "Invalid OTP provided"
        // Re-enters OTP entry with the same channel, payment id, message and disable flag, adding
        // only the warning text.
        val enterOtp = OtpAction.EnterOtp(
            state.channel,
            state.paymentId,
            state.otpMessage,
            state.canDisableOtp,
            warning
        )

        val result = ViewEvent.ProcessSelectedOption(PaymentAction.OtpRequestAction(enterOtp))
        handler.stateManager.dispatch(result)
    }

}
