package com.dalverel.iswmobilesdk.shared.models.core

import java.io.Serializable

/**
 * One account of a split settlement: the share of the amount that goes to it.
 */
data class IswSettlementAccount(val accountNumber: String, val amount: Long) : Serializable
