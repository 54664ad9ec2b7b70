package app.payment2

import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo

/**
 * Represents the traffic cop for otp actions
 */
internal class OtpHandler(
    paymentInfo: IswPaymentInfo,
    stateManager: StateStore
) : BasePaymentHandler(paymentInfo, stateManager)
