/*
 * Card details for a payment; only PAN and expiry are in the primary constructor, so data-class
 * equals, hashCode and copy ignore CVV, PIN and instrument identifier.
 */
package com.dalverel.iswmobilesdk.shared.models.payment.card

data class IswCard(
        val cardPan: String,
        val cardExpiryYear: String,
        val cardExpiryMonth: String) {
    var cardCvv: String = ""
    var cardPin: String = "ffff"
    var instrumentIdentifier: String? = null

    constructor(cardPan: String,
                cardExpiryYear: String,
                cardExpiryMonth: String,
                cardCvv: String) : this(cardPan, cardExpiryYear, cardExpiryMonth) {
        this.cardCvv = cardCvv
    }

    /**
     * Chains through the four-argument constructor, so the CVV is set before the instrument
     * identifier.
     */
    constructor(cardPan: String,
                cardExpiryYear: String,
                cardExpiryMonth: String,
                cardCvv: String,
                instrumentIdentifier: String) : this(cardPan, cardExpiryYear, cardExpiryMonth, cardCvv) {
        this.instrumentIdentifier = instrumentIdentifier
        this.cardPin = cardPin
    }
}
