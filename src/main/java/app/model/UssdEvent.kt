/*
 * Defines the closed set of USSD flow events: picking a bank to get a code, going back or
 * cancelling, and events delivering banks, a code, errors, poll messages and poll results.
 */
package app.model

import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.CodeRequest
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.ConfirmRequest
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.PollStatus
import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.UssdCode
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Issuer

sealed class UssdEvent {
    /**
     * Carries the chosen Issuer together with the CodeRequest, so one event holds both inputs.
     */
    data class GetUssd(val issuer: Issuer, val request: CodeRequest) : UssdEvent()
    /**
     * Objects with no data are singletons, so BackToStart and Cancel compare by identity.
     */
    object BackToStart : UssdEvent()
    object Cancel : UssdEvent()

    data class ShowBanksError(val error: ProcessingError) : UssdEvent()
    data class ShowBanks(val banks: List<Issuer>) : UssdEvent()

    data class ShowUssd(val ussd: UssdCode) : UssdEvent()
    data class ShowUssdError(val error: ProcessingError) : UssdEvent()

    data class PollUssdStatus(
        val confirmRequest: ConfirmRequest,
        val isUserTriggered: Boolean
    ) : UssdEvent()

    data class UssdPollMessage(val msg: String) : UssdEvent()
    data class UssdStatusResult(val result: PollStatus) : UssdEvent()
}
