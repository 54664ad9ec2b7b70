/*
 * Read-only pairing of a payable code and provider code with an enabled flag.
 */
package com.dalverel.iswmobilesdk.shared.models.payment.merchant

data class MerchantPaymentOption(
    val payableCode: String,
    val providerCode: String,
    val enabled: Boolean
)
