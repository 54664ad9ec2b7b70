/*
 * Three outcomes of a wallet step, and only Success carries a Wallet.
 */
package app.model

import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Wallet

sealed class WalletResult {
    object Cancelled : WalletResult()
    object Failure : WalletResult()
    data class Success(val wallet: Wallet) : WalletResult()
}
