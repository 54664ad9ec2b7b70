/*
 * Request fields for confirming a transaction: amount, merchant code and transaction reference.
 */
package com.dalverel.iswmobilesdk.shared.models.payment.ussdqr

data class ConfirmRequest(
    var amount: Long,
    var merchantCode: String,
    var transactionReference: String
)
