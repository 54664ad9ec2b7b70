/*
 * Payment, auth data, device details and two-factor code; instrument identifier and token
 * validation stay null unless set.
 */
package com.dalverel.iswmobilesdk.shared.models.payment.card

class OtpRequest(
        val paymentId: String,
        val authData: String,
        val deviceInformation: DeviceInfo,
        val twoFactorAuthenticationCode: String,
        var instrumentIdentifier: String? = null,
        var tokenValidationParameters: TokenValidation? = null
)
