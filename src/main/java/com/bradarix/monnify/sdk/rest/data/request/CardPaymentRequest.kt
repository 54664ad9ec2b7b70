/*
 * Gson request body for a card payment, nesting a Card object beside the transaction reference and
 * API key.
 */
package com.bradarix.monnify.sdk.rest.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Building through this constructor with named arguments that omit collectionChannel leaves it
 * null rather than MOBILE_SDK.
 */
data class CardPaymentRequest constructor(
    @Expose
    @SerializedName("transactionReference")
    var transactionReference: String? = null,

    @Expose
    @SerializedName("apiKey")
    var apiKey: String? = null,

    @Expose
    @SerializedName("collectionChannel")
    var collectionChannel: String? = null,

    @Expose
    @SerializedName("card")
    var card: Card? = null
) {
    /**
     * A call with three positional arguments (reference, key, card) resolves here and sets
     * collectionChannel to MOBILE_SDK.
     */
    constructor(transactionReference: String?, apiKey: String?, card: Card?) :
        this(transactionReference, apiKey, "MOBILE_SDK", card)
}
