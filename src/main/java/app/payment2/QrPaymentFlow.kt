/*
 * Uses PollingPaymentFlow unchanged for QR payments, passing payment info and state store through.
 */
package app.payment2

import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo

internal class QrPaymentFlow(
        paymentInfo: IswPaymentInfo,
        stateManager: StateStore
) : PollingPaymentFlow(paymentInfo, stateManager)
