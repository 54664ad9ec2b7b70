package app.model

import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentResult
import com.dalverel.iswmobilesdk.shared.models.payment.merchant.MerchantResponse

/**
 * One variant per screen; being sealed, a when expression over it stops compiling when a variant
 * is added without a branch.
 */
sealed class PaymentState2 {
    data class OptionsState(val options: MerchantResponse): PaymentState2()

    data class CardState(val state: app.model.CardState): PaymentState2()

    data class WalletState(val state: VerveWalletState): PaymentState2()

    data class QrCodeState(val state: app.model.QrCodeState): PaymentState2()

    data class UssdCodeState(val state: app.model.UssdCodeState): PaymentState2()

    data class OtpPaymentState(val state: OtpState): PaymentState2()

    data class VisaState(val state: app.model.VisaState): PaymentState2()

    data class ResultState(val state: IswPaymentResult): PaymentState2()
}
