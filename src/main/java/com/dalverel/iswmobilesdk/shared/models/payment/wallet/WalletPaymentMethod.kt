/*
 * Holds one saved card's display, identifier, hash, expiry, issuer and card-type gateway
 * configuration data, all as mutable properties.
 */
package com.dalverel.iswmobilesdk.shared.models.payment.wallet

import com.dalverel.iswmobilesdk.shared.models.payment.card.BinConfig

data class WalletPaymentMethod(
    var cardTypeName: String,
    var maskedPan: String,
    var cardIdentifier: String,
    var cardHash: String,
    var walletInstrumentIdentifier: String,
    var expiryMonth: String?,
    var expiryYear: String?,
    var issuer: Issuer,
    var cardTypeGatewayConfiguration: BinConfig
){
    /**
     * True only when both expiry parts are non-null, so a month "05" with a null year yields
     * false.
     */
    val hasExpiryDate: Boolean
        get() = expiryMonth != null && expiryYear != null
}
