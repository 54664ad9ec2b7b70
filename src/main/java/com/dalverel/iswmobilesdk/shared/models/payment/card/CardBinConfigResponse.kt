package com.dalverel.iswmobilesdk.shared.models.payment.card

import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Issuer

/**
 * Response model containing info about the card Bin information
 *
 * @property issuer the card issuer
 * @property cardTypeGatewayConfiguration the BIN configuration
 */
class CardBinConfigResponse(var issuer: Issuer?,
                            var cardTypeGatewayConfiguration: BinConfig?)
