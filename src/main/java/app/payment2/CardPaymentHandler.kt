package app.payment2

import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo

/**
 * Represents the traffic cop for activating sdk card
 */
internal class CardPaymentHandler(
    paymentInfo: IswPaymentInfo,
    stateManager: StateStore
) : CardPaymentFlow(paymentInfo, stateManager)
