/*
 * The route a payment took, which IswPaymentResult carries by enum name.
 */
package com.dalverel.iswmobilesdk.shared.models.core

enum class PaymentChannel {
    CARD,
    WALLET,
    USSD,
    QR
}
