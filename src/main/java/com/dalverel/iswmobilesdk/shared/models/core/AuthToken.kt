package com.dalverel.iswmobilesdk.shared.models.core

import com.google.gson.annotations.SerializedName

/**
 * The client-credentials token response, named as OAuth 2.0 names it.
 */
data class AuthToken(@SerializedName("access_token") val accessToken: String?)
