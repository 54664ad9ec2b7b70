package com.dalverel.iswmobilesdk.shared.models.payment.card

/**
 * Request model for Card payment
 *
 * @property payment the card payment data
 * @property authData The card information
 */
class CardRequest(
        val payment: CardPayment,
        val authData: String,
        val deviceInformation: DeviceInfo,
        val instrumentIdentifier: String?,
        var paymentId: String = ""
)
