/*
 * Holds one immutable flag saying whether fingerprint authorization is allowed.
 */
package com.dalverel.iswmobilesdk.shared.models.payment.card

class FingerPrintAuth(val allowFingerPrintAuthorization: Boolean)
