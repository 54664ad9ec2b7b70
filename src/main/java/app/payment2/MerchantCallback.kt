/*
 * Maps the merchant lookup outcome to a view event: ChooseAnOption with the response, or
 * ErrorLoadingOptions paired with ViewEvent.Start.
 */
package app.payment2

import app.model.ProcessingError
import app.model.ViewEvent
import com.dalverel.iswmobilesdk.shared.models.payment.merchant.MerchantResponse

/**
 * Merchant response callback
 */
internal class MerchantCallback(private val store: PaymentStore) : (MerchantResponse?, Throwable?) -> Unit {
    override fun invoke(response: MerchantResponse?, error: Throwable?) {
        val event = when {
            // Both a null error and a non-null response are required; a null response without an
            // error is also treated as a load failure.
            error == null && response != null -> ViewEvent.ChooseAnOption(response)
            else -> ViewEvent.ErrorLoadingOptions(ProcessingError("Unable to Load Payment Options", ViewEvent.Start))
        }

        store.stateStore.dispatch(event)
    }
}
