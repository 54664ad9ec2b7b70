/*
 * Maps the Boolean to the string "enabled" or "disable", computed once at construction.
 */
package com.dalverel.iswmobilesdk.shared.models.payment.card

class TokenValidation(enableFingerPrintAuth: Boolean) {
    val enableFingerPrintAuthorization: String =
            if (enableFingerPrintAuth) "enabled" else "disable"
}
