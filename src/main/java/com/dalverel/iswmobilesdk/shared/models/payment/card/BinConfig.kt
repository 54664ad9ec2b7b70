package com.dalverel.iswmobilesdk.shared.models.payment.card

/**
 * Card BIN Configuration
 *
 * @property supportsPin indicates if any card with this BIN can accept pin
 * @property supportsCvv2 indicates if any card with this BIN can accept Cvv2
 * @property supportsExpiryDate indicates if any card with this BIN can accept expiry info
 * @property enabled indicates if any card with this BIN can be used to make payment
 */
data class BinConfig(
    val supportsPin: Boolean,
    val supportsCvv2: Boolean,
    val supportsExpiryDate: Boolean,
    val enabled: Boolean
)
