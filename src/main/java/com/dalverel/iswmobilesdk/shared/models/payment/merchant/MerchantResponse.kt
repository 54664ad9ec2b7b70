/*
 * Groups one MerchantInfo with its list of MerchantPaymentOption entries.
 */
package com.dalverel.iswmobilesdk.shared.models.payment.merchant

data class MerchantResponse(
    var merchant: MerchantInfo,
    var paymentOptions: List<MerchantPaymentOption>
)
