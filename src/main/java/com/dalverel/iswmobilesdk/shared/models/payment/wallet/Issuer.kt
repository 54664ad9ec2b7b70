package com.dalverel.iswmobilesdk.shared.models.payment.wallet

/**
 * A bank that issues USSD codes: its name for display and its code for the request.
 */
data class Issuer(val name: String, val code: String)
