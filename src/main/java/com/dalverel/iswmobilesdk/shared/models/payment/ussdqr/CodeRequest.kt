/*
 * Request fields for generating a code: amount, surcharge, currency code and merchant transaction
 * reference; the bank code may be omitted and defaults to null.
 */
package com.dalverel.iswmobilesdk.shared.models.payment.ussdqr

data class CodeRequest(
    var amount: Long,
    var surcharge: String,
    var currencyCode: String,
    var merchantTransactionReference: String,
    var bankCode: String? = null
)
