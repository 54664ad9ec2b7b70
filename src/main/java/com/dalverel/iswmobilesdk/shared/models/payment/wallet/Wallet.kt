/*
 * Pairs an optional wallet user with a mutable list of that wallet's payment methods.
 */
package com.dalverel.iswmobilesdk.shared.models.payment.wallet

data class Wallet(
    var user: WalletUser?,
    var paymentMethods: MutableList<WalletPaymentMethod>
)
