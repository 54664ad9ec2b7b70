package app.model

import com.dalverel.iswmobilesdk.shared.models.payment.card.CardResponse
import com.dalverel.iswmobilesdk.shared.models.payment.card.DeviceInfo
import com.dalverel.iswmobilesdk.shared.models.payment.card.IswCard
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.WalletUserCredential

/**
 * Sealed, so a `when` over these actions can be exhaustive without an else branch.
 */
sealed class PaymentAction2 {
    object Idle : PaymentAction2()
    data class EnterCredentials(val error: String = "") : PaymentAction2()

    data class ProcessCredentials(
        val credentials: WalletUserCredential
    ) : PaymentAction2()

    data class ProcessedCredentialResult(
        val result: WalletResult
    ) : PaymentAction2()

    // -- process payment action

    data class ProcessPayment(
        val card: IswCard,
        val deviceInfo: DeviceInfo
    ) : PaymentAction2()

    /**
     * Keeps the card that was charged alongside its response.
     */
    data class ProcessedPaymentResult(
        val card: IswCard,
        val result: CardResponse
    ) : PaymentAction2()
}
