/*
 * Concrete USSD flow; its type selects USSD events and channel when polling.
 */
package app.payment2

import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentInfo

class UssdPaymentFlow(
	paymentInfo: IswPaymentInfo,
	stateManager: StateStore
): PollingPaymentFlow(paymentInfo, stateManager)
