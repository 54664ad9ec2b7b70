/*
 * Card payment state; every field has a default, so CardState() is idle, card-less card entry.
 */
package app.model

import com.dalverel.iswmobilesdk.shared.models.payment.card.IswCard

data class CardState(
    val loading: LoadingState = LoadingState.Idle,
    val card: Maybe<IswCard> = Maybe.Absent(),
    val inputState: CredentialType = CredentialType.Card,
    val error: Maybe<ProcessingError> = Maybe.Absent()
) : PaymentState()
