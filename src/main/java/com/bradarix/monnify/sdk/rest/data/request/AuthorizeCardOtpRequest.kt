/*
 * Gson request body that carries a transaction reference, API key, collection channel, token and
 * token id under the listed JSON names; the secondary constructor fills in the channel.
 */
package com.bradarix.monnify.sdk.rest.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthorizeCardOtpRequest(
    @Expose
    @SerializedName("transactionReference")
    var transactionReference: String? = null,
    @Expose
    @SerializedName("apiKey")
    var apiKey: String? = null,
    @Expose
    @SerializedName("collectionChannel")
    var collectionChannel: String?,
    @Expose
    @SerializedName("tokenId")
    var tokenId: String? = null,
    @Expose
    @SerializedName("token")
    var token: String? = null
) {
    // Takes the token before the token id and always uses the mobile SDK channel.
    constructor(transactionReference: String?, apiKey: String?, token: String?, tokenId: String?) :
        this(transactionReference, apiKey, "MOBILE_SDK", tokenId, token)
}
