/*
 * Lists the card payment actions as a closed set: fetch a card's BIN config, process that config,
 * process the payment, deliver the payment result, or reset.
 */
package app.model

import com.dalverel.iswmobilesdk.shared.models.payment.card.BinConfig
import com.dalverel.iswmobilesdk.shared.models.payment.card.CardResponse
import com.dalverel.iswmobilesdk.shared.models.payment.card.DeviceInfo
import com.dalverel.iswmobilesdk.shared.models.payment.card.IswCard

sealed class CardAction {
    data class RetrieveCardConfig(val card: IswCard, val deviceInfo: DeviceInfo): CardAction()
    /**
     * Carries no data, so one shared instance serves every reset.
     */
    object Reset: CardAction()
    data class ProcessCardConfig(val card: IswCard, val config: BinConfig, val deviceInfo: DeviceInfo): CardAction()
    data class ProcessPayment(val card: IswCard, val deviceInfo: DeviceInfo): CardAction()
    data class ProcessedPaymentResult(val card: IswCard, val result: CardResponse): CardAction()
}
