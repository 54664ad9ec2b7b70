/*
 * Pairs payment, auth data and device details with replaceable cardinal info; equality compares
 * all four fields.
 */
package com.dalverel.iswmobilesdk.shared.models.payment.card

data class VisaRequest(val paymentId: String,
                       val authData: String,
                       val deviceInformation: DeviceInfo,
                       var cardinalInfo: VisaCardinalInfo
)
