/*
 * Carries the reply to a USSD/QR payment confirmation and classifies its response code: "00" means
 * completed, "Z0" or "Z1" mean pending, and any other code counts as an error.
 */
package com.dalverel.iswmobilesdk.shared.models.payment.ussdqr

data class ConfirmResponse(
    var Amount: String,
    var CardNumber: String,
    var MerchantReference: String,
    var TransactionDate: String,
    var ResponseCode: String,
    var ResponseDescription: String,
    var BankCode: String
) {
    companion object {
        val OK = "00"
        val PENDING = arrayOf("Z0", "Z1")
        val BAD_REQUEST = "10400"
        val SERVER_ERROR = "10500"
    }

    val isCompleted get() = ResponseCode == OK

    val isPending get() = PENDING.indexOf(ResponseCode) != -1

    val isError get() = !(isCompleted || isPending)
}
