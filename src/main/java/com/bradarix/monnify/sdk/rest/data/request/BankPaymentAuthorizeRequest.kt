/*
 * Gson request body for authorizing a bank payment, pairing the transaction and provider
 * references with the API key and a token.
 */
package com.bradarix.monnify.sdk.rest.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only collectionChannel has a default (MOBILE_SDK); the other four nullable fields must each be
 * passed, even if as null.
 */
data class BankPaymentAuthorizeRequest(
    @Expose
    @SerializedName("transactionReference")
    val transactionReference: String?,

    @Expose
    @SerializedName("providerReference")
    val providerReference: String?,

    @Expose
    @SerializedName("apiKey")
    val apiKey: String?,

    @Expose
    @SerializedName("collectionChannel")
    val collectionChannel: String = "MOBILE_SDK",

    @Expose
    @SerializedName("token")
    val token: String?
)
