/*
 * Starts a merchant-details fetch, reusing the MerchantServiceImpl cached in ServiceLocator.cache
 * under its class name, or creating and caching one on first use. The returned request is kept on
 * the store as pendingRequest. ServiceLocator.cache must already be set.
 */
package app.payment2

import app.library.MerchantGateway
import app.payment.MerchantServiceImpl
import app.payment.ServiceLocator

internal class MerchantInfoFetcher(
        private val store: PaymentStore
) : Function0<Unit> {
    override fun invoke() {

        val key = MerchantServiceImpl::class.java.name
        val paymentService: MerchantGateway
        val cache = ServiceLocator.cache!!

        paymentService = if (cache.containsKey(key)) {
            cache.get(key) as MerchantGateway
        } else {
            val payment = ServiceLocator.paymentService()
            MerchantServiceImpl(payment).also { cache[key] = it }
        }

        store.pendingRequest = paymentService.fetchMerchantDetails(MerchantCallback(store))
    }
}
