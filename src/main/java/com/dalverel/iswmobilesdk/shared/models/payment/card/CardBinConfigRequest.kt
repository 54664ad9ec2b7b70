package com.dalverel.iswmobilesdk.shared.models.payment.card

/**
 * Request model for Card BIN configuration information
 *
 * @param authData the card auth data
 * @param paymentId the id of the current payment
 */
class CardBinConfigRequest(val authData: String, val paymentId: String? = null)
