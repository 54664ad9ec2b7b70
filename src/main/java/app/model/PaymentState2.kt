package app.model

import com.dalverel.iswmobilesdk.shared.models.core.IswPaymentResult
import com.dalverel.iswmobilesdk.shared.models.payment.merchant.MerchantResponse

/**
 * One variant per screen; being sealed, a when expression over it stops compiling when a variant
 * is added without a branch.
 */
sealed class PaymentState2 {
    data class Options(val options: MerchantResponse): PaymentState2()

    data class Card(val state: app.model.CardState): PaymentState2()

    data class Wallet(val state: VerveWalletState): PaymentState2()

    data class QrCode(val state: QrCodeFlowState): PaymentState2()

    data class UssdCode(val state: UssdCodeFlowState): PaymentState2()

    data class OTP(val state: OTPState): PaymentState2()

    data class Visa(val state: VisaFlowState): PaymentState2()

    data class Result(val state: IswPaymentResult): PaymentState2()
}
