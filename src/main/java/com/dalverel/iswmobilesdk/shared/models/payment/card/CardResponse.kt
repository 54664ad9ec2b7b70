/*
 * Models a card payment response; every property is mutable and has a default, so an empty
 * instance can be built and filled in later.
 */
package com.dalverel.iswmobilesdk.shared.models.payment.card

/**
 * Equality and copy cover all thirteen properties; paymentId is an Int here but a String in
 * CardRequest.
 */
data class CardResponse(
        var responseCode: String? = null,
        var responseDescription: String? = null,
        var responseEnabled: Boolean = false,
        var amount: Int = 0,
        var transactionReference: String? = null,
        var retrievalReferenceNumber: String? = null,
        var paymentId: Int = 0,
        var requiresToken: Boolean = false,
        var email: String? = null,
        var mobilePhoneNumber: String? = null,
        var requiresCentinelAuthorization: Boolean = false,
        var cardinalInfo: VisaCardinalInfo? =null,
        var fingerPrintData: FingerPrintAuth?= null
)
