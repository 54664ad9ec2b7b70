/*
 * Gathers each payment channel's own action type under one sealed parent, so a single handler can
 * dispatch card, QR, USSD, Visa, wallet and OTP actions by subtype.
 */
package app.model

sealed class PaymentAction {
    /**
     * Qualified name needed because an unqualified CardAction here would resolve to this nested
     * class itself.
     */
    data class CardAction(val action: app.model.CardAction) : PaymentAction()
    data class QrCodeAction(val action: QrEvent) : PaymentAction()
    data class UssdCodeAction(val action: UssdEvent) : PaymentAction()
    data class VisaAction(val action: app.model.VisaAction) : PaymentAction()
    data class VerveWalletAction(val action: WalletAction) : PaymentAction()
    data class OtpRequestAction(val action: OtpAction) : PaymentAction()
}
