package app.model

/**
 * Sealed, so a when over it must handle every flow's wrapped action.
 */
sealed class PaymentAction {
    data class Card(val action: app.model.CardAction) : PaymentAction()
    data class QrCode(val action: QrCodeDetails) : PaymentAction()
    data class UssdCode(val action: UssdCodeDetails) : PaymentAction()
    data class Visa(val action: VisaDetails) : PaymentAction()
    data class VerveWallet(val action: VerveWalletDetails) : PaymentAction()
    data class OTP(val action: OtpAction) : PaymentAction()
}
