/*
 * Fetches merchant details through PaymentApi and passes the response or error to the handler,
 * returning a CallHandle for the pending call.
 */
package app.payment

import app.call.CallHandle
import app.call.CancellableCallback
import app.library.MerchantGateway
import app.network.PaymentApi
import com.dalverel.iswmobilesdk.shared.models.payment.merchant.MerchantResponse

internal class MerchantServiceImpl(private val paymentService: PaymentApi) : MerchantGateway {

    override fun fetchMerchantDetails(handler: (MerchantResponse?, Throwable?) -> Unit): CallHandle {
        return CancellableCallback(paymentService.fetchMerchantDetails())
            .enqueue(handler)
    }
}
