/*
 * Gson request body that verifies a bank payment by the payer's account number and bank code.
 */
package com.bradarix.monnify.sdk.rest.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null and is mutable, so an empty instance can be built and filled in
 * later.
 */
data class BankPaymentVerifyRequest(
    @Expose
    @SerializedName("transactionReference")
    var transactionReference: String? = null,

    @Expose
    @SerializedName("accountNumber")
    var accountNumber: String? = null,

    @Expose
    @SerializedName("bankCode")
    var bankCode: String? = null
)
