/*
 * Immutable state of the USSD flow: a bank list, a USSD code, an error and polling status, all
 * empty or idle by default.
 */
package app.model

import app.model.Maybe.Absent

import com.dalverel.iswmobilesdk.shared.models.payment.ussdqr.UssdCode
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Issuer

data class UssdCodeState(
    val banks: Maybe<List<Issuer>> = Absent(),
    val ussd: Maybe<UssdCode> = Absent(),
    val error: Maybe<ProcessingError> = Absent(),

    val polling: Boolean = false,
    val wasManualPoll: Boolean = false,
    val pollMessage: Maybe<String> = Absent(),

    val loadingBanks: LoadingState = LoadingState.Idle,
    val loadingUssd: LoadingState = LoadingState.Idle
)
