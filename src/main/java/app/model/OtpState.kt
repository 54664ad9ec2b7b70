package app.model

import com.dalverel.iswmobilesdk.shared.models.core.PaymentChannel

/** current state of otp screen */
data class OtpState(
    val channel: PaymentChannel,
    val loading: LoadingState,
    val resending: Boolean,
    val otpError: Maybe<String>,
    val resendError: Maybe<String>,
    val paymentId: Int,

    // info about the otp screen
    val otpMessage: String,
    val canDisableOtp: Boolean
)
