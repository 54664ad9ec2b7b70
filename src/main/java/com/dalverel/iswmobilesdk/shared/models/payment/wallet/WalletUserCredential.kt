package com.dalverel.iswmobilesdk.shared.models.payment.wallet

/**
 * Holds a username and password pair as mutable non-null strings.
 */
data class WalletUserCredential(
    var username: String,
    var password: String
)
