/*
 * Gson request body that holds only a transaction reference, API key and collection channel.
 */
package com.bradarix.monnify.sdk.rest.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthorizeCardSecure3DRequest(
    @Expose
    @SerializedName("transactionReference")
    var transactionReference: String? = null,
    @Expose
    @SerializedName("apiKey")
    var apiKey: String? = null,
    @Expose
    @SerializedName("collectionChannel")
    var collectionChannel: String?
) {
    /**
     * Sets the collection channel to the fixed value MOBILE_SDK, so callers pass only the
     * reference and the key.
     */
    constructor(transactionReference: String?, apiKey: String?) :
        this(transactionReference, apiKey, "MOBILE_SDK")
}
