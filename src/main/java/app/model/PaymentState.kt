package app.model

/**
 * The state of a card-charging flow: the card form's or the wallet's.
 */
sealed class PaymentState
