/*
 * One poll result: complete, pending with the request sent and its reply, or error with an
 * optional reply and message.
 */
package com.dalverel.iswmobilesdk.shared.models.payment.ussdqr

sealed class PollStatus {
    data class Complete(val transaction: ConfirmResponse) : PollStatus()
    data class Pending(val request: ConfirmRequest, val transaction: ConfirmResponse) : PollStatus()
    data class Error(val transaction: ConfirmResponse?, val errorMsg: String?) : PollStatus()
}
