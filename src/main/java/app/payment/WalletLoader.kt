/*
 * Logs a user into their wallet and keeps the result for later lookups. When the response carries
 * a user, the first payment method whose card type matches the name in the comment below (ignoring
 * case) is moved to the front of the list. The response is then cached and the wallet is marked
 * linked. The caller's handler always receives the raw response and error. Callers should check
 * isWalletLinked before calling getWallet.
 */
package app.payment

import app.call.CallHandle
import app.call.CancellableCallback
import app.library.WalletGateway
import app.network.PaymentApi
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.Wallet
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.WalletPaymentMethod
import com.dalverel.iswmobilesdk.shared.models.payment.wallet.WalletUserCredential

internal class WalletLoader(private val service: PaymentApi) : WalletGateway {
    private var wallet: Wallet? = null
    private var ready = false

    override fun isWalletLinked(): Boolean = ready

    /**
     * The !! throws NullPointerException if no login has succeeded yet.
     */
    override fun getWallet(): Wallet = wallet!!

    override fun loginWallet(credential: WalletUserCredential, handler: (Wallet?, Throwable?) -> Unit): CallHandle {
        return CancellableCallback(service.loginWallet(credential)).enqueue { response, error ->
            if (response != null && response.user != null) {
                // move the first "VERVE ECASH" method to the front of the list
                var preferredPaymentMethod: WalletPaymentMethod? = null
                for (method in response.paymentMethods) {
                    if (method.cardTypeName.equals("VERVE ECASH", true)) {
                        preferredPaymentMethod = method
                        break
                    }
                }
                if (preferredPaymentMethod != null) {
                    response.paymentMethods.remove(preferredPaymentMethod)
                    // Removing and re-inserting at index 0 keeps the other methods in their
                    // relative order, e.g. [A, P, B] becomes [P, A, B].
                    response.paymentMethods.add(0, preferredPaymentMethod)
                }
                wallet = response
                ready = true
            }

            // Runs on every outcome, including a response with no user, where nothing is cached.
            handler(response, error)
        }
    }
}
