package com.dalverel.iswmobilesdk.shared.models.payment.wallet

/**
 * Holds a wallet user's email, first name and last name, each a non-null string.
 */
data class WalletUser(
    var email: String,
    var firstName: String,
    var lastName: String
)
