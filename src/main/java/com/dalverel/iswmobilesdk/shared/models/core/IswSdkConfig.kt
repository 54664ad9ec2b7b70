package com.dalverel.iswmobilesdk.shared.models.core

/**
 * The merchant's credentials and settings, given once to IswMobileSdk.initialize.
 */
data class IswSdkConfig(
    val clientId: String,
    val clientSecret: String,
    val merchantCode: String,
    val currencyCode: String,
    val env: Environment = Environment.PRODUCTION
)
