/*
 * Five mutable strings: URL, callback URL, access token, transaction ID and ECI flag.
 */
package com.dalverel.iswmobilesdk.shared.models.payment.card

class VisaCardinalInfo(
        var url: String,
        var callBackUrl: String,
        var accessToken: String,
        var transactionId: String,
        var eciFlag: String
)
