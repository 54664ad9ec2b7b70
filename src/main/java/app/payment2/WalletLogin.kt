/*
 * Logs a wallet user in with the given credential and dispatches the outcome as a
 * ProcessedCredentialResult wallet action. The callback sorts the reply into three results:
 * Success with the wallet, Failure, or Cancelled.
 */
package app.payment2

import app.model.PaymentAction
import app.model.WalletAction
import app.model.ViewEvent
import app.model.WalletResult
import app.payment.ServiceLocator
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Wallet
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.WalletUserCredential
import retrofit2.HttpException

/**
 * Represents the action for authenticating a wallet user
 */
internal class WalletLogin(private val handler: WalletHandler, private val credential: WalletUserCredential) : () -> Unit {

    override fun invoke() {
        val walletService = ServiceLocator.walletService()

        // notify UI of result
        val callback = { response: Wallet?, error: Throwable? ->
            val result = when {
                error == null && response != null -> WalletResult.Success(response)
                // until excludes its end, so only HTTP codes 400 to 498 give Failure; for example
                // 401 gives Failure, while 499, 500 or a network error gives Cancelled, as does a
                // null response without an error.
                error is HttpException && error.code() in 400 until 499 -> WalletResult.Failure
                else -> WalletResult.Cancelled
            }

            // notify handler
            val transform =
                ViewEvent.ProcessSelectedOption(
                    PaymentAction.VerveWalletAction(
                        WalletAction.ProcessedCredentialResult(
                            result
                        )
                    )
                )
            handler.stateManager.dispatch(transform)
        }

        handler.pendingRequest = walletService.loginWallet(credential, callback)

    }

}
