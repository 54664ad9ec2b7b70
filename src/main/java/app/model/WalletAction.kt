/*
 * Sealed set of wallet actions where credential handling ends in ProcessedCredentialResult holding
 * a WalletResult, and payment ends in ProcessedPaymentResult pairing the IswCard with its
 * CardResponse.
 */
package app.model

import com.dalverel.iswmobilesdk.shared.models.payment.card.CardResponse
import com.dalverel.iswmobilesdk.shared.models.payment.card.DeviceInfo
import com.dalverel.iswmobilesdk.shared.models.payment.card.IswCard
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.WalletUserCredential

sealed class WalletAction {
    /**
     * Declared as an object, so every use shares one instance and matches by identity.
     */
    object Idle : WalletAction()
    data class EnterCredentials(val error: String = "") : WalletAction()

    data class ProcessCredentials(
        val credentials: WalletUserCredential
    ) : WalletAction()

    data class ProcessedCredentialResult(
        val result: WalletResult
    ) : WalletAction()

    // -- process payment action

    data class ProcessPayment(
        val card: IswCard,
        val deviceInfo: DeviceInfo
    ) : WalletAction()

    data class ProcessedPaymentResult(
        val card: IswCard,
        val result: CardResponse
    ) : WalletAction()
}
