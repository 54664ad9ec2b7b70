/*
 * Immutable set of browser-style device details that OtpRequest and VisaRequest carry as their
 * deviceInformation field.
 */
package com.dalverel.iswmobilesdk.shared.models.payment.card

class DeviceInfo (
        val httpBrowserLanguage: String,
        val httpBrowserJavaEnabled: Boolean,
        val httpBrowserJavaScriptEnabled: Boolean,
        val httpBrowserColorDepth: Int,
        val httpBrowserScreenHeight: Int,
        val httpBrowserScreenWidth: Int,
        val httpBrowserTimeDifference: String,
        val userAgentBrowserValue: String
)
