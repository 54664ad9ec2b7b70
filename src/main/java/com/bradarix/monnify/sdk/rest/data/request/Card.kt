/*
 * Card details nested under the card key of CardPaymentRequest and serialized by Gson under the
 * listed names.
 */
package com.bradarix.monnify.sdk.rest.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Expiry month and year are Ints while the number, cvv and pin are strings; every field defaults
 * to null.
 */
data class Card(
    @Expose
    @SerializedName("number")
    var number: String? = null,

    @Expose
    @SerializedName("expiryMonth")
    var expiryMonth: Int? = null,

    @Expose
    @SerializedName("expiryYear")
    var expiryYear: Int? = null,

    @Expose
    @SerializedName("cvv")
    var cvv: String? = null,

    @Expose
    @SerializedName("pin")
    var pin: String? = null
)
