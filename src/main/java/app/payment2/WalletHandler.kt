package app.payment2

import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo

/**
 * Represents the traffic cop for activating sdk wallet
 */
internal class WalletHandler(
    paymentInfo: IswPaymentInfo,
    stateManager: StateStore
) : CardPaymentFlow(paymentInfo, stateManager)
